/*
 * Exposes the module's videos adapter method as a javax.inject Provider holding only the module.
 * Each get() goes through the static helper, which throws on a null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.view.adapter.AudioVideoAdapter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OnDemandFragmentModule_ProvideOnDemandVideosAdapterFactory implements Provider {
  private final OnDemandFragmentModule module;

  public OnDemandFragmentModule_ProvideOnDemandVideosAdapterFactory(OnDemandFragmentModule module) {
    this.module = module;
  }

  public static OnDemandFragmentModule_ProvideOnDemandVideosAdapterFactory create(
      OnDemandFragmentModule module) {
    return new OnDemandFragmentModule_ProvideOnDemandVideosAdapterFactory(module);
  }

  public static AudioVideoAdapter provideOnDemandVideosAdapter(OnDemandFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideOnDemandVideosAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AudioVideoAdapter get() {
    // Returns a fresh adapter per call, constructed with that method's own fixed string rather
    // than the strings used by the other two adapter methods.
    return provideOnDemandVideosAdapter(module);
  }
}
