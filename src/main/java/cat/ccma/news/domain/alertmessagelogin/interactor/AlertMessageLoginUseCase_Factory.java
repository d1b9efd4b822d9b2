/*
 * Supplies AlertMessageLoginUseCase instances through the javax.inject Provider contract. It holds
 * one provider per constructor argument: the thread executor, the post-execution thread and the
 * two repositories. get resolves all four providers on each call and builds a new use case, while
 * newInstance builds one from values already at hand and create is a static shorthand for the
 * constructor.
 */
package cat.ccma.news.domain.alertmessagelogin.interactor;

import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class AlertMessageLoginUseCase_Factory implements Provider {

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider;

  /**
   * Providers are stored, not resolved, so the dependencies are only fetched when get is called.
   */
  public AlertMessageLoginUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider, Provider<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.alertMessageLoginRepositoryProvider = alertMessageLoginRepositoryProvider;
  }

  public static AlertMessageLoginUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider, Provider<AlertMessageLoginRepository> alertMessageLoginRepositoryProvider) {
    return new AlertMessageLoginUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, alertMessageLoginRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a use case without wrapping them in
   * providers.
   */
  public static AlertMessageLoginUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, AlertMessageLoginRepository alertMessageLoginRepository) {
    return new AlertMessageLoginUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, alertMessageLoginRepository);
  }

  @Override public AlertMessageLoginUseCase get() {
    // The providers are resolved in constructor argument order, and each call returns a fresh use
    // case rather than a shared one.
    return new AlertMessageLoginUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), alertMessageLoginRepositoryProvider.get());
  }
}
