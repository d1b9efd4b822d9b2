/*
 * Builds GetBreakingNewsUseCase instances from javax.inject Provider objects for its four
 * dependencies. The constructor and create only hold the providers, get calls each one and passes
 * the results to the use case constructor, and newInstance takes the dependencies directly. Any
 * null repository makes the use case constructor throw.
 */
package cat.ccma.news.domain.live.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.live.repository.BreakingNewsRepository;

import javax.inject.Provider;

public final class GetBreakingNewsUseCase_Factory implements Provider<GetBreakingNewsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<BreakingNewsRepository> breakingNewsRepositoryProvider;

  public GetBreakingNewsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<BreakingNewsRepository> breakingNewsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.breakingNewsRepositoryProvider = breakingNewsRepositoryProvider;
  }

  @Override
  public GetBreakingNewsUseCase get() {
    // Each get asks all four providers again and constructs a new use case. Whether the
    // dependencies are shared between calls depends only on what the providers return.
    return new GetBreakingNewsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        breakingNewsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only wraps the providers and calls none of them.
   */
  public static GetBreakingNewsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<BreakingNewsRepository> breakingNewsRepositoryProvider) {
    return new GetBreakingNewsUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        breakingNewsRepositoryProvider);
  }

  /**
   * Skips the providers entirely. Callers that already hold the dependencies get one new use case
   * with the same null checks as get.
   */
  public static GetBreakingNewsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      BreakingNewsRepository breakingNewsRepository) {
    return new GetBreakingNewsUseCase(
        threadExecutor, postExecutionThread, apiCatalogueRepository, breakingNewsRepository);
  }
}
