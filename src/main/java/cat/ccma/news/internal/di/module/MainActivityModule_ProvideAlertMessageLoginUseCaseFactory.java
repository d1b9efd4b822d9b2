/*
 * Yields AlertMessageLoginUseCase objects on request. get() pulls one value from each of four
 * providers and hands them, with the stored MainActivityModule, to the static
 * provideAlertMessageLoginUseCase. That method calls the module's method of the same name and
 * rejects a null return. The factory stores only references, so each get() repeats the whole
 * chain.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds AlertMessageLoginUseCase instances through MainActivityModule. It holds the module and
 * four providers.
 */
public final class MainActivityModule_ProvideAlertMessageLoginUseCaseFactory
    implements Provider<AlertMessageLoginUseCase> {
  private final MainActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Source of the AlertMessageLoginRepository, the last of the four values fetched in get().
   */
  private final Provider<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider;

  /**
   * Keeps references only; neither the module nor any provider is null-checked, so such a mistake
   * appears at the first get().
   */
  public MainActivityModule_ProvideAlertMessageLoginUseCaseFactory(
      MainActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.alertMessageLoginRepositoryProvider = alertMessageLoginRepositoryProvider;
  }

  @Override
  public AlertMessageLoginUseCase get() {
    // Each call asks every provider once, in the order thread executor, post-execution thread,
    // catalogue repository, alert-message-login repository. It returns whatever the module builds
    // for that call; nothing is memoised.
    return provideAlertMessageLoginUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        alertMessageLoginRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static MainActivityModule_ProvideAlertMessageLoginUseCaseFactory create(
      MainActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider) {
    return new MainActivityModule_ProvideAlertMessageLoginUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        alertMessageLoginRepositoryProvider);
  }

  /**
   * Usable without building a factory; it forwards the four dependencies to
   * MainActivityModule.provideAlertMessageLoginUseCase in the same order.
   */
  public static AlertMessageLoginUseCase provideAlertMessageLoginUseCase(
      MainActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      AlertMessageLoginRepository alertMessageLoginRepository) {
    // A null result from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAlertMessageLoginUseCase(
            threadExecutor, postExecutionThread, apiCatalogueRepository, alertMessageLoginRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
