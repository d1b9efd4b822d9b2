/*
 * Supplies the Fragment held by a FragmentModule: get() calls the static fragment method, which
 * reads module.fragment() and throws NullPointerException if it is null.
 */
package cat.ccma.news.internal.di.module;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Provider {
  private final FragmentModule module;

  public FragmentModule_FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return fragment(module);
  }

  public static FragmentModule_FragmentFactory create(FragmentModule module) {
    return new FragmentModule_FragmentFactory(module);
  }

  public static Fragment fragment(FragmentModule instance) {
    // A FragmentModule built with a null fragment fails here at lookup, not at construction.
    return Preconditions.checkNotNull(instance.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
