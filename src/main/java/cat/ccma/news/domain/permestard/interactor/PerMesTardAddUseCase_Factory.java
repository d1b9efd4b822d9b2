/*
 * Dependency-injection factory for PerMesTardAddUseCase. create only wraps four javax.inject
 * Providers, and each get call resolves all four and builds a new use case. newInstance builds one
 * from plain objects instead.
 */
package cat.ccma.news.domain.permestard.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import javax.inject.Provider;

/**
 * Builds PerMesTardAddUseCase from four Provider fields. They are passed to the constructor in this
 * order: thread executor, post-execution thread, catalogue repository, PerMesTardRepository.
 */
public final class PerMesTardAddUseCase_Factory implements Provider {

    /**
     * These Providers are not cached here: every get call asks each of them again, so whether
     * instances are shared between use cases depends on the Providers themselves.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final Provider<PerMesTardRepository> repositoryProvider;

    public PerMesTardAddUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                        Provider<PostExecutionThread> postExecutionThreadProvider,
                                        Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                        Provider<PerMesTardRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static entry point that is equivalent to calling the constructor; it stores the Providers
     * and resolves none of them yet.
     */
    public static PerMesTardAddUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                   Provider<PostExecutionThread> postExecutionThreadProvider,
                                                   Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                   Provider<PerMesTardRepository> repositoryProvider) {
        return new PerMesTardAddUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
    }

    /**
     * Builds the use case straight from ready objects and skips the Provider fields. The constructor's
     * checkRepository calls still run.
     */
    public static PerMesTardAddUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                   ApiCatalogueRepository apiCatalogueRepository, PerMesTardRepository repository) {
        return new PerMesTardAddUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
    }

    /**
     * Returns a distinct PerMesTardAddUseCase on each call. This matters because the use case
     * keeps per-execute state in mutable fields. The constructor's checkRepository calls run each
     * time on whatever repositories the Providers return.
     */
    @Override
    public PerMesTardAddUseCase get() {
        // Java evaluates arguments left to right, so the Providers resolve in constructor order;
        // if one throws, the Providers after it are never called.
        return new PerMesTardAddUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
    }
}
