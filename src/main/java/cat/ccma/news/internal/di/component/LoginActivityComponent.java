/*
 * Activity-scoped contract that extends ActivityComponent with field injection for LoginActivity.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.LoginActivity;

@PerActivity
public interface LoginActivityComponent extends ActivityComponent {

    void inject(LoginActivity loginActivity);

}
