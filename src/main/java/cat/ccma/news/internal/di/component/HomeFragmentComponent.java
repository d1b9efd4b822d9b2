/*
 * Fragment-scoped contract adding field injection for HomeFragment to the shared FragmentComponent
 * members.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.HomeFragment;

@PerFragment
public interface HomeFragmentComponent extends FragmentComponent {

    void inject(HomeFragment fragment);

}
