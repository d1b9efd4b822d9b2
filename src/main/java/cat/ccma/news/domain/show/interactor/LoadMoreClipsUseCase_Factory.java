package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import ic.a_2;

/**
 * Builds LoadMoreClipsUseCase instances from four dependency fields that are fixed at
 * construction.
 */
public final class LoadMoreClipsUseCase_Factory implements a_2 {

    private final a_2<ThreadExecutor> threadExecutorProvider;

    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private final a_2<ShowRepository> showRepositoryProvider;

    public LoadMoreClipsUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider,
                                        a_2<PostExecutionThread> postExecutionThreadProvider,
                                        a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                        a_2<ShowRepository> showRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.showRepositoryProvider = showRepositoryProvider;
    }

    /**
     * Only forwards to the constructor, so the arguments keep the constructor's parameter order.
     */
    public static LoadMoreClipsUseCase_Factory create(a_2<ThreadExecutor> threadExecutorProvider,
                                                      a_2<PostExecutionThread> postExecutionThreadProvider,
                                                      a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                      a_2<ShowRepository> showRepositoryProvider) {
        return new LoadMoreClipsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider,
                apiCatalogueRepositoryProvider, showRepositoryProvider);
    }

    /**
     * The use case constructor is protected, so this call compiles only because the factory is in
     * the same package. Moving either class to another package breaks it.
     */
    public static LoadMoreClipsUseCase newInstance(ThreadExecutor threadExecutor,
                                                   PostExecutionThread postExecutionThread,
                                                   ApiCatalogueRepository apiCatalogueRepository,
                                                   ShowRepository showRepository) {
        return new LoadMoreClipsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
                showRepository);
    }

    /**
     * Calls get() on each of the four fields and constructs a new use case on every call.
     */
    @Override
    public LoadMoreClipsUseCase get() {
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                apiCatalogueRepositoryProvider.get(), showRepositoryProvider.get());
    }
}
