/*
 * Creates RefreshUserUseCase objects for javax.inject wiring; because it shares the use case's
 * package, it can call the package-private constructor. It keeps one Provider per constructor
 * argument and queries each again on every get(), so each call returns a new use case. create
 * builds the factory from providers, and newInstance builds the use case from resolved values.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.repository.UserRepository;

import javax.inject.Provider;

public final class RefreshUserUseCase_Factory implements Provider<RefreshUserUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Its UserRepository becomes the use case's login repository, whose refreshToken the request
   * uses.
   */
  private final Provider<UserRepository> loginRepositoryProvider;

  public RefreshUserUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<UserRepository> loginRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RefreshUserUseCase get() {
    // Providers are called in constructor order on each invocation, and no result is cached
    // between calls.
    return new RefreshUserUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        loginRepositoryProvider.get());
  }

  public static RefreshUserUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<UserRepository> loginRepositoryProvider) {
    return new RefreshUserUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        loginRepositoryProvider);
  }

  public static RefreshUserUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      UserRepository loginRepository) {
    // Same construction as get() but without the providers, for callers that already hold the
    // dependencies.
    return new RefreshUserUseCase(
        threadExecutor, postExecutionThread, apiCatalogueRepository, loginRepository);
  }
}
