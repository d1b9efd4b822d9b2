/*
 * Fragment-scoped contract that extends FragmentComponent with field injection for
 * NewsDetailFragment.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.news.NewsDetailFragment;

@PerFragment
public interface NewsDetailFragmentComponent extends FragmentComponent {

    void inject(NewsDetailFragment fragment);
}
