/*
 * Dependency-injection factory for PerMesTardRemoveUseCase. create holds four javax.inject
 * Providers without calling them, and get resolves all four on every call and returns a new use
 * case. newInstance builds one from objects the caller already has.
 */
package cat.ccma.news.domain.permestard.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import javax.inject.Provider;

/**
 * Builds PerMesTardRemoveUseCase from four Provider fields. They reach the constructor in this order:
 * thread executor, post-execution thread, catalogue repository, PerMesTardRepository.
 */
public final class PerMesTardRemoveUseCase_Factory implements Provider {

    /**
     * The factory keeps no resolved instances: each get call asks every Provider afresh, so any
     * sharing of executors or repositories is decided by the Providers.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final Provider<PerMesTardRepository> repositoryProvider;

    public PerMesTardRemoveUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                           Provider<PostExecutionThread> postExecutionThreadProvider,
                                           Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                           Provider<PerMesTardRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static counterpart of the constructor; the Providers are stored and none of them is resolved
     * yet.
     */
    public static PerMesTardRemoveUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                         Provider<PostExecutionThread> postExecutionThreadProvider,
                                                         Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                         Provider<PerMesTardRepository> repositoryProvider) {
        return new PerMesTardRemoveUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
    }

    /**
     * Builds the use case directly from ready objects and bypasses the Provider fields. The constructor
     * still runs checkRepository on both repositories.
     */
    public static PerMesTardRemoveUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                      ApiCatalogueRepository apiCatalogueRepository, PerMesTardRepository repository) {
        return new PerMesTardRemoveUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
    }

    /**
     * A separate PerMesTardRemoveUseCase comes back from each call, so the mutable fields that one
     * caller's execute fills are not shared with another's. Both checkRepository calls run again
     * in the constructor.
     */
    @Override
    public PerMesTardRemoveUseCase get() {
        // The Providers are resolved left to right in constructor argument order; if one throws,
        // the ones after it are not called.
        return new PerMesTardRemoveUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
    }
}
