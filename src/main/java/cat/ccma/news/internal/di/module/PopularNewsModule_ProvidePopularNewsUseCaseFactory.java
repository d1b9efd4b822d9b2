/*
 * Adapts the popular-news module method to the javax.inject Provider interface. The module and
 * four dependency Providers are stored once. Each get() fetches one value from each Provider and
 * hands them, with the module, to the static helper. The helper calls the module and throws if it
 * returns null. The helper is static and public, so it can be called with ready values and no
 * factory instance.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.interactor.GetPopularNewsUseCase;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PopularNewsModule_ProvidePopularNewsUseCaseFactory implements Provider {
  private final PopularNewsModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  /**
   * Supplies the last constructor argument; like the other Providers, it is asked again on every
   * get().
   */
  private final Provider<PopularNewsRepository> popularNewsRepositoryProvider;

  public PopularNewsModule_ProvidePopularNewsUseCaseFactory(PopularNewsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<PopularNewsRepository> popularNewsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.popularNewsRepositoryProvider = popularNewsRepositoryProvider;
  }

  public static PopularNewsModule_ProvidePopularNewsUseCaseFactory create(PopularNewsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<PopularNewsRepository> popularNewsRepositoryProvider) {
    // Same result as calling the constructor; arguments are not checked.
    return new PopularNewsModule_ProvidePopularNewsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, popularNewsRepositoryProvider);
  }

  public static GetPopularNewsUseCase providePopularNewsUseCase(PopularNewsModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository,
      PopularNewsRepository popularNewsRepository) {
    // Turns a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePopularNewsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, popularNewsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetPopularNewsUseCase get() {
    // Nothing is cached, so each call returns a new GetPopularNewsUseCase with freshly fetched
    // dependencies.
    return providePopularNewsUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), popularNewsRepositoryProvider.get());
  }
}
