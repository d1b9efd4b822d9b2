/*
 * Maps a SearchDataRepository to the SearchRepository interface through
 * ApplicationModule.provideSearchRepository; get() fetches the data repository from its provider
 * and defers to the static, null-checked method.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.search.repository.datasource.SearchDataRepository;
import cat.ccma.news.domain.search.repository.SearchRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSearchRepositoryFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Read only inside get(), so constructing the factory never touches the data repository.
   */
  private final Provider<SearchDataRepository> repositoryProvider;

  public ApplicationModule_ProvideSearchRepositoryFactory(
      ApplicationModule module, Provider<SearchDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideSearchRepositoryFactory create(
      ApplicationModule module, Provider<SearchDataRepository> repositoryProvider) {
    // Same result as the constructor, with no extra state.
    return new ApplicationModule_ProvideSearchRepositoryFactory(module, repositoryProvider);
  }

  public static SearchRepository provideSearchRepository(
      ApplicationModule instance, SearchDataRepository repository) {
    // A null from the module throws NullPointerException with this message; any other value is
    // returned as is.
    return Preconditions.checkNotNull(
        instance.provideSearchRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
