/*
 * Supplies an RxBus straight from ApplicationModule.provideRxBus, which takes no arguments, so the
 * factory depends on the module alone.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.bus.RxBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxBusFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideRxBus(module);
  }

  public static ApplicationModule_ProvideRxBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideRxBus(ApplicationModule instance) {
    // Each get() calls the module again; a null bus throws NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
