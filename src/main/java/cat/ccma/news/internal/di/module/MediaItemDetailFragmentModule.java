/*
 * Builds GetMediaDetailsUseCase from the thread executor and post-execution thread plus three
 * repositories: the API catalogue, the audio/video item details and the parent video clip.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsUseCase;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;
import cat.ccma.news.internal.di.PerFragment;

public class MediaItemDetailFragmentModule {

  /**
   * Returns a new object on every call, passing the arguments to the constructor in the order
   * received; the class has no fields, so any instance gives the same result.
   */
  @PerFragment
  GetMediaDetailsUseCase provideGetMediaDetailsUseCase(final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread,
                                                       final ApiCatalogueRepository apiCatalogueRepository,
                                                       final AudioVideoItemDetailsRepository audioVideoItemDetailsRepository,
                                                       final ParentVideoClipRepository parentVideoClipRepository) {
    return new GetMediaDetailsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
        audioVideoItemDetailsRepository, parentVideoClipRepository);
  }

}
