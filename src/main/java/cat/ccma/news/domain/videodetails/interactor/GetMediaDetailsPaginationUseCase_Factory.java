/*
 * Supplies GetMediaDetailsPaginationUseCase instances for javax.inject-style injection from four
 * dependency providers.
 */
package cat.ccma.news.domain.videodetails.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import javax.inject.Provider;

/**
 * The raw Provider type is narrowed by get, whose return type is the concrete use case.
 */
public final class GetMediaDetailsPaginationUseCase_Factory implements Provider {
  /**
   * The four providers are stored unresolved and queried only when get runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider;

  public GetMediaDetailsPaginationUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.parentVideoClipRepositoryProvider = parentVideoClipRepositoryProvider;
  }

  /**
   * Wraps the given providers without calling them.
   */
  public static GetMediaDetailsPaginationUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
    return new GetMediaDetailsPaginationUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, parentVideoClipRepositoryProvider);
  }

  /**
   * Builds a use case directly from resolved dependencies, with no providers involved.
   */
  public static GetMediaDetailsPaginationUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      ParentVideoClipRepository parentVideoClipRepository) {
    return new GetMediaDetailsPaginationUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, parentVideoClipRepository);
  }

  @Override
  public GetMediaDetailsPaginationUseCase get() {
    // Each call queries every provider again and returns a new use case. Instances are therefore
    // not shared, which matters because each instance keeps per-request state in fields.
    return new GetMediaDetailsPaginationUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), parentVideoClipRepositoryProvider.get());
  }
}
