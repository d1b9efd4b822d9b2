/*
 * Supplies LoadMoreClipsUseCase objects for dependency injection. Four providers, one per
 * constructor dependency, are stored at construction. get resolves each of them and passes the
 * results to newInstance. Because the use case's constructor is protected, this factory must stay
 * in the same package as LoadMoreClipsUseCase for newInstance to compile.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import javax.inject.Provider;

public final class LoadMoreClipsUseCase_Factory implements Provider {

    /**
     * Provider fields are queried anew on each get rather than cached. Any sharing of executors or
     * repositories between use cases is decided by the providers themselves.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private final Provider<ShowRepository> showRepositoryProvider;

    public LoadMoreClipsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                        Provider<PostExecutionThread> postExecutionThreadProvider,
                                        Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                        Provider<ShowRepository> showRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.showRepositoryProvider = showRepositoryProvider;
    }

    /**
     * Static alternative to the constructor. It takes the same four providers and stores them
     * unchanged.
     */
    public static LoadMoreClipsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                      Provider<PostExecutionThread> postExecutionThreadProvider,
                                                      Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                      Provider<ShowRepository> showRepositoryProvider) {
        return new LoadMoreClipsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider,
                apiCatalogueRepositoryProvider, showRepositoryProvider);
    }

    /**
     * Calls the protected constructor directly with already-resolved dependencies. This works only
     * because the factory is in the same package.
     */
    public static LoadMoreClipsUseCase newInstance(ThreadExecutor threadExecutor,
                                                   PostExecutionThread postExecutionThread,
                                                   ApiCatalogueRepository apiCatalogueRepository,
                                                   ShowRepository showRepository) {
        return new LoadMoreClipsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
                showRepository);
    }

    @Override
    public LoadMoreClipsUseCase get() {
        // Every call builds a separate use case, so the page and itemId stored by one instance's
        // execute never leak into another instance. Providers are resolved in the order the
        // constructor parameters are declared.
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                apiCatalogueRepositoryProvider.get(), showRepositoryProvider.get());
    }
}
