/*
 * Builds GetChildMenuItemUseCase instances for a dependency injection graph. It keeps one provider
 * per constructor argument. On each get call it asks every provider for a value and passes all
 * four to the constructor, so each call yields a new use case. The static create and newInstance
 * let callers build the factory or the use case directly.
 */
package cat.ccma.news.domain.menu.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;

import javax.inject.Provider;

public final class GetChildMenuItemUseCase_Factory implements Provider {
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ChildMenuItemRepository> repositoryProvider;
  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  public GetChildMenuItemUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChildMenuItemRepository> repositoryProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
  }

  /**
   * Static alternative to the constructor that only forwards the four providers.
   */
  public static GetChildMenuItemUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChildMenuItemRepository> repositoryProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
    return new GetChildMenuItemUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider,
        repositoryProvider, apiCatalogueRepositoryProvider);
  }

  /**
   * Builds the use case from values that are already resolved, without using any provider.
   */
  public static GetChildMenuItemUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ChildMenuItemRepository repository,
      ApiCatalogueRepository apiCatalogueRepository) {
    return new GetChildMenuItemUseCase(threadExecutor, postExecutionThread, repository,
        apiCatalogueRepository);
  }

  /**
   * The providers are queried in constructor argument order. Whether their values are shared or
   * fresh depends on each provider, not on this factory.
   */
  @Override
  public GetChildMenuItemUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
        repositoryProvider.get(), apiCatalogueRepositoryProvider.get());
  }
}
