/*
 * Supplies HomeRepository by fetching a HomeDataRepository from its provider and returning the
 * module's null-checked binding of it to the interface.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.home.repository.HomeDataRepository;
import cat.ccma.news.domain.home.repository.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHomeRepositoryFactory implements Provider<HomeRepository> {
  private final ApplicationModule module;

  /**
   * Consulted on every get call rather than once at construction, so this factory keeps no
   * repository of its own.
   */
  private final Provider<HomeDataRepository> repositoryProvider;

  public ApplicationModule_ProvideHomeRepositoryFactory(ApplicationModule module, Provider<HomeDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeRepository get() {
    return provideHomeRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideHomeRepositoryFactory create(ApplicationModule module, Provider<HomeDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideHomeRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with the message if the module returns null; otherwise the
   * argument comes back typed as HomeRepository.
   */
  public static HomeRepository provideHomeRepository(ApplicationModule instance, HomeDataRepository repository) {
    return Preconditions.checkNotNull(instance.provideHomeRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
