/*
 * Builds the two use cases a news detail screen needs, each from a thread executor, a
 * post-execution thread, the API catalogue repository and the news repository. The detail-item use
 * case also takes the audio and video item details repository, while the home use case does not.
 * Each method only forwards its arguments to the use case constructor, so their order must match
 * that constructor. The companion factory classes call these methods and reject a null result.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.interactor.GetNewsDetailItemUseCase;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.PerFragment;

public class NewsDetailFragmentModule {

    @PerFragment
    GetNewsDetailItemUseCase provideGetNewsDetailItemUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                             ApiCatalogueRepository apiCatalogueRepository,
                                                             NewsRepository newsRepository,
                                                             AudioVideoItemDetailsRepository audioVideoItemDetailsRepository) {
        // Constructs a new use case on every call; this method keeps nothing between calls.
        return new GetNewsDetailItemUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, newsRepository, audioVideoItemDetailsRepository);
    }

    @PerFragment
    GetNewsHomeUseCase provideGetNewsHomeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                 ApiCatalogueRepository apiCatalogueRepository,
                                                 NewsRepository newsRepository) {
        return new GetNewsHomeUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, newsRepository);
    }

}
