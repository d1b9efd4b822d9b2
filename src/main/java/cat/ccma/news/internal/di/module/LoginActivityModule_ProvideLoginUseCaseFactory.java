package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.domain.user.repository.UserRepository;

import ic.a_2;

import oa.b_2;

/**
 * Builds LoginUseCase instances through LoginActivityModule from five injected pieces: the module
 * and four a_2 providers.
 */
public final class LoginActivityModule_ProvideLoginUseCaseFactory implements a_2<LoginUseCase> {
  private final LoginActivityModule module;

  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Despite its name, this provider supplies the UserRepository. It is passed last to the module.
   */
  private final a_2<UserRepository> loginRepositoryProvider;

  public LoginActivityModule_ProvideLoginUseCaseFactory(
      LoginActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<UserRepository> loginRepositoryProvider) {
    // Only the references are kept here. No provider is asked for a value at construction.
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // The argument order must match provideLoginUseCase in the module: executor, post-execution
    // thread, catalogue repository, then user repository.
    return provideLoginUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        loginRepositoryProvider.get());
  }

  /**
   * This simply forwards to the constructor. The arguments keep the same order.
   */
  public static LoginActivityModule_ProvideLoginUseCaseFactory create(
      LoginActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<UserRepository> loginRepositoryProvider) {
    return new LoginActivityModule_ProvideLoginUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        loginRepositoryProvider);
  }

  /**
   * This is static, so the module call can run without a factory instance.
   */
  public static LoginUseCase provideLoginUseCase(
      LoginActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      UserRepository userRepository) {
    // The message states that the module's login provider may not return null.
    return b_2.c(
        module.provideLoginUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
