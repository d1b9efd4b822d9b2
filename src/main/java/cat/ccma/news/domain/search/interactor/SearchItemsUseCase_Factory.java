package cat.ccma.news.domain.search.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.search.repository.SearchRepository;

import ic.a_2;

/**
 * Every get() builds a new SearchItemsUseCase, and nothing is cached.
 */
public final class SearchItemsUseCase_Factory implements a_2 {
  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final a_2<SearchRepository> repositoryProvider;

  public SearchItemsUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<SearchRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static SearchItemsUseCase_Factory create(
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<SearchRepository> repositoryProvider) {
    return new SearchItemsUseCase_Factory(threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        repositoryProvider);
  }

  /**
   * Builds directly from ready instances, without going through providers.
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
    // Each provider is queried on every call, in constructor argument order.
    SearchItemsUseCase instance = new SearchItemsUseCase(this.threadExecutorProvider.get(),
        this.postExecutionThreadProvider.get(),
        this.apiCatalogueRepositoryProvider.get(),
        this.repositoryProvider.get());
    return instance;
  }
}
