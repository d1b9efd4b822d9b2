/*
 * Provider that builds a new GetUrlUseCase on each get call from providers for the thread
 * executor, post-execution thread and catalogue repository. create only stores the providers, and
 * newInstance performs the construction. Each get yields a separate instance, so callers holding
 * different instances do not share the service name that execute stores.
 */
package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetUrlUseCase_Factory implements Provider<GetUrlUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  public GetUrlUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  @Override
  public GetUrlUseCase get() {
    // Each provider is resolved once per call, in constructor order, before newInstance runs.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get());
  }

  public static GetUrlUseCase_Factory create(
          Provider<ThreadExecutor> threadExecutorProvider,
          Provider<PostExecutionThread> postExecutionThreadProvider,
          Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new GetUrlUseCase_Factory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider);
  }

  /**
   * Builds the use case directly from resolved values, bypassing the Provider fields.
   */
  public static GetUrlUseCase newInstance(
          ThreadExecutor threadExecutor,
          PostExecutionThread postExecutionThread,
          ApiCatalogueRepository apiCatalogueRepository) {
    return new GetUrlUseCase(
            threadExecutor,
            postExecutionThread,
            apiCatalogueRepository);
  }
}
