package cat.ccma.news.domain.weather.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.weather.repository.WeatherRepository;

import ic.a_2;

/**
 * Every get() builds a fresh GetWeatherUseCase, pulling each dependency from its provider at that
 * moment; no instance is cached.
 */
public final class GetWeatherUseCase_Factory implements a_2 {
  private final a_2<ThreadExecutor> threadExecutorProvider;
  private final a_2<PostExecutionThread> postExecutionThreadProvider;
  private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
  private final a_2<WeatherRepository> repositoryProvider;

  /**
   * Providers are only stored here. Nothing is resolved until get() is called.
   */
  public GetWeatherUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider,
                                   a_2<PostExecutionThread> postExecutionThreadProvider,
                                   a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                   a_2<WeatherRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetWeatherUseCase_Factory create(a_2<ThreadExecutor> threadExecutorProvider,
                                                 a_2<PostExecutionThread> postExecutionThreadProvider,
                                                 a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                 a_2<WeatherRepository> repositoryProvider) {
    return new GetWeatherUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
  }

  /**
   * Skips the providers for callers that already hold all four dependencies.
   */
  public static GetWeatherUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, WeatherRepository repository) {
    return new GetWeatherUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
  }

  @Override
  public GetWeatherUseCase get() {
    return new GetWeatherUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
  }
}
