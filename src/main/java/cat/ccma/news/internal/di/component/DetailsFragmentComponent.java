/*
 * Fragment-scoped contract adding field injection for DetailsFragment on top of the shared
 * FragmentComponent members.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.news.DetailsFragment;

@PerFragment
public interface DetailsFragmentComponent extends FragmentComponent {

    void inject(DetailsFragment detailsFragment);

}
