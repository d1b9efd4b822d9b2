package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import ic.a_2;

/**
 * Creates a new GetStaticFilesUseCase on each get(), drawing all five dependencies again.
 */
public final class GetStaticFilesUseCase_Factory implements a_2<GetStaticFilesUseCase> {
  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> repositoryProvider;

  private final a_2<LiveChannelLogoRepository> logosRepositoryProvider;

  private final a_2<MvpDefinitionRepository> mvpRepositoryProvider;

  public GetStaticFilesUseCase_Factory(
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> repositoryProvider,
      a_2<LiveChannelLogoRepository> logosRepositoryProvider,
      a_2<MvpDefinitionRepository> mvpRepositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.logosRepositoryProvider = logosRepositoryProvider;
    this.mvpRepositoryProvider = mvpRepositoryProvider;
  }

  @Override
  public GetStaticFilesUseCase get() {
    // The order must match the GetStaticFilesUseCase constructor: executor, post-execution thread,
    // catalogue, logo and MVP repositories.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get(),
        logosRepositoryProvider.get(),
        mvpRepositoryProvider.get());
  }

  public static GetStaticFilesUseCase_Factory create(
          a_2<ThreadExecutor> threadExecutorProvider,
          a_2<PostExecutionThread> postExecutionThreadProvider,
          a_2<ApiCatalogueRepository> repositoryProvider,
          a_2<LiveChannelLogoRepository> logosRepositoryProvider,
          a_2<MvpDefinitionRepository> mvpRepositoryProvider) {
    return new GetStaticFilesUseCase_Factory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            repositoryProvider,
            logosRepositoryProvider,
            mvpRepositoryProvider);
  }

  /**
   * Lets callers build the use case from resolved dependencies without going through the a_2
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
