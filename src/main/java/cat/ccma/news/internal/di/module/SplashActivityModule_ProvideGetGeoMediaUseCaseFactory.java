/*
 * Wraps SplashActivityModule's geolocation method as a Provider of GetGeolocationUseCase. The
 * constructor keeps the module and four dependency providers. On each get(), the class reads the
 * current value from every provider and passes them through the static provideGetGeoMediaUseCase,
 * which calls the module and throws if it returns null. create and the constructor produce the
 * same result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.interactor.GetGeolocationUseCase;
import cat.ccma.news.domain.live.repository.GeolocationRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SplashActivityModule_ProvideGetGeoMediaUseCaseFactory implements Provider<GetGeolocationUseCase> {
  private final SplashActivityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * This provider supplies the GeolocationRepository, which is the last argument the module
   * receives.
   */
  private final Provider<GeolocationRepository> repositoryProvider;

  public SplashActivityModule_ProvideGetGeoMediaUseCaseFactory(SplashActivityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<GeolocationRepository> repositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGeolocationUseCase get() {
    // The providers are queried in parameter order, from the executor to the geolocation
    // repository, each time get() runs. Because the factory keeps no result, repeated calls build
    // separate use cases.
    return provideGetGeoMediaUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
  }

  public static SplashActivityModule_ProvideGetGeoMediaUseCaseFactory create(
      SplashActivityModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<GeolocationRepository> repositoryProvider) {
    return new SplashActivityModule_ProvideGetGeoMediaUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
  }

  public static GetGeolocationUseCase provideGetGeoMediaUseCase(SplashActivityModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, GeolocationRepository geolocationRepository) {
    // A null from the module becomes a NullPointerException carrying the given message, so this
    // method returns a value or throws, never null.
    return Preconditions.checkNotNull(instance.provideGetGeoMediaUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, geolocationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
