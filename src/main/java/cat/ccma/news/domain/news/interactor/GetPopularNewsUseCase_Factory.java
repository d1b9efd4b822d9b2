package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;

import ic.a_2;

/**
 * Every call to get() yields a fresh GetPopularNewsUseCase.
 */
public final class GetPopularNewsUseCase_Factory implements a_2<GetPopularNewsUseCase> {
  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final a_2<PopularNewsRepository> repositoryProvider;

  public GetPopularNewsUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<PopularNewsRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPopularNewsUseCase get() {
    // Both repository values returned by get() pass through checkRepository in the
    // GetPopularNewsUseCase constructor, so a rejected value surfaces here rather than at
    // create().
    return new GetPopularNewsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Stores the four a_2 instances without calling them; nothing is fetched until get() runs.
   */
  public static GetPopularNewsUseCase_Factory create(
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<PopularNewsRepository> repositoryProvider) {
    return new GetPopularNewsUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        repositoryProvider);
  }

  /** Proxies {@link GetPopularNewsUseCase#GetPopularNewsUseCase}. */
  public static GetPopularNewsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      PopularNewsRepository repository) {
    // Takes ready values instead of a_2 instances, yet it still goes through the same constructor
    // checks as get().
    return new GetPopularNewsUseCase(
        threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        repository);
  }
}
