/*
 * Base fragment-scoped contract that exposes the bound Fragment and injects RootFragment fields;
 * most fragment components in this package extend it.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.fragment.RootFragment;

@PerFragment
public interface FragmentComponent {

    Fragment fragment();

    void inject(RootFragment frag);

}
