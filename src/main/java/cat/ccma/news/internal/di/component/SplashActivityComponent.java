/*
 * Activity-scoped contract that extends ActivityComponent with field injection for SplashActivity.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.SplashActivity;

@PerActivity
public interface SplashActivityComponent extends ActivityComponent {

    void inject(SplashActivity splashActivity);

}
