/*
 * Adapts the module's mvpDefinitionRepository binding into a Provider<MvpDefinitionRepository>:
 * get takes a GetMvpDataRepository from the injected provider, hands it to the module and returns
 * the non-null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.mvp.repository.datasource.GetMvpDataRepository;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_MvpDefinitionRepositoryFactory implements Provider<MvpDefinitionRepository> {
  private final ApplicationModule module;

  private final Provider<GetMvpDataRepository> getMvpDataRepositoryProvider;

  public ApplicationModule_MvpDefinitionRepositoryFactory(ApplicationModule module, Provider<GetMvpDataRepository> getMvpDataRepositoryProvider) {
    this.module = module;
    this.getMvpDataRepositoryProvider = getMvpDataRepositoryProvider;
  }

  @Override
  public MvpDefinitionRepository get() {
    // The delegate provider is consulted on every call; this class stores only the module and that
    // provider, never a built repository.
    return mvpDefinitionRepository(module, getMvpDataRepositoryProvider.get());
  }

  public static ApplicationModule_MvpDefinitionRepositoryFactory create(ApplicationModule module, Provider<GetMvpDataRepository> getMvpDataRepositoryProvider) {
    return new ApplicationModule_MvpDefinitionRepositoryFactory(module, getMvpDataRepositoryProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module yields null.
   */
  public static MvpDefinitionRepository mvpDefinitionRepository(ApplicationModule instance, GetMvpDataRepository getMvpDataRepository) {
    return Preconditions.checkNotNull(instance.mvpDefinitionRepository(getMvpDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
