package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.repository.NewsRepository;

import javax.inject.Provider;

/**
 * Every call to get() builds a new GetNewsHomeUseCase, so holders of one factory never share a use
 * case instance.
 */
public final class GetNewsHomeUseCase_Factory implements Provider<GetNewsHomeUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<NewsRepository> repositoryProvider;

  public GetNewsHomeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNewsHomeUseCase get() {
    // Each argument is fetched at call time, in constructor order, so the use case receives
    // whatever the four Provider instances return at that moment.
    return new GetNewsHomeUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Only wraps the four Provider instances; nothing is fetched until get() runs.
   */
  public static GetNewsHomeUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> repositoryProvider) {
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
    // Bypasses the Provider instances and passes the given values straight to the constructor.
    return new GetNewsHomeUseCase(
        threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        repository);
  }
}
