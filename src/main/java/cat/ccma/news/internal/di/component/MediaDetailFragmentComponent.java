/*
 * Fragment-scoped contract that extends FragmentComponent with field injection for
 * MediaItemDetailFragment.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.MediaItemDetailFragment;

@PerFragment
public interface MediaDetailFragmentComponent extends FragmentComponent {

    void inject(MediaItemDetailFragment fragment);
}
