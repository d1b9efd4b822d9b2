/*
 * Fragment-scoped contract that extends FragmentComponent with field injection for both
 * ShowRadioFragment and ShowTvFragment, so a single component can serve either show fragment.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.show.ShowRadioFragment;
import cat.ccma.news.view.fragment.show.ShowTvFragment;

@PerFragment
public interface DetailFragmentComponent extends FragmentComponent {

    void inject(ShowRadioFragment fragment);

    void inject(ShowTvFragment fragment);
}
