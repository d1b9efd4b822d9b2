/*
 * Provider that assembles a GetStaticFilesUseCase from five injected providers: thread executor,
 * post-execution thread, API catalogue repository, live channel logo repository and MVP definition
 * repository. The constructor and create only store the providers, and nothing is resolved until
 * get runs. get resolves each provider once per call and hands the values to newInstance, the
 * single place that calls the use case constructor, so the argument order is kept in one spot.
 */
package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import javax.inject.Provider;

public final class GetStaticFilesUseCase_Factory implements Provider<GetStaticFilesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Its value becomes the use case's catalogue repository, which serves both the catalogue itself
   * and the lookups of the two service definitions.
   */
  private final Provider<ApiCatalogueRepository> repositoryProvider;

  private final Provider<LiveChannelLogoRepository> logosRepositoryProvider;

  private final Provider<MvpDefinitionRepository> mvpRepositoryProvider;

  public GetStaticFilesUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> repositoryProvider,
      Provider<LiveChannelLogoRepository> logosRepositoryProvider,
      Provider<MvpDefinitionRepository> mvpRepositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.logosRepositoryProvider = logosRepositoryProvider;
    this.mvpRepositoryProvider = mvpRepositoryProvider;
  }

  @Override
  public GetStaticFilesUseCase get() {
    // Resolves the providers in constructor order and builds a new use case on every call; a
    // failing provider makes this call fail before any use case exists.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get(),
        logosRepositoryProvider.get(),
        mvpRepositoryProvider.get());
  }

  public static GetStaticFilesUseCase_Factory create(
          Provider<ThreadExecutor> threadExecutorProvider,
          Provider<PostExecutionThread> postExecutionThreadProvider,
          Provider<ApiCatalogueRepository> repositoryProvider,
          Provider<LiveChannelLogoRepository> logosRepositoryProvider,
          Provider<MvpDefinitionRepository> mvpRepositoryProvider) {
    return new GetStaticFilesUseCase_Factory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            repositoryProvider,
            logosRepositoryProvider,
            mvpRepositoryProvider);
  }

  /**
   * Lets callers build the use case from resolved dependencies without going through the Provider
   * fields.
   */
  public static GetStaticFilesUseCase newInstance(
          ThreadExecutor threadExecutor,
          PostExecutionThread postExecutionThread,
          ApiCatalogueRepository repository,
          LiveChannelLogoRepository logosRepository,
          MvpDefinitionRepository mvpRepository) {
    return new GetStaticFilesUseCase(
            threadExecutor,
            postExecutionThread,
            repository,
            logosRepository,
            mvpRepository);
  }
}
