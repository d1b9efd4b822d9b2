/*
 * Turns a ShowDataRepository into ShowRepository via ApplicationModule.provideShowRepository;
 * get() looks up the data repository from its provider each time and relies on the static method
 * for the null check.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.show.repository.ShowDataRepository;
import cat.ccma.news.domain.show.repository.ShowRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideShowRepositoryFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Consulted lazily inside get(); constructing or creating the factory does not resolve it.
   */
  private final Provider<ShowDataRepository> repositoryProvider;

  public ApplicationModule_ProvideShowRepositoryFactory(
      ApplicationModule module, Provider<ShowDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShowRepository get() {
    return provideShowRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideShowRepositoryFactory create(
      ApplicationModule module, Provider<ShowDataRepository> repositoryProvider) {
    // Equivalent to the constructor, for callers that build factories statically.
    return new ApplicationModule_ProvideShowRepositoryFactory(module, repositoryProvider);
  }

  public static ShowRepository provideShowRepository(
      ApplicationModule instance, ShowDataRepository repository) {
    // Null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideShowRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
