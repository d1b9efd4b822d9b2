/*
 * Turns SplashActivityModule's static-files method into a Provider of GetStaticFilesUseCase. It is
 * the only factory here with five dependency providers: executor, post-execution thread, catalogue
 * repository, logo repository and MvpDefinitionRepository. get() reads each provider per call and
 * passes the values through the static provideGetStaticFilesUseCase, which calls the module and
 * rejects a null result. create is equivalent to the constructor.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.interactor.GetStaticFilesUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SplashActivityModule_ProvideGetStaticFilesUseCaseFactory implements Provider<GetStaticFilesUseCase> {
  private final SplashActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Despite its generic name, this field supplies the ApiCatalogueRepository. It arrives as the
   * third argument to the module, so it must not be confused with the two repository providers
   * that follow it.
   */
  private final Provider<ApiCatalogueRepository> repositoryProvider;

  /**
   * This provider supplies the LiveChannelLogoRepository, which is passed fourth.
   */
  private final Provider<LiveChannelLogoRepository> logosRepositoryProvider;

  /**
   * This provider supplies the MvpDefinitionRepository, which is passed fifth and last.
   */
  private final Provider<MvpDefinitionRepository> mvpRepositoryProvider;

  public SplashActivityModule_ProvideGetStaticFilesUseCaseFactory(SplashActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> repositoryProvider,
      Provider<LiveChannelLogoRepository> logosRepositoryProvider,
      Provider<MvpDefinitionRepository> mvpRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.logosRepositoryProvider = logosRepositoryProvider;
    this.mvpRepositoryProvider = mvpRepositoryProvider;
  }

  @Override
  public GetStaticFilesUseCase get() {
    // The five providers are resolved left to right on every call, catalogue first among the
    // repositories. Nothing is cached, so each get() yields whatever the module builds for that
    // call.
    return provideGetStaticFilesUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get(), logosRepositoryProvider.get(), mvpRepositoryProvider.get());
  }

  public static SplashActivityModule_ProvideGetStaticFilesUseCaseFactory create(
      SplashActivityModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> repositoryProvider,
      Provider<LiveChannelLogoRepository> logosRepositoryProvider,
      Provider<MvpDefinitionRepository> mvpRepositoryProvider) {
    return new SplashActivityModule_ProvideGetStaticFilesUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider, logosRepositoryProvider, mvpRepositoryProvider);
  }

  public static GetStaticFilesUseCase provideGetStaticFilesUseCase(SplashActivityModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      LiveChannelLogoRepository logosRepository, MvpDefinitionRepository mvpRepository) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    // Callers therefore get either a use case or an exception.
    return Preconditions.checkNotNull(instance.provideGetStaticFilesUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, logosRepository, mvpRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
