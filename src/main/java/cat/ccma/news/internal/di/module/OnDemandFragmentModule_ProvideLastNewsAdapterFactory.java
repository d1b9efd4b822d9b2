/*
 * Exposes the module's first adapter method as a javax.inject Provider that needs only the module.
 * Each get() delegates through the static helper, which rejects a null adapter.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.view.adapter.AudioVideoAdapter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OnDemandFragmentModule_ProvideLastNewsAdapterFactory implements Provider {
  private final OnDemandFragmentModule module;

  public OnDemandFragmentModule_ProvideLastNewsAdapterFactory(OnDemandFragmentModule module) {
    this.module = module;
  }

  public static OnDemandFragmentModule_ProvideLastNewsAdapterFactory create(
      OnDemandFragmentModule module) {
    return new OnDemandFragmentModule_ProvideLastNewsAdapterFactory(module);
  }

  public static AudioVideoAdapter provideLastNewsAdapter(OnDemandFragmentModule instance) {
    // Throws NullPointerException with this message if the module returns null. Otherwise it
    // returns the adapter built with that method's fixed string.
    return Preconditions.checkNotNull(instance.provideLastNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AudioVideoAdapter get() {
    return provideLastNewsAdapter(module);
  }
}
