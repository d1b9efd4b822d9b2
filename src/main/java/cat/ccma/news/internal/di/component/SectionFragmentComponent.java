/*
 * Fragment-scoped contract declaring only injection into SectionFragment; unlike its siblings, it
 * does not extend FragmentComponent.
 */
package cat.ccma.news.internal.di.component;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.SectionFragment;

@PerFragment
public interface SectionFragmentComponent {

    void inject(SectionFragment fragment);
}
