/*
 * Delivers a GetMediaDetailsUseCase for each get(). get() reads one value from each of five
 * dependency providers and passes them, with the stored MediaItemDetailFragmentModule, to the
 * static provideGetMediaDetailsUseCase. That method forwards them to the module and turns a null
 * result into an exception. create offers a static way to build the factory. Because only
 * references are stored, every get() fetches all dependencies again and asks the module for a new
 * result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsUseCase;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds GetMediaDetailsUseCase instances through MediaItemDetailFragmentModule. It holds the
 * module and five providers, the most of any factory here.
 */
public final class MediaItemDetailFragmentModule_ProvideGetMediaDetailsUseCaseFactory
    implements Provider<GetMediaDetailsUseCase> {
  /**
   * Receives every build request; the factory contributes only the dependency lookup and the null
   * check.
   */
  private final MediaItemDetailFragmentModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider;

  /**
   * Last of the five dependency providers; its value becomes the final constructor argument of
   * GetMediaDetailsUseCase through the module.
   */
  private final Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider;

  /**
   * Stores each reference once in a final field; no argument is checked, so a null module or
   * provider surfaces as a NullPointerException on the first get().
   */
  public MediaItemDetailFragmentModule_ProvideGetMediaDetailsUseCaseFactory(
      MediaItemDetailFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider,
      Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.audioVideoItemDetailsRepositoryProvider = audioVideoItemDetailsRepositoryProvider;
    this.parentVideoClipRepositoryProvider = parentVideoClipRepositoryProvider;
  }

  @Override
  public GetMediaDetailsUseCase get() {
    // The five provider calls run left to right in field order, once each per get(): thread
    // executor, post-execution thread, catalogue, item details, parent clip. Nothing is cached
    // between calls.
    return provideGetMediaDetailsUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        audioVideoItemDetailsRepositoryProvider.get(),
        parentVideoClipRepositoryProvider.get());
  }

  /**
   * Same result as the constructor, with the arguments passed in the same order.
   */
  public static MediaItemDetailFragmentModule_ProvideGetMediaDetailsUseCaseFactory create(
      MediaItemDetailFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider,
      Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
    return new MediaItemDetailFragmentModule_ProvideGetMediaDetailsUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        audioVideoItemDetailsRepositoryProvider,
        parentVideoClipRepositoryProvider);
  }

  /**
   * Callable without a factory when all five dependencies are already at hand; they reach the
   * module method in the declared order.
   */
  public static GetMediaDetailsUseCase provideGetMediaDetailsUseCase(
      MediaItemDetailFragmentModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      AudioVideoItemDetailsRepository audioVideoItemDetailsRepository,
      ParentVideoClipRepository parentVideoClipRepository) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
    // message below instead of returning it.
    return Preconditions.checkNotNull(
        module.provideGetMediaDetailsUseCase(
            threadExecutor,
            postExecutionThread,
            apiCatalogueRepository,
            audioVideoItemDetailsRepository,
            parentVideoClipRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
