/*
 * Builds GetLiveChannelsUseCase instances from javax.inject Provider objects for the thread
 * executor, the post-execution thread and three repositories. The constructor and create only keep
 * the providers. get resolves all five on each call and constructs a new use case, whose
 * constructor rejects any null repository. newInstance skips the providers and takes resolved
 * dependencies. Each path ends in the same constructor, so the density default of "xxhdpi" applies
 * to every instance.
 */
package cat.ccma.news.domain.live.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;

import javax.inject.Provider;

public final class GetLiveChannelsUseCase_Factory implements Provider<GetLiveChannelsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<LiveChannelRepository> liveChannelRepositoryProvider;

  private final Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until get runs.
   */
  public GetLiveChannelsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<LiveChannelRepository> liveChannelRepositoryProvider,
      Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.liveChannelRepositoryProvider = liveChannelRepositoryProvider;
    this.liveChannelLogoRepositoryProvider = liveChannelLogoRepositoryProvider;
  }

  @Override
  public GetLiveChannelsUseCase get() {
    // Every call resolves all five providers again and returns a new use case. A null repository
    // from a provider makes this throw IllegalArgumentException through checkRepository.
    return new GetLiveChannelsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        liveChannelRepositoryProvider.get(),
        liveChannelLogoRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only wraps the given providers.
   */
  public static GetLiveChannelsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<LiveChannelRepository> liveChannelRepositoryProvider,
      Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider) {
    return new GetLiveChannelsUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        liveChannelRepositoryProvider,
        liveChannelLogoRepositoryProvider);
  }

  /**
   * Builds one use case from already resolved dependencies, running the same null checks as get.
   */
  public static GetLiveChannelsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      LiveChannelRepository liveChannelRepository,
      LiveChannelLogoRepository liveChannelLogoRepository) {
    return new GetLiveChannelsUseCase(
        threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        liveChannelRepository,
        liveChannelLogoRepository);
  }
}
