/*
 * Builds VerifyUserUseCase objects for dependency injection, with one Provider for each
 * constructor dependency. get() pulls a value from each provider and passes them in constructor
 * order. create() wraps a set of providers in a new factory. newInstance() skips the providers and
 * calls the constructor with ready values. The factory sits in the same package as the use case,
 * so it can reach the package-private constructor.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.repository.UserRepository;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, and get narrows the return type to VerifyUserUseCase through a
 * covariant override.
 */
public final class VerifyUserUseCase_Factory implements Provider {
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
  private final Provider<UserRepository> loginRepositoryProvider;

  public VerifyUserUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<UserRepository> loginRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Each call builds a new use case, so the accessToken field is not shared between instances
   * obtained here. Each provider is queried once per call.
   */
  @Override public VerifyUserUseCase get() {
    return new VerifyUserUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static VerifyUserUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<UserRepository> loginRepositoryProvider) {
    return new VerifyUserUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider,
        apiCatalogueRepositoryProvider, loginRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, which is useful when the dependencies are already built.
   */
  public static VerifyUserUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository,
      UserRepository loginRepository) {
    return new VerifyUserUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
        loginRepository);
  }
}
