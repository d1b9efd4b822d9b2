/*
 * Supplies ApiCatalogueRepository by taking an ApiCatalogueDataRepository from the delegate
 * provider on each get call and returning the module's null-checked result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.apidefinition.repository.ApiCatalogueDataRepository;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiCatalogueRepositoryFactory implements Provider<ApiCatalogueRepository> {
  private final ApplicationModule module;

  /**
   * The field name is generic, but it only yields ApiCatalogueDataRepository, the concrete type
   * the module binds to the interface.
   */
  private final Provider<ApiCatalogueDataRepository> repositoryProvider;

  public ApplicationModule_ProvideApiCatalogueRepositoryFactory(ApplicationModule module, Provider<ApiCatalogueDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApiCatalogueRepository get() {
    return provideApiCatalogueRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideApiCatalogueRepositoryFactory create(ApplicationModule module, Provider<ApiCatalogueDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideApiCatalogueRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Called by get with a freshly obtained repository, or directly by code that already has one; a
   * null module result raises NullPointerException with the message.
   */
  public static ApiCatalogueRepository provideApiCatalogueRepository(ApplicationModule instance, ApiCatalogueDataRepository repository) {
    return Preconditions.checkNotNull(instance.provideApiCatalogueRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
