/*
 * Activity-scoped injector for the configuration screen, adding ConfigurationActivity injection to
 * the inherited RootActivity and activity() contract.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.ConfigurationActivity;

@PerActivity
public interface ConfigurationActivityComponent extends ActivityComponent {
    void inject(ConfigurationActivity configurationActivity);

}
