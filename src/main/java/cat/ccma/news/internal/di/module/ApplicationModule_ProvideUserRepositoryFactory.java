/*
 * Resolves UserRepository from a UserDataRepository through
 * ApplicationModule.provideUserRepository; get() fetches the data repository from its provider and
 * delegates to the static method, which null-checks the answer.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.user.repository.UserDataRepository;
import cat.ccma.news.domain.user.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Held unresolved so the data repository is only requested when get() runs.
   */
  private final Provider<UserDataRepository> repositoryProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(
      ApplicationModule module, Provider<UserDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(
      ApplicationModule module, Provider<UserDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, repositoryProvider);
  }

  public static UserRepository provideUserRepository(
      ApplicationModule instance, UserDataRepository repository) {
    // Throws NullPointerException with this message if the module yields null; any other value is
    // passed through.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
