/*
 * Activity-scoped contract that extends ActivityComponent with field injection for both
 * ShowRadioActivity and ShowTvActivity, so one component type serves either show screen.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.ShowRadioActivity;
import cat.ccma.news.view.activity.ShowTvActivity;

@PerActivity
public interface ShowActivityComponent extends ActivityComponent {

    void inject (ShowRadioActivity showRadioActivity);

    void inject (ShowTvActivity showTvActivity);
}
