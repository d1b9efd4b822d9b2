/*
 * Builds the popular-news use case from the thread executor, the post-execution thread, the API
 * catalogue repository and the popular news repository. It passes them to the constructor
 * unchanged and in that order, creating a new instance on each call.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.interactor.GetPopularNewsUseCase;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;
import cat.ccma.news.internal.di.PerFragment;

public class PopularNewsModule {

    @PerFragment
    GetPopularNewsUseCase providePopularNewsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                    ApiCatalogueRepository apiCatalogueRepository, PopularNewsRepository popularNewsRepository) {
        return new GetPopularNewsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, popularNewsRepository);
    }

}
