/*
 * Builds the video detail screen's GetVideoItemUseCase from the shared thread executor,
 * post-execution thread and API catalogue repository plus an AudioVideoItemDetailsRepository. It
 * keeps no state between calls.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.PerFragment;

public class VideoDetailFragmentModule {

  /**
   * The method is named for public video details and marked PerFragment, but its body creates a
   * new GetVideoItemUseCase on every call. The factory calls it by this name, so a rename must
   * change the factory as well.
   */
  @PerFragment
  GetVideoItemUseCase provideGetPublicVideoDetailsUseCase(ThreadExecutor threadExecutor,
                                                          PostExecutionThread postExecutionThread,
                                                          ApiCatalogueRepository apiCatalogueRepository,
      AudioVideoItemDetailsRepository audioVideoItemDetailsRepository){
    return new GetVideoItemUseCase(threadExecutor, postExecutionThread,apiCatalogueRepository, audioVideoItemDetailsRepository);
  }
}
