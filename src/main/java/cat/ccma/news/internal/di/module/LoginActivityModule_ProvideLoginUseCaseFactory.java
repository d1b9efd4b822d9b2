/*
 * Produces LoginUseCase objects. get() reads one value from each of four providers and passes
 * them, with the stored LoginActivityModule, to the static provideLoginUseCase. That method
 * delegates to the module's provideLoginUseCase and fails fast on a null result. The factory keeps
 * no result between calls, so every get() goes through the module again.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.domain.user.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds LoginUseCase instances through LoginActivityModule from five injected pieces: the module
 * and four providers.
 */
public final class LoginActivityModule_ProvideLoginUseCaseFactory implements Provider<LoginUseCase> {
  private final LoginActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Supplies the UserRepository that becomes the fourth dependency argument of the module's
   * provideLoginUseCase.
   */
  private final Provider<UserRepository> loginRepositoryProvider;

  /**
   * Assignments only: a null module or provider is accepted here and shows up as a
   * NullPointerException on the first get().
   */
  public LoginActivityModule_ProvideLoginUseCaseFactory(
      LoginActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<UserRepository> loginRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // Arguments are evaluated left to right, so the four providers are consulted in field order,
    // each exactly once per call.
    return provideLoginUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        loginRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it adds no checks and no caching.
   */
  public static LoginActivityModule_ProvideLoginUseCaseFactory create(
      LoginActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<UserRepository> loginRepositoryProvider) {
    return new LoginActivityModule_ProvideLoginUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        loginRepositoryProvider);
  }

  /**
   * Callable without a factory instance when the four dependencies are already at hand; they are
   * forwarded in the order the module method declares them.
   */
  public static LoginUseCase provideLoginUseCase(
      LoginActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      UserRepository userRepository) {
    // Preconditions.checkNotNull returns a non-null value unchanged and throws
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(
        module.provideLoginUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
