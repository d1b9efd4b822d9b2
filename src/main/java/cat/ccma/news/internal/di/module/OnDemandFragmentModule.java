/*
 * Supplies the on-demand screen's objects: one use case built from the executors, the API
 * catalogue repository and the home repository, plus three AudioVideoAdapter instances. The
 * adapters differ only in the fixed string each passes to the constructor, so they share one type
 * and are told apart only by which method made them. Every method returns a new object per call.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.interactor.GetOnDemandItemsUseCase;
import cat.ccma.news.domain.home.repository.HomeRepository;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.view.adapter.AudioVideoAdapter;

public class OnDemandFragmentModule {

    @PerFragment
    GetOnDemandItemsUseCase provideGetOnDemandItemsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                           ApiCatalogueRepository apiCatalogueRepository,
                                                           HomeRepository homeRepository) {
        // Arguments go straight to the constructor in this order; the module adds no logic of its
        // own.
        return new GetOnDemandItemsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, homeRepository);
    }

    /**
     * The three adapter methods below all return AudioVideoAdapter. Each hard-codes its own
     * constructor string, and changing one affects only the adapter that method builds.
     */
    @PerFragment
    AudioVideoAdapter provideLastNewsAdapter() {
        return new AudioVideoAdapter("810237");
    }

    @PerFragment
    AudioVideoAdapter provideOnDemandVideosAdapter() {
        return new AudioVideoAdapter("810213");
    }

    @PerFragment
    AudioVideoAdapter provideOnDemandAudiosAdapter() {
        return new AudioVideoAdapter("810239");
    }
}
