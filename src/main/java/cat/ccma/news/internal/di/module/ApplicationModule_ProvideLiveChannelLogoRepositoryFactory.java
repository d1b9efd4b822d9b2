/*
 * Adapts the module's LiveChannelLogoRepository binding into a Provider: each get call obtains a
 * LiveChannelLogoDataRepository from the delegate provider, passes it through the module and
 * returns it typed as the domain interface.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.logo.repository.LiveChannelLogoDataRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLiveChannelLogoRepositoryFactory implements Provider<LiveChannelLogoRepository> {
  private final ApplicationModule module;

  private final Provider<LiveChannelLogoDataRepository> repositoryProvider;

  public ApplicationModule_ProvideLiveChannelLogoRepositoryFactory(ApplicationModule module, Provider<LiveChannelLogoDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveChannelLogoRepository get() {
    // No value is stored between calls, so instance sharing depends only on repositoryProvider.
    return provideLiveChannelLogoRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideLiveChannelLogoRepositoryFactory create(ApplicationModule module, Provider<LiveChannelLogoDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideLiveChannelLogoRepositoryFactory(module, repositoryProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException carrying the message rather than
   * being returned.
   */
  public static LiveChannelLogoRepository provideLiveChannelLogoRepository(ApplicationModule instance, LiveChannelLogoDataRepository repository) {
    return Preconditions.checkNotNull(instance.provideLiveChannelLogoRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
