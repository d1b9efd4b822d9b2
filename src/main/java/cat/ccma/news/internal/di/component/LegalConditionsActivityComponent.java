/*
 * Activity-scoped contract that extends ActivityComponent with field injection for
 * LegalConditionsActivity; the parameter keeps the name splashActivity.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.LegalConditionsActivity;

@PerActivity
public interface LegalConditionsActivityComponent extends ActivityComponent{

    void inject(LegalConditionsActivity splashActivity);

}
