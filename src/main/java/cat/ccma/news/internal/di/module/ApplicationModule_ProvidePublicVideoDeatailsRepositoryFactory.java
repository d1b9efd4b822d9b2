/*
 * Builds the AudioVideoItemDetailsRepository from an AudioVideoDetailsDataRepository via
 * ApplicationModule.providePublicVideoDeatailsRepository. The factory keeps the module and a
 * provider of the data repository; get() fetches one and delegates to the static method, which
 * null-checks the module's answer.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.videoDetails.repository.AudioVideoDetailsDataRepository;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePublicVideoDeatailsRepositoryFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Queried on each get(), so the scoping of the data repository is decided by whoever supplies
   * this provider.
   */
  private final Provider<AudioVideoDetailsDataRepository> repositoryProvider;

  public ApplicationModule_ProvidePublicVideoDeatailsRepositoryFactory(
      ApplicationModule module,
      Provider<AudioVideoDetailsDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AudioVideoItemDetailsRepository get() {
    return providePublicVideoDeatailsRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_ProvidePublicVideoDeatailsRepositoryFactory create(
      ApplicationModule module,
      Provider<AudioVideoDetailsDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvidePublicVideoDeatailsRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Callable without a factory instance; any module and data repository pair yields a non-null
   * AudioVideoItemDetailsRepository or a NullPointerException.
   */
  public static AudioVideoItemDetailsRepository providePublicVideoDeatailsRepository(
      ApplicationModule instance, AudioVideoDetailsDataRepository repository) {
    return Preconditions.checkNotNull(
        instance.providePublicVideoDeatailsRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
