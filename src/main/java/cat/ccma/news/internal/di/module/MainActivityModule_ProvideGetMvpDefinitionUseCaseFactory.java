package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.mvp.interactor.GetMvpDefinitionUseCase;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import ic.a_2;

import oa.b_2;

/**
 * Builds GetMvpDefinitionUseCase instances through MainActivityModule. It holds the module and
 * four a_2 providers.
 */
public final class MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory
    implements a_2<GetMvpDefinitionUseCase> {
  private final MainActivityModule module;

  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * This provider supplies the last argument, after the catalogue repository.
   */
  private final a_2<MvpDefinitionRepository> mvpDefinitionRepositoryProvider;

  public MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory(
      MainActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<MvpDefinitionRepository> mvpDefinitionRepositoryProvider) {
    // The constructor only stores references. Nothing is fetched until get().
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.mvpDefinitionRepositoryProvider = mvpDefinitionRepositoryProvider;
  }

  @Override
  public GetMvpDefinitionUseCase get() {
    // Each call resolves the four dependencies again and asks the module for a new use case, in
    // the module method's parameter order.
    return provideGetMvpDefinitionUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        mvpDefinitionRepositoryProvider.get());
  }

  /**
   * This forwards to the constructor. The argument order is the same as the constructor's.
   */
  public static MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory create(
      MainActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<MvpDefinitionRepository> mvpDefinitionRepositoryProvider) {
    return new MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        mvpDefinitionRepositoryProvider);
  }

  /**
   * This is static, so the construction can be reused without a factory instance.
   */
  public static GetMvpDefinitionUseCase provideGetMvpDefinitionUseCase(
      MainActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      MvpDefinitionRepository mvpDefinitionRepository) {
    // The message states that provideGetMvpDefinitionUseCase may not return null.
    return b_2.c(
        module.provideGetMvpDefinitionUseCase(
            threadExecutor, postExecutionThread, apiCatalogueRepository, mvpDefinitionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
