/*
 * Activity-scoped injector for the about screen; RootActivity injection and activity() come from
 * ActivityComponent.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.AboutApplicationActivity;

@PerActivity
public interface AboutApplicationComponent extends ActivityComponent {
    void inject(AboutApplicationActivity aboutAplicationActivity);
}
