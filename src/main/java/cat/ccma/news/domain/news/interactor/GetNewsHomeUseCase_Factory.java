package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.repository.NewsRepository;

import ic.a_2;

/**
 * Every call to get() builds a new GetNewsHomeUseCase, so holders of one factory never share a use
 * case instance.
 */
public final class GetNewsHomeUseCase_Factory implements a_2<GetNewsHomeUseCase> {
  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final a_2<NewsRepository> repositoryProvider;

  public GetNewsHomeUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<NewsRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNewsHomeUseCase get() {
    // Each argument is fetched at call time, in constructor order, so the use case receives
    // whatever the four a_2 instances return at that moment.
    return new GetNewsHomeUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Only wraps the four a_2 instances; nothing is fetched until get() runs.
   */
  public static GetNewsHomeUseCase_Factory create(
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<NewsRepository> repositoryProvider) {
    return new GetNewsHomeUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        repositoryProvider);
  }

  /** Proxies {@link GetNewsHomeUseCase#GetNewsHomeUseCase}. */
  public static GetNewsHomeUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      NewsRepository repository) {
    // Bypasses the a_2 instances and passes the given values straight to the constructor.
    return new GetNewsHomeUseCase(
        threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        repository);
  }
}
