/*
 * Wraps one Fragment given at construction and hands that same instance back from fragment(),
 * which carries the PerFragment scope annotation.
 */
package cat.ccma.news.internal.di.module;

import androidx.fragment.app.Fragment;

import cat.ccma.news.internal.di.PerFragment;

public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(final Fragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    Fragment fragment() {
        return this.fragment;
    }
}
