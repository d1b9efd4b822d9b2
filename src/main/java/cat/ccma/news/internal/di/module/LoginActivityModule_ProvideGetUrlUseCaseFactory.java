/*
 * Hands out GetUrlUseCase objects built by LoginActivityModule. get() asks each of the three
 * dependency providers for a value and routes them, with the module, through the static
 * provideGetUrlUseCase. That method calls the module and refuses a null result.
 * LoginActivityModule.provideGetUrlUseCase returns a newly constructed GetUrlUseCase, so with a
 * plain module instance each get() yields a distinct object.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds GetUrlUseCase instances through LoginActivityModule. It keeps the module and one Provider per
 * dependency.
 */
public final class LoginActivityModule_ProvideGetUrlUseCaseFactory implements Provider<GetUrlUseCase> {
  private final LoginActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Each field is set once here and is final; no argument is validated at this point.
   */
  public LoginActivityModule_ProvideGetUrlUseCaseFactory(
      LoginActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  @Override
  public GetUrlUseCase get() {
    // The dependencies are fetched again on every call, one get() per provider in argument order;
    // whether those values are shared depends on the providers themselves.
    return provideGetUrlUseCase(
        module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor, with the arguments passed through in the same order.
   */
  public static LoginActivityModule_ProvideGetUrlUseCaseFactory create(
      LoginActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new LoginActivityModule_ProvideGetUrlUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
  }

  public static GetUrlUseCase provideGetUrlUseCase(
      LoginActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository) {
    // If the module returns null, this throws NullPointerException carrying the message below
    // rather than returning null.
    return Preconditions.checkNotNull(
        module.provideGetUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
