/*
 * Wraps the module's on-demand items method as a javax.inject Provider. The module and four
 * dependency Providers are captured once. On each get() the factory pulls one value from each
 * Provider, in constructor order, and the static helper calls the module and rejects a null
 * result. The helper is public and static, so code holding the dependencies can call it without a
 * factory instance.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.interactor.GetOnDemandItemsUseCase;
import cat.ccma.news.domain.home.repository.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OnDemandFragmentModule_ProvideGetOnDemandItemsUseCaseFactory implements Provider {
  private final OnDemandFragmentModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Feeds the final parameter of the module method; each get() asks it again.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  public OnDemandFragmentModule_ProvideGetOnDemandItemsUseCaseFactory(OnDemandFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static OnDemandFragmentModule_ProvideGetOnDemandItemsUseCaseFactory create(OnDemandFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    // Same effect as calling the constructor; no argument is checked here.
    return new OnDemandFragmentModule_ProvideGetOnDemandItemsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, homeRepositoryProvider);
  }

  public static GetOnDemandItemsUseCase provideGetOnDemandItemsUseCase(OnDemandFragmentModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, HomeRepository homeRepository) {
    // A null returned by the module triggers a NullPointerException with this message, so a null
    // use case is never returned from this factory.
    return Preconditions.checkNotNull(instance.provideGetOnDemandItemsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, homeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetOnDemandItemsUseCase get() {
    // Each call yields a new GetOnDemandItemsUseCase, since the module constructs one per call and
    // this factory caches nothing.
    return provideGetOnDemandItemsUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), homeRepositoryProvider.get());
  }
}
