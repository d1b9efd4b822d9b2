/*
 * Fragment-scoped contract adding field injection for MainFragment to the shared FragmentComponent
 * members.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.MainFragment;

@PerFragment
public interface MainFragmentComponent extends FragmentComponent {

    void inject(MainFragment fragment);
}
