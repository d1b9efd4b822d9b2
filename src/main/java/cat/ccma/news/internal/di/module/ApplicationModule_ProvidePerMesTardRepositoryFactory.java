/*
 * Hands out PerMesTardRepository values: each get() takes a PerMesTardDataRepository from the
 * stored provider and passes it to ApplicationModule.providePerMesTardRepository, whose result is
 * null-checked before return.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.permestard.repository.PerMesTardDataRepository;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePerMesTardRepositoryFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Kept as a provider rather than a resolved instance, so the data repository is requested at
   * each get() and not when the factory is built.
   */
  private final Provider<PerMesTardDataRepository> perMesTardDataRepositoryProvider;

  public ApplicationModule_ProvidePerMesTardRepositoryFactory(
      ApplicationModule module,
      Provider<PerMesTardDataRepository> perMesTardDataRepositoryProvider) {
    this.module = module;
    this.perMesTardDataRepositoryProvider = perMesTardDataRepositoryProvider;
  }

  @Override
  public PerMesTardRepository get() {
    return providePerMesTardRepository(module, perMesTardDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidePerMesTardRepositoryFactory create(
      ApplicationModule module,
      Provider<PerMesTardDataRepository> perMesTardDataRepositoryProvider) {
    return new ApplicationModule_ProvidePerMesTardRepositoryFactory(module, perMesTardDataRepositoryProvider);
  }

  public static PerMesTardRepository providePerMesTardRepository(
      ApplicationModule instance, PerMesTardDataRepository perMesTardDataRepository) {
    // Static so callers holding a module and a data repository can get the checked result without
    // a factory.
    return Preconditions.checkNotNull(instance.providePerMesTardRepository(perMesTardDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
