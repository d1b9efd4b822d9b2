/*
 * Fragment-scoped contract that extends FragmentComponent with field injection for
 * HappeningFragment.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.HappeningFragment;

@PerFragment
public interface HappeningFragmentComponent extends FragmentComponent {

    void inject(HappeningFragment fragment);
}
