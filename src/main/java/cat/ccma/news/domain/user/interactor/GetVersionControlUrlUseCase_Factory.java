/*
 * Supplies GetVersionControlUrlUseCase objects to javax.inject wiring from three Providers, one
 * per constructor argument. Every get() resolves each provider again and constructs a new use
 * case, so nothing is cached here. create is a static wrapper around the constructor, and
 * newInstance constructs the use case directly from resolved values.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetVersionControlUrlUseCase_Factory implements Provider<GetVersionControlUrlUseCase> {
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    public GetVersionControlUrlUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    }

    @Override
    public GetVersionControlUrlUseCase get() {
        // Provider results are passed in constructor order: thread executor, post-execution
        // thread, then catalogue repository.
        return new GetVersionControlUrlUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get());
    }

    public static GetVersionControlUrlUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
        return new GetVersionControlUrlUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    }

    /**
     * Bypasses the providers for callers that already hold all three dependencies.
     */
    public static GetVersionControlUrlUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository) {
        return new GetVersionControlUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository);
    }
}
