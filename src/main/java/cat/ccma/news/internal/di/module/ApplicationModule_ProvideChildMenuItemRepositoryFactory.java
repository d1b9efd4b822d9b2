/*
 * Exposes the module's ChildMenuItemRepository binding as a javax.inject Provider: get resolves a
 * ChildMenuItemDataRepository from the injected provider, passes it to the module and returns the
 * non-null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.menu.repository.ChildMenuItemDataRepository;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideChildMenuItemRepositoryFactory implements Provider<ChildMenuItemRepository> {
  private final ApplicationModule module;

  private final Provider<ChildMenuItemDataRepository> repositoryProvider;

  public ApplicationModule_ProvideChildMenuItemRepositoryFactory(ApplicationModule module, Provider<ChildMenuItemDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChildMenuItemRepository get() {
    // The repository is fetched from repositoryProvider at call time, so this class caches nothing
    // between calls.
    return provideChildMenuItemRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideChildMenuItemRepositoryFactory create(ApplicationModule module, Provider<ChildMenuItemDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideChildMenuItemRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static path shared with get; Preconditions.checkNotNull returns the value or throws
   * NullPointerException with the message.
   */
  public static ChildMenuItemRepository provideChildMenuItemRepository(ApplicationModule instance, ChildMenuItemDataRepository repository) {
    return Preconditions.checkNotNull(instance.provideChildMenuItemRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
