/*
 * Provider that builds a new GetApiCatalogueUseCase on each get call, pulling the thread executor,
 * post-execution thread and catalogue repository from three injected providers. create wraps the
 * providers in a factory, and newInstance does the construction, so get and any direct caller
 * build the use case the same way.
 */
package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetApiCatalogueUseCase_Factory implements Provider<GetApiCatalogueUseCase> {
  /**
   * Providers are held rather than their values, so each get call asks them again and picks up new
   * dependencies if they return new ones.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  public GetApiCatalogueUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  @Override
  public GetApiCatalogueUseCase get() {
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get());
  }

  /**
   * Static counterpart of the public constructor; it stores the providers without calling them.
   */
  public static GetApiCatalogueUseCase_Factory create(
          Provider<ThreadExecutor> threadExecutorProvider,
          Provider<PostExecutionThread> postExecutionThreadProvider,
          Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new GetApiCatalogueUseCase_Factory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, without going through the Provider fields.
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
