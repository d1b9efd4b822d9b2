/*
 * Adapts the module's home method to the javax.inject Provider interface. The module and four
 * dependency Providers are stored once. Each get() fetches one value from each Provider and hands
 * them, with the module, to the static helper. That helper calls the module method and throws if
 * it returns null. Unlike the detail-item factory, this one has no audio and video repository.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.news.repository.NewsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NewsDetailFragmentModule_ProvideGetNewsHomeUseCaseFactory implements Provider {
  private final NewsDetailFragmentModule module;

  /**
   * Every get() reads each of these Providers again; this class never stores the values it
   * receives.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailFragmentModule_ProvideGetNewsHomeUseCaseFactory(NewsDetailFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static NewsDetailFragmentModule_ProvideGetNewsHomeUseCaseFactory create(NewsDetailFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailFragmentModule_ProvideGetNewsHomeUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, newsRepositoryProvider);
  }

  /**
   * Lets callers with ready-made dependencies skip the Providers. A null result from the module
   * becomes a NullPointerException carrying the message below.
   */
  public static GetNewsHomeUseCase provideGetNewsHomeUseCase(NewsDetailFragmentModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, NewsRepository newsRepository) {
    return Preconditions.checkNotNull(instance.provideGetNewsHomeUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, newsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetNewsHomeUseCase get() {
    // Arguments are passed in the module method's parameter order: executor, post-execution
    // thread, catalogue repository, news repository.
    return provideGetNewsHomeUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), newsRepositoryProvider.get());
  }
}
