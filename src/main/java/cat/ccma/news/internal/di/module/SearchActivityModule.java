/*
 * Builds the search screen's SearchItemsUseCase from a thread executor, a post-execution thread,
 * the API catalogue repository and the search repository, all passed in by the caller. The class
 * keeps no state, so each call builds the use case only from the arguments it receives.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.search.interactor.SearchItemsUseCase;
import cat.ccma.news.domain.search.repository.SearchRepository;
import cat.ccma.news.internal.di.PerActivity;

public class SearchActivityModule {

  /**
   * Although the method is marked PerActivity, its body builds a new use case on every call, so it
   * does no caching itself.
   */
  @PerActivity
  SearchItemsUseCase provideSearchItemsUseCase(ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread,
                                               ApiCatalogueRepository apiCatalogueRepository,
                                               SearchRepository searchRepository) {
    return new SearchItemsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
        searchRepository);
  }
}
