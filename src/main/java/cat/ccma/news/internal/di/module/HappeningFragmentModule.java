/*
 * Builds a GetUrlUseCase from a thread executor, a post-execution thread and an
 * ApiCatalogueRepository; the method is marked PerFragment.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.internal.di.PerFragment;

public class HappeningFragmentModule {
    @PerFragment GetUrlUseCase provideGetUrlUseCase(ThreadExecutor threadExecutor,
        PostExecutionThread postExecutionThread,
        ApiCatalogueRepository apiCatalogueRepository) {
        // Each call makes a new GetUrlUseCase; no instance is cached in this class.
        return new GetUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository);
    }
}
