/*
 * Builds LoadMoreAudioVideosUseCase objects for dependency injection. The factory keeps one
 * Provider for each of the use case's four constructor dependencies. On each get it resolves all
 * four and passes them to newInstance, which calls the public constructor. create is a static
 * shortcut that wraps the same four providers in a new factory.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import javax.inject.Provider;

public final class LoadMoreAudioVideosUseCase_Factory implements Provider {

    /**
     * Providers are held rather than their values, so each dependency is resolved again on every
     * get call. Whether instances share a dependency depends on what that provider returns.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private final Provider<ShowRepository> showRepositoryProvider;

    public LoadMoreAudioVideosUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            Provider<ShowRepository> showRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.showRepositoryProvider = showRepositoryProvider;
    }

    public static LoadMoreAudioVideosUseCase_Factory create(
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            Provider<ShowRepository> showRepositoryProvider) {
        return new LoadMoreAudioVideosUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider,
                apiCatalogueRepositoryProvider, showRepositoryProvider);
    }

    /**
     * Builds a use case from dependencies that are already resolved, bypassing the providers. get
     * relies on it, so both routes construct the object the same way.
     */
    public static LoadMoreAudioVideosUseCase newInstance(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository,
            ShowRepository showRepository) {
        return new LoadMoreAudioVideosUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
                showRepository);
    }

    @Override
    public LoadMoreAudioVideosUseCase get() {
        // Resolves providers in constructor-argument order: thread executor, post-execution
        // thread, catalogue repository, show repository. Each call yields a new use case, so the
        // itemId, broadBandCr and page fields of one result are never overwritten through another.
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                apiCatalogueRepositoryProvider.get(), showRepositoryProvider.get());
    }
}
