/*
 * Acts as a javax.inject Provider for SearchItemsUseCase. It keeps one provider for each
 * constructor argument, and every get call pulls one value from each and builds a new use case, so
 * callers never share an instance or its search fields. create wraps the constructor, and
 * newInstance builds a use case directly from ready values without going through providers.
 */
package cat.ccma.news.domain.search.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.search.repository.SearchRepository;

import javax.inject.Provider;

public final class SearchItemsUseCase_Factory implements Provider {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<SearchRepository> repositoryProvider;

  public SearchItemsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static shortcut that only forwards the four providers to the constructor.
   */
  public static SearchItemsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new SearchItemsUseCase_Factory(threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        repositoryProvider);
  }

  /**
   * Bypasses the providers. The constructor it calls still runs checkRepository on both
   * repositories.
   */
  public static SearchItemsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      SearchRepository repository) {
    return new SearchItemsUseCase(threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        repository);
  }

  @Override
  public SearchItemsUseCase get() {
    // The arguments are passed in constructor order: thread executor, post-execution thread,
    // catalogue repository, search repository. Every call returns a fresh instance.
    SearchItemsUseCase instance = new SearchItemsUseCase(this.threadExecutorProvider.get(),
        this.postExecutionThreadProvider.get(),
        this.apiCatalogueRepositoryProvider.get(),
        this.repositoryProvider.get());
    return instance;
  }
}
