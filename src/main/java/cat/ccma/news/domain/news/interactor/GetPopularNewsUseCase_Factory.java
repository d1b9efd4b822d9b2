/*
 * Supplies GetPopularNewsUseCase instances for dependency injection through one
 * javax.inject.Provider per constructor argument. Each get() pulls a value from every Provider and
 * builds a new use case from them. create() only wraps the Providers, while newInstance() builds
 * straight from ready values, so every path ends in the same constructor.
 */
package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;

import javax.inject.Provider;

public final class GetPopularNewsUseCase_Factory implements Provider<GetPopularNewsUseCase> {
  /**
   * The four Provider fields are set once at construction and never replaced, and their order
   * matches the use case constructor's parameter order.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<PopularNewsRepository> repositoryProvider;

  public GetPopularNewsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<PopularNewsRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPopularNewsUseCase get() {
    // A new use case is built on every call and none is cached. The Provider instances are asked
    // in constructor order: executor, post-execution thread, catalogue, then popular-news
    // repository.
    return new GetPopularNewsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiCatalogueRepositoryProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Stores the four Provider instances without calling them; nothing is fetched until get() runs.
   */
  public static GetPopularNewsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<PopularNewsRepository> repositoryProvider) {
    // Equivalent to calling the constructor directly, since it adds no checks of its own.
    return new GetPopularNewsUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiCatalogueRepositoryProvider,
        repositoryProvider);
  }

  /** Proxies {@link GetPopularNewsUseCase#GetPopularNewsUseCase}. */
  public static GetPopularNewsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      PopularNewsRepository repository) {
    // Takes ready values instead of Provider instances, yet it still goes through the same constructor
    // checks as get().
    return new GetPopularNewsUseCase(
        threadExecutor,
        postExecutionThread,
        apiCatalogueRepository,
        repository);
  }
}
