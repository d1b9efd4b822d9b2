/*
 * Activity-scoped component contract that adds field injection for DetailActivity to what
 * ActivityComponent already exposes.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.DetailActivity;

@PerActivity
public interface DetailActivityComponent extends ActivityComponent {
    void inject(DetailActivity detailActivity);
}
