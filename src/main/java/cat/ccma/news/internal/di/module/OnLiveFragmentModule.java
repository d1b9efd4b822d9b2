/*
 * Builds the live-channels use case from the thread executor, the post-execution thread, the API
 * catalogue repository, the live channel repository and the live channel logo repository. The
 * method passes them to the constructor unchanged and in that order, and creates a new instance on
 * each call.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;
import cat.ccma.news.internal.di.PerFragment;

public class OnLiveFragmentModule {

    @PerFragment
    GetLiveChannelsUseCase provideGetLiveChannelsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                         ApiCatalogueRepository apiCatalogueRepository,
                                                         LiveChannelRepository liveChannelRepository,
                                                         LiveChannelLogoRepository liveChannelLogoRepository) {
        // Both the channel and logo repositories are needed here; the use case constructor takes
        // all five values.
        return new GetLiveChannelsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, liveChannelRepository, liveChannelLogoRepository);
    }
}
