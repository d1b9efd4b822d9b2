/*
 * Turns a LiveChannelDataRepository into the LiveChannelRepository interface by passing it through
 * ApplicationModule.provideLiveChannelRepository. Both get() and the static
 * provideLiveChannelRepository end in the same null-checked module call, so a null from the module
 * fails right here.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.live.repository.LiveChannelDataRepository;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLiveChannelRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<LiveChannelDataRepository> repositoryProvider;

  public ApplicationModule_ProvideLiveChannelRepositoryFactory(
      ApplicationModule module, Provider<LiveChannelDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveChannelRepository get() {
    // Asks repositoryProvider for a data repository on every call; whether that is a new object or
    // a shared one is up to that provider.
    return provideLiveChannelRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideLiveChannelRepositoryFactory create(
      ApplicationModule module, Provider<LiveChannelDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideLiveChannelRepositoryFactory(module, repositoryProvider);
  }

  public static LiveChannelRepository provideLiveChannelRepository(
      ApplicationModule instance, LiveChannelDataRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideLiveChannelRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
