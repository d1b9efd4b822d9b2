/*
 * Resolves PopularNewsRepository from a PopularNewsDataRepository through
 * ApplicationModule.providePopularNewsRepository. Construction just stores the module and
 * provider; no work happens until get(), which fetches the data repository and delegates to the
 * static null-checking method.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.news.repository.datasource.PopularNewsDataRepository;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePopularNewsRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<PopularNewsDataRepository> popularNewsDataRepositoryProvider;

  public ApplicationModule_ProvidePopularNewsRepositoryFactory(
      ApplicationModule module,
      Provider<PopularNewsDataRepository> popularNewsDataRepositoryProvider) {
    this.module = module;
    this.popularNewsDataRepositoryProvider = popularNewsDataRepositoryProvider;
  }

  @Override
  public PopularNewsRepository get() {
    // The provider is consulted before the module; an exception from either propagates to the
    // caller unchanged.
    return providePopularNewsRepository(module, popularNewsDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidePopularNewsRepositoryFactory create(
      ApplicationModule module,
      Provider<PopularNewsDataRepository> popularNewsDataRepositoryProvider) {
    return new ApplicationModule_ProvidePopularNewsRepositoryFactory(module, popularNewsDataRepositoryProvider);
  }

  public static PopularNewsRepository providePopularNewsRepository(
      ApplicationModule instance, PopularNewsDataRepository popularNewsDataRepository) {
    // checkNotNull returns its argument unchanged when it is non-null, so the module's object
    // itself reaches the caller.
    return Preconditions.checkNotNull(
        instance.providePopularNewsRepository(popularNewsDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
