/*
 * Fragment-scoped contract that extends FragmentComponent with field injection for
 * PopularNewsFragment.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.news.PopularNewsFragment;

@PerFragment
public interface PopularNewsComponent extends FragmentComponent {

    void inject(PopularNewsFragment fragment);
}
