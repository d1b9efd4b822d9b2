/*
 * Creates LoadMoreFullProgramsUseCase objects for dependency injection. It holds one Provider for
 * each constructor dependency: thread executor, post-execution thread, API catalogue repository
 * and show repository. On each get it resolves those four and hands them to newInstance, which
 * invokes the protected constructor. That call compiles only while this factory shares the use
 * case's package. create is a static wrapper around the factory's own constructor.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import javax.inject.Provider;

public final class LoadMoreFullProgramsUseCase_Factory implements Provider {

    /**
     * Providers are stored instead of resolved values, so every get resolves each dependency
     * again. Whether two use cases share an executor or repository is left to the providers.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private final Provider<ShowRepository> showRepositoryProvider;

    public LoadMoreFullProgramsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                               Provider<PostExecutionThread> postExecutionThreadProvider,
                                               Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                               Provider<ShowRepository> showRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.showRepositoryProvider = showRepositoryProvider;
    }

    /**
     * Takes the same four providers as the constructor and stores them unchanged.
     */
    public static LoadMoreFullProgramsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                             Provider<PostExecutionThread>
                                                                     postExecutionThreadProvider,
                                                             Provider<ApiCatalogueRepository>
                                                                     apiCatalogueRepositoryProvider,
                                                             Provider<ShowRepository> showRepositoryProvider) {
        return new LoadMoreFullProgramsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider,
                apiCatalogueRepositoryProvider, showRepositoryProvider);
    }

    /**
     * Builds a use case straight from resolved dependencies. get calls this, so provider-based and
     * direct construction end in the same constructor call.
     */
    public static LoadMoreFullProgramsUseCase newInstance(ThreadExecutor threadExecutor,
                                                          PostExecutionThread postExecutionThread,
                                                          ApiCatalogueRepository apiCatalogueRepository,
                                                          ShowRepository showRepository) {
        return new LoadMoreFullProgramsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository,
                showRepository);
    }

    @Override
    public LoadMoreFullProgramsUseCase get() {
        // Each call returns a new use case, so page and itemId set through one instance's execute
        // are never seen by another. Providers are resolved in constructor-parameter order.
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                apiCatalogueRepositoryProvider.get(), showRepositoryProvider.get());
    }
}
