/*
 * Builds GetGeolocationUseCase instances from javax.inject Provider objects for the executor, the
 * post-execution thread and both repositories. get resolves the providers on every call, create
 * only wraps them, and newInstance takes the dependencies directly. The use case does not check
 * its repositories for null, so a provider that returns null goes unnoticed until execute.
 */
package cat.ccma.news.domain.live.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.repository.GeolocationRepository;

import javax.inject.Provider;

public final class GetGeolocationUseCase_Factory implements Provider<GetGeolocationUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<GeolocationRepository> repositoryProvider;

  public GetGeolocationUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<GeolocationRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGeolocationUseCase get() {
    // Calls every provider again on each get, then builds a new use case from their current
    // results.
    return new GetGeolocationUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        repositoryProvider.get());
  }

  public static GetGeolocationUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<GeolocationRepository> repositoryProvider) {
    // Stores the providers without resolving them. Resolution is deferred until get is called.
    return new GetGeolocationUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        repositoryProvider);
  }

  /**
   * Direct construction path with already resolved dependencies. It runs the same constructor as
   * get, so the null handling is the same.
   */
  public static GetGeolocationUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository ApiCatalogueRepository,
      GeolocationRepository Repository) {
    return new GetGeolocationUseCase(
        threadExecutor, postExecutionThread, ApiCatalogueRepository, Repository);
  }
}
