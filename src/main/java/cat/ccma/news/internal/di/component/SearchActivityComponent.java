/*
 * Activity-scoped contract that extends ActivityComponent with field injection for SearchActivity.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.activity.SearchActivity;

@PerActivity
public interface SearchActivityComponent extends ActivityComponent {

    void inject(SearchActivity searchActivity);

}
