/*
 * Supplies GetOnDemandItemsUseCase instances through javax.inject. It holds one provider per
 * constructor dependency; get asks each provider for a value and hands the four values to
 * newInstance, which calls the use case constructor. The static create builds the factory from
 * providers, and newInstance lets callers build a use case from plain values.
 */
package cat.ccma.news.domain.home.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.repository.HomeRepository;

import javax.inject.Provider;

public final class GetOnDemandItemsUseCase_Factory implements Provider {
    /**
     * Each dependency is kept as a Provider rather than a value, so it is resolved again on every
     * get call, not once at construction.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final Provider<HomeRepository> repositoryProvider;

    public GetOnDemandItemsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                           Provider<PostExecutionThread> postExecutionThreadProvider,
                                           Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                           Provider<HomeRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetOnDemandItemsUseCase get() {
        // Argument order must match newInstance and the use case constructor: thread executor,
        // post-execution thread, catalogue repository, home repository. Every call builds a new
        // use case, so this factory never returns the same instance twice.
        return newInstance(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            apiCatalogueRepositoryProvider.get(),
            repositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor; it stores the providers without calling any of them.
     */
    public static GetOnDemandItemsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                         Provider<PostExecutionThread> postExecutionThreadProvider,
                                                         Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                         Provider<HomeRepository> repositoryProvider) {
        return new GetOnDemandItemsUseCase_Factory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            repositoryProvider);
    }

    public static GetOnDemandItemsUseCase newInstance(ThreadExecutor threadExecutor,
                                                      PostExecutionThread postExecutionThread,
                                                      ApiCatalogueRepository apiCatalogueRepository,
                                                      HomeRepository repository) {
        return new GetOnDemandItemsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
    }
}
