/*
 * Adapts the live-channels module method to the javax.inject Provider interface. The module and
 * five dependency Providers are fixed at construction. Each get() asks every Provider for a value,
 * in the module method's parameter order, and passes them with the module to the static helper.
 * That helper calls the module and rejects a null result. Because nothing is cached, each get()
 * returns a new use case.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OnLiveFragmentModule_ProvideGetLiveChannelsUseCaseFactory implements Provider {
  private final OnLiveFragmentModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Both repository Providers below are read on every get(), alongside the executor and catalogue
   * Providers.
   */
  private final Provider<LiveChannelRepository> liveChannelRepositoryProvider;

  private final Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider;

  public OnLiveFragmentModule_ProvideGetLiveChannelsUseCaseFactory(OnLiveFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<LiveChannelRepository> liveChannelRepositoryProvider,
      Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.liveChannelRepositoryProvider = liveChannelRepositoryProvider;
    this.liveChannelLogoRepositoryProvider = liveChannelLogoRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; no argument is checked here.
   */
  public static OnLiveFragmentModule_ProvideGetLiveChannelsUseCaseFactory create(
      OnLiveFragmentModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<LiveChannelRepository> liveChannelRepositoryProvider,
      Provider<LiveChannelLogoRepository> liveChannelLogoRepositoryProvider) {
    return new OnLiveFragmentModule_ProvideGetLiveChannelsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, liveChannelRepositoryProvider, liveChannelLogoRepositoryProvider);
  }

  public static GetLiveChannelsUseCase provideGetLiveChannelsUseCase(OnLiveFragmentModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      LiveChannelRepository liveChannelRepository,
      LiveChannelLogoRepository liveChannelLogoRepository) {
    // Throws NullPointerException with this message if the module returns null. A null instance
    // instead fails at the call itself, before the check runs.
    return Preconditions.checkNotNull(instance.provideGetLiveChannelsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, liveChannelRepository, liveChannelLogoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetLiveChannelsUseCase get() {
    // Each call fetches fresh values from all five Providers, so the dependencies the use case
    // receives are whatever those Providers return at that moment.
    return provideGetLiveChannelsUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), liveChannelRepositoryProvider.get(), liveChannelLogoRepositoryProvider.get());
  }
}
