/*
 * Adapts the module's detail-item method to the javax.inject Provider interface. The module and
 * one Provider per dependency are fixed at construction. Each get() pulls one value from every
 * dependency Provider, in the order the module method declares them, and passes them with the
 * module to the static helper. The helper calls the module method and rejects a null result. The
 * static helper can also be called directly with ready values, bypassing the Providers.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.news.interactor.GetNewsDetailItemUseCase;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NewsDetailFragmentModule_ProvideGetNewsDetailItemUseCaseFactory implements Provider {
  private final NewsDetailFragmentModule module;

  /**
   * Dependency Providers are queried again on every get(), so whether the same executor or
   * repository comes back depends on how each Provider was built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider;

  public NewsDetailFragmentModule_ProvideGetNewsDetailItemUseCaseFactory(NewsDetailFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.audioVideoItemDetailsRepositoryProvider = audioVideoItemDetailsRepositoryProvider;
  }

  /**
   * Does exactly what the constructor does and checks none of its arguments for null.
   */
  public static NewsDetailFragmentModule_ProvideGetNewsDetailItemUseCaseFactory create(NewsDetailFragmentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
    return new NewsDetailFragmentModule_ProvideGetNewsDetailItemUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, newsRepositoryProvider, audioVideoItemDetailsRepositoryProvider);
  }

  public static GetNewsDetailItemUseCase provideGetNewsDetailItemUseCase(NewsDetailFragmentModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, NewsRepository newsRepository,
      AudioVideoItemDetailsRepository audioVideoItemDetailsRepository) {
    // Throws NullPointerException with this message if the module returned null, so callers never
    // receive a null use case; a null instance fails earlier, at the method call itself.
    return Preconditions.checkNotNull(instance.provideGetNewsDetailItemUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, newsRepository, audioVideoItemDetailsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetNewsDetailItemUseCase get() {
    // No caching happens here: because the module method uses new, each get() returns a fresh
    // GetNewsDetailItemUseCase built from freshly fetched dependencies.
    return provideGetNewsDetailItemUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), newsRepositoryProvider.get(), audioVideoItemDetailsRepositoryProvider.get());
  }
}
