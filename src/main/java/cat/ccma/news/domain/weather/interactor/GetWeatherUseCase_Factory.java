/*
 * Supplies GetWeatherUseCase instances for javax.inject-style injection. The constructor or create
 * stores one Provider per dependency. get pulls a value from each provider and builds a new use
 * case on every call. newInstance instead builds one from values the caller already holds.
 */
package cat.ccma.news.domain.weather.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so the covariant GetWeatherUseCase return of get carries the
 * only type information.
 */
public final class GetWeatherUseCase_Factory implements Provider {
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
  private final Provider<WeatherRepository> repositoryProvider;

  public GetWeatherUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider,
                                   Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                   Provider<WeatherRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static alternative to the constructor that wraps the same four providers.
   */
  public static GetWeatherUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                 Provider<PostExecutionThread> postExecutionThreadProvider,
                                                 Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                 Provider<WeatherRepository> repositoryProvider) {
    return new GetWeatherUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
  }

  /**
   * Skips the providers entirely and passes the given dependencies straight to the constructor.
   */
  public static GetWeatherUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, WeatherRepository repository) {
    return new GetWeatherUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
  }

  @Override
  public GetWeatherUseCase get() {
    // No caching here: two get calls give two separate use cases, each with its own serviceName
    // state. Whether the dependencies are shared depends on the providers.
    return new GetWeatherUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
  }
}
