/*
 * Supplies NewsRepository by fetching a NewsDataRepository from its provider and handing it to
 * ApplicationModule.provideNewsRepository; get() only delegates to the static method.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.news.repository.datasource.NewsDataRepository;
import cat.ccma.news.domain.news.repository.NewsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNewsRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<NewsDataRepository> repositoryProvider;

  public ApplicationModule_ProvideNewsRepositoryFactory(
      ApplicationModule module, Provider<NewsDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsRepository get() {
    // The data repository is fetched first, then passed in; a failure in repositoryProvider stops
    // the call before the module is reached.
    return provideNewsRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideNewsRepositoryFactory create(
      ApplicationModule module, Provider<NewsDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideNewsRepositoryFactory(module, repositoryProvider);
  }

  public static NewsRepository provideNewsRepository(
      ApplicationModule instance, NewsDataRepository repository) {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // module returns null, so the repository handed onward is never null.
    return Preconditions.checkNotNull(
        instance.provideNewsRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
