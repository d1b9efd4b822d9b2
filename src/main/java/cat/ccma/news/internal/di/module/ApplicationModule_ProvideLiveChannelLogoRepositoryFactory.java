package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.logo.repository.LiveChannelLogoDataRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;

import ic.a_2;

import oa.b_2;

/**
 * Supplies LiveChannelLogoRepository from the data repository behind repositoryProvider.
 */
public final class ApplicationModule_ProvideLiveChannelLogoRepositoryFactory implements a_2<LiveChannelLogoRepository> {
  private final ApplicationModule module;

  private final a_2<LiveChannelLogoDataRepository> repositoryProvider;

  public ApplicationModule_ProvideLiveChannelLogoRepositoryFactory(ApplicationModule module, a_2<LiveChannelLogoDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveChannelLogoRepository get() {
    // Fetches the data repository on every call, so any reuse comes from the provider, not from
    // this factory.
    return provideLiveChannelLogoRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideLiveChannelLogoRepositoryFactory create(ApplicationModule module, a_2<LiveChannelLogoDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideLiveChannelLogoRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold a LiveChannelLogoDataRepository.
   */
  public static LiveChannelLogoRepository provideLiveChannelLogoRepository(ApplicationModule instance, LiveChannelLogoDataRepository repository) {
    return b_2.c(instance.provideLiveChannelLogoRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
