/*
 * Exposes SplashActivityModule's service-status method as a Provider of GetServiceStatusUseCase.
 * The module and the four providers are fixed at construction. get() resolves each provider once
 * per call and hands the values to the static provideGetServiceStatusUseCase, which delegates to
 * the module and rejects null. create is an alternative to calling the constructor and behaves the
 * same way.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.serviceStatus.interactor.GetServiceStatusUseCase;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SplashActivityModule_ProvideGetServiceStatusUseCaseFactory implements Provider<GetServiceStatusUseCase> {
  private final SplashActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * This provider supplies the ServiceStatusRepository. It is read last on each get(), after the
   * catalogue repository.
   */
  private final Provider<ServiceStatusRepository> serviceStatusRepositoryProvider;

  public SplashActivityModule_ProvideGetServiceStatusUseCaseFactory(SplashActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<ServiceStatusRepository> serviceStatusRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.serviceStatusRepositoryProvider = serviceStatusRepositoryProvider;
  }

  @Override
  public GetServiceStatusUseCase get() {
    // Each call reads all four providers afresh in parameter order and then runs the module
    // method. No result is held between calls, so the factory does no reuse of its own.
    return provideGetServiceStatusUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), serviceStatusRepositoryProvider.get());
  }

  public static SplashActivityModule_ProvideGetServiceStatusUseCaseFactory create(
      SplashActivityModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<ServiceStatusRepository> serviceStatusRepositoryProvider) {
    return new SplashActivityModule_ProvideGetServiceStatusUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, serviceStatusRepositoryProvider);
  }

  public static GetServiceStatusUseCase provideGetServiceStatusUseCase(
      SplashActivityModule instance, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      ServiceStatusRepository servicesStatusRepository) {
    // The parameter is named servicesStatusRepository while the field is
    // serviceStatusRepositoryProvider. Only the position of the argument matters when it is passed
    // on. A null from the module makes checkNotNull throw a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideGetServiceStatusUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, servicesStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
