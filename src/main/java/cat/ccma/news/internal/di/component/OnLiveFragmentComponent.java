/*
 * Fragment-scoped contract adding field injection for OnLiveFragment to the shared
 * FragmentComponent members.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.OnLiveFragment;

@PerFragment
public interface OnLiveFragmentComponent extends FragmentComponent {
    void inject(OnLiveFragment fragment);
}
