package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import ic.a_2;

import oa.b_2;

/**
 * Builds AlertMessageLoginUseCase instances through MainActivityModule. It holds the module and
 * four a_2 providers.
 */
public final class MainActivityModule_ProvideAlertMessageLoginUseCaseFactory
    implements a_2<AlertMessageLoginUseCase> {
  private final MainActivityModule module;

  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * This provider supplies the fourth and last argument of the module method.
   */
  private final a_2<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider;

  public MainActivityModule_ProvideAlertMessageLoginUseCaseFactory(
      MainActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider) {
    // The constructor stores the references only. Providers are not queried until get() runs.
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.alertMessageLoginRepositoryProvider = alertMessageLoginRepositoryProvider;
  }

  @Override
  public AlertMessageLoginUseCase get() {
    // Each call fetches every dependency again and builds a new use case. The order is executor,
    // post-execution thread, catalogue repository, then alert repository.
    return provideAlertMessageLoginUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        alertMessageLoginRepositoryProvider.get());
  }

  /**
   * This forwards to the constructor with the arguments in unchanged order.
   */
  public static MainActivityModule_ProvideAlertMessageLoginUseCaseFactory create(
      MainActivityModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      a_2<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider) {
    return new MainActivityModule_ProvideAlertMessageLoginUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        alertMessageLoginRepositoryProvider);
  }

  /**
   * This is static, so the use case can be built from plain dependencies without a factory.
   */
  public static AlertMessageLoginUseCase provideAlertMessageLoginUseCase(
      MainActivityModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      AlertMessageLoginRepository alertMessageLoginRepository) {
    // The message states that provideAlertMessageLoginUseCase may not return null.
    return b_2.c(
        module.provideAlertMessageLoginUseCase(
            threadExecutor, postExecutionThread, apiCatalogueRepository, alertMessageLoginRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
