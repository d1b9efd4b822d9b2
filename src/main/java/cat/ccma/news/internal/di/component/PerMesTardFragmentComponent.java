/*
 * Fragment-scoped contract that extends FragmentComponent with field injection for
 * PerMesTardFragment.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.PerMesTardFragment;

@PerFragment
public interface PerMesTardFragmentComponent extends FragmentComponent {

    void inject(PerMesTardFragment perMesTardFragment);

}
