/*
 * Provides a ParentVideoClipRepository built by ApplicationModule.provideParentVideoClipRepository
 * from a ParentVideoClipDataRepository. The factory holds the module and the data-repository
 * provider, both fixed at construction; each get() pulls one data repository and routes it through
 * the static, null-checked provide method.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.videoDetails.repository.datasource.cloud.ParentVideoClipDataRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideParentVideoClipRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<ParentVideoClipDataRepository> parentVideoClipDataRepositoryProvider;

  public ApplicationModule_ProvideParentVideoClipRepositoryFactory(
      ApplicationModule module,
      Provider<ParentVideoClipDataRepository> parentVideoClipDataRepositoryProvider) {
    this.module = module;
    this.parentVideoClipDataRepositoryProvider = parentVideoClipDataRepositoryProvider;
  }

  @Override
  public ParentVideoClipRepository get() {
    return provideParentVideoClipRepository(module, parentVideoClipDataRepositoryProvider.get());
  }

  /**
   * Same result as calling the constructor; it adds no caching of its own.
   */
  public static ApplicationModule_ProvideParentVideoClipRepositoryFactory create(
      ApplicationModule module,
      Provider<ParentVideoClipDataRepository> parentVideoClipDataRepositoryProvider) {
    return new ApplicationModule_ProvideParentVideoClipRepositoryFactory(module, parentVideoClipDataRepositoryProvider);
  }

  public static ParentVideoClipRepository provideParentVideoClipRepository(
      ApplicationModule instance, ParentVideoClipDataRepository parentVideoClipDataRepository) {
    // A null result from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideParentVideoClipRepository(parentVideoClipDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
