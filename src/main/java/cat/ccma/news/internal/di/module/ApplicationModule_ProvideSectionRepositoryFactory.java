/*
 * Provides SectionRepository by passing a SectionDataRepository, obtained from the stored provider
 * on each get(), to ApplicationModule.provideSectionRepository and null-checking what comes back.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.section.repository.SectionDataRepository;
import cat.ccma.news.domain.section.repository.SectionRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSectionRepositoryFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Not resolved at construction; each get() asks it again, so one factory can serve several
   * lookups without holding a repository itself.
   */
  private final Provider<SectionDataRepository> repositoryProvider;

  public ApplicationModule_ProvideSectionRepositoryFactory(
      ApplicationModule module, Provider<SectionDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SectionRepository get() {
    return provideSectionRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvideSectionRepositoryFactory create(
      ApplicationModule module, Provider<SectionDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideSectionRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Used by get() and open to direct callers; both routes apply the same non-null check.
   */
  public static SectionRepository provideSectionRepository(
      ApplicationModule instance, SectionDataRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideSectionRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
