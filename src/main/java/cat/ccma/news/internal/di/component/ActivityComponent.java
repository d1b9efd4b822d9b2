/*
 * Base activity-scoped injector: it fills a RootActivity's fields and hands the scoped Activity to
 * components extending it.
 */
package cat.ccma.news.internal.di.component;

import android.app.Activity;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.RootActivity;

@PerActivity
public interface ActivityComponent {

    void inject(RootActivity rootActivity);

    //Exposed to sub-graphs
    Activity activity();
}
