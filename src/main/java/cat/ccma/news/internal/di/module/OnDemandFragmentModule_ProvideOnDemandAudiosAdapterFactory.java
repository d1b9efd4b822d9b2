/*
 * Exposes the module's audios adapter method as a javax.inject Provider holding only the module.
 * Each get() goes through the static helper, which throws on a null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.view.adapter.AudioVideoAdapter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OnDemandFragmentModule_ProvideOnDemandAudiosAdapterFactory implements Provider {
  private final OnDemandFragmentModule module;

  public OnDemandFragmentModule_ProvideOnDemandAudiosAdapterFactory(OnDemandFragmentModule module) {
    this.module = module;
  }

  public static OnDemandFragmentModule_ProvideOnDemandAudiosAdapterFactory create(
      OnDemandFragmentModule module) {
    return new OnDemandFragmentModule_ProvideOnDemandAudiosAdapterFactory(module);
  }

  public static AudioVideoAdapter provideOnDemandAudiosAdapter(OnDemandFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideOnDemandAudiosAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AudioVideoAdapter get() {
    // The module builds a new adapter on each call, so repeated get() calls never return a shared
    // adapter from this class.
    return provideOnDemandAudiosAdapter(module);
  }
}
