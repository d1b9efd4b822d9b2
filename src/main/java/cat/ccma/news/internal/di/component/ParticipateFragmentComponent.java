/*
 * Fragment-scoped contract that extends FragmentComponent with field injection for
 * ParticipateFragment.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.ParticipateFragment;

@PerFragment
public interface ParticipateFragmentComponent extends FragmentComponent {

    void inject (ParticipateFragment fragment);

}
