/*
 * Presents VideoDetailFragmentModule's video-item method as a Provider of GetVideoItemUseCase. The
 * module and four providers are captured at construction. get() pulls one value from each provider
 * and passes them to the static provideGetPublicVideoDetailsUseCase, which invokes the module and
 * rejects a null result. The static create method offers the same construction as the constructor,
 * and the static provide method serves callers that already hold the dependencies.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VideoDetailFragmentModule_ProvideGetPublicVideoDetailsUseCaseFactory implements Provider<GetVideoItemUseCase> {
  private final VideoDetailFragmentModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * This provider supplies the AudioVideoItemDetailsRepository, which is passed last to the
   * module.
   */
  private final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider;

  public VideoDetailFragmentModule_ProvideGetPublicVideoDetailsUseCaseFactory(
      VideoDetailFragmentModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.audioVideoItemDetailsRepositoryProvider = audioVideoItemDetailsRepositoryProvider;
  }

  @Override
  public GetVideoItemUseCase get() {
    // The providers are asked in order: executor, post-execution thread, catalogue, then the
    // audio-video repository. Each call repeats this, so each get() produces its own use case
    // unless the module returns a shared one.
    return provideGetPublicVideoDetailsUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), audioVideoItemDetailsRepositoryProvider.get());
  }

  public static VideoDetailFragmentModule_ProvideGetPublicVideoDetailsUseCaseFactory create(
      VideoDetailFragmentModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
    return new VideoDetailFragmentModule_ProvideGetPublicVideoDetailsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, audioVideoItemDetailsRepositoryProvider);
  }

  public static GetVideoItemUseCase provideGetPublicVideoDetailsUseCase(
      VideoDetailFragmentModule instance, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      AudioVideoItemDetailsRepository audioVideoItemDetailsRepository) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideGetPublicVideoDetailsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, audioVideoItemDetailsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
