/*
 * Provider that builds GetMvpDefinitionUseCase from four providers, one per constructor argument.
 * create only stores the providers, newInstance skips them and takes ready values, and get
 * resolves each provider on every call, in constructor order, and returns a new use case.
 */
package cat.ccma.news.domain.mvp.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import javax.inject.Provider;

public final class GetMvpDefinitionUseCase_Factory implements Provider {
  /**
   * Providers are stored unresolved; each one is queried only inside get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider;

  public GetMvpDefinitionUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.mvpDefinitionRepositoryProvider = mvpDefinitionRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; no provider is called until get runs.
   */
  public static GetMvpDefinitionUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider) {
    return new GetMvpDefinitionUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        mvpDefinitionRepositoryProvider);
  }

  /**
   * Builds a use case from values already in hand, passing them to the constructor in the same
   * order as its parameters.
   */
  public static GetMvpDefinitionUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      MvpDefinitionRepository mvpDefinitionRepository) {
    return new GetMvpDefinitionUseCase(
        threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        mvpDefinitionRepository);
  }

  /**
   * Each call yields a new use case; whether the executors and repositories inside it are shared
   * depends on what the providers return.
   */
  @Override
  public GetMvpDefinitionUseCase get() {
    return new GetMvpDefinitionUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        mvpDefinitionRepositoryProvider.get());
  }
}
