package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import ic.a_2;

import oa.b_2;

/**
 * Builds GetUrlUseCase instances through LoginActivityModule. It keeps the module and one a_2 per
 * dependency.
 */
public final class LoginActivityModule_ProvideGetUrlUseCaseFactory implements a_2<GetUrlUseCase> {
  private final LoginActivityModule module;

  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  public LoginActivityModule_ProvideGetUrlUseCaseFactory(
      LoginActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    // The providers are only stored here. Nothing is fetched until get() is called.
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  @Override
  public GetUrlUseCase get() {
    // Each call fetches the executor, the post-execution thread and the catalogue repository anew,
    // in that order. It then delegates to the module.
    return provideGetUrlUseCase(
        module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get());
  }

  public static LoginActivityModule_ProvideGetUrlUseCaseFactory create(
      LoginActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new LoginActivityModule_ProvideGetUrlUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
  }

  /**
   * This is static, so callers holding the dependencies can build the use case without a factory.
   */
  public static GetUrlUseCase provideGetUrlUseCase(
      LoginActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository) {
    // The message records that the module method may not return null.
    return b_2.c(
        module.provideGetUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
