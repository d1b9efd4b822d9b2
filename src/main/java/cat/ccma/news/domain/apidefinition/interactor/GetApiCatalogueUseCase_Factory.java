package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import ic.a_2;

/**
 * Builds a new GetApiCatalogueUseCase on every get(). No instance is kept here.
 */
public final class GetApiCatalogueUseCase_Factory implements a_2<GetApiCatalogueUseCase> {
  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  public GetApiCatalogueUseCase_Factory(
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  @Override
  public GetApiCatalogueUseCase get() {
    // Each dependency's get() is called once per call, in the constructor's argument order.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get());
  }

  public static GetApiCatalogueUseCase_Factory create(
          a_2<ThreadExecutor> threadExecutorProvider,
          a_2<PostExecutionThread> postExecutionThreadProvider,
          a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new GetApiCatalogueUseCase_Factory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, without going through the a_2 fields.
   */
  public static GetApiCatalogueUseCase newInstance(
          ThreadExecutor threadExecutor,
          PostExecutionThread postExecutionThread,
          ApiCatalogueRepository apiCatalogueRepository) {
    return new GetApiCatalogueUseCase(
            threadExecutor,
            postExecutionThread,
            apiCatalogueRepository);
  }
}
