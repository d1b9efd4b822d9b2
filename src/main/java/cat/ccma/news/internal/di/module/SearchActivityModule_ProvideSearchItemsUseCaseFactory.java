/*
 * Adapts SearchActivityModule's search method to a javax.inject Provider. The constructor stores
 * the module and four dependency providers. get() takes one value from each provider and passes
 * them to the static provideSearchItemsUseCase, which calls the module and rejects a null result.
 * The static create method only wraps the constructor, and the static provide method can be called
 * directly when the four dependencies are already at hand.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.search.interactor.SearchItemsUseCase;
import cat.ccma.news.domain.search.repository.SearchRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SearchActivityModule_ProvideSearchItemsUseCaseFactory implements Provider<SearchItemsUseCase> {
  /**
   * This is the module that does the actual construction. If it is null, every get() fails with a
   * NullPointerException when the static method calls it.
   */
  private final SearchActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchActivityModule_ProvideSearchItemsUseCaseFactory(SearchActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchItemsUseCase get() {
    // Java evaluates the arguments left to right, so the thread executor provider is asked first
    // and the search repository provider last. Nothing is cached here, so two get() calls give two
    // separate use cases unless the module itself returns a shared one.
    return provideSearchItemsUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static SearchActivityModule_ProvideSearchItemsUseCaseFactory create(
      SearchActivityModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchActivityModule_ProvideSearchItemsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, searchRepositoryProvider);
  }

  public static SearchItemsUseCase provideSearchItemsUseCase(SearchActivityModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, SearchRepository searchRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller of this method never receives null.
    return Preconditions.checkNotNull(instance.provideSearchItemsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
