/*
 * Provider that builds a GetNewsDetailItemUseCase from five providers, one per constructor
 * argument. create wraps the given providers in a factory, newInstance builds a use case from
 * ready values, and get pulls one value from each provider in constructor order. Every get returns
 * a new use case, so the serviceName and id fields that execute stores are never shared between
 * two instances obtained from it.
 */
package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import javax.inject.Provider;

public final class GetNewsDetailItemUseCase_Factory implements Provider {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Supplies the NewsRepository passed as the constructor's fourth argument.
   */
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider;

  public GetNewsDetailItemUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> repositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.audioVideoItemDetailsRepositoryProvider = audioVideoItemDetailsRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; it only holds the providers, so nothing is resolved until get
   * runs.
   */
  public static GetNewsDetailItemUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> repositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
    return new GetNewsDetailItemUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        repositoryProvider,
        audioVideoItemDetailsRepositoryProvider);
  }

  /**
   * Builds the use case directly from values, without providers; the arguments go to the
   * constructor in the same order.
   */
  public static GetNewsDetailItemUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      NewsRepository newsRepository,
      AudioVideoItemDetailsRepository audioVideoItemDetailsRepository) {
    return new GetNewsDetailItemUseCase(
        threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        newsRepository,
        audioVideoItemDetailsRepository);
  }

  /**
   * Each call asks every provider again, so whether the repositories are shared depends on those
   * providers, while the use case itself is always newly created.
   */
  @Override
  public GetNewsDetailItemUseCase get() {
    return new GetNewsDetailItemUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        repositoryProvider.get(),
        audioVideoItemDetailsRepositoryProvider.get());
  }
}
