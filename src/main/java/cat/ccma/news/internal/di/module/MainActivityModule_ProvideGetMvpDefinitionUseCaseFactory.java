/*
 * Creates GetMvpDefinitionUseCase objects. get() draws one value from each of its four providers
 * and passes them, with the stored MainActivityModule, to the static
 * provideGetMvpDefinitionUseCase. That method delegates to the module and converts a null result
 * into an exception. Since the module method constructs a new object on each call, a plain module
 * instance gives a distinct use case for every get().
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.mvp.interactor.GetMvpDefinitionUseCase;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds GetMvpDefinitionUseCase instances through MainActivityModule. It holds the module and
 * four providers.
 */
public final class MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory
    implements Provider<GetMvpDefinitionUseCase> {
  private final MainActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Provides the MvpDefinitionRepository, the last value fetched in get() and the last argument of
   * the module method.
   */
  private final Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider;

  /**
   * Plain assignments; a null module or provider is not caught here and only fails inside get().
   */
  public MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory(
      MainActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.mvpDefinitionRepositoryProvider = mvpDefinitionRepositoryProvider;
  }

  @Override
  public GetMvpDefinitionUseCase get() {
    // One get() per provider, evaluated left to right in field order, on every call; the factory
    // keeps no result between calls.
    return provideGetMvpDefinitionUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        mvpDefinitionRepositoryProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, with the same argument order.
   */
  public static MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory create(
      MainActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<MvpDefinitionRepository> mvpDefinitionRepositoryProvider) {
    return new MainActivityModule_ProvideGetMvpDefinitionUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        mvpDefinitionRepositoryProvider);
  }

  /**
   * Works without a factory instance when the dependencies are already available; the arguments go
   * to the module in the order received.
   */
  public static GetMvpDefinitionUseCase provideGetMvpDefinitionUseCase(
      MainActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      MvpDefinitionRepository mvpDefinitionRepository) {
    // Preconditions.checkNotNull passes a non-null value through and throws NullPointerException
    // with this message on null.
    return Preconditions.checkNotNull(
        module.provideGetMvpDefinitionUseCase(
            threadExecutor, postExecutionThread, apiCatalogueRepository, mvpDefinitionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
