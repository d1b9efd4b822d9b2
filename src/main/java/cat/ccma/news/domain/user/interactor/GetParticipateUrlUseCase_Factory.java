/*
 * Supplies GetParticipateUrlUseCase objects to javax.inject wiring. It keeps one Provider for each
 * of the use case's three constructor arguments and queries all of them again on every get(), so
 * it caches no use case. create builds a factory from providers, while newInstance skips providers
 * and constructs the use case from ready values.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetParticipateUrlUseCase_Factory implements Provider<GetParticipateUrlUseCase> {
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    public GetParticipateUrlUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    }

    @Override
    public GetParticipateUrlUseCase get() {
        // Arguments are pulled in constructor order, and each call yields a distinct use case even
        // when the providers hand back shared dependencies.
        return new GetParticipateUrlUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get());
    }

    public static GetParticipateUrlUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
        return new GetParticipateUrlUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    }

    /**
     * Used where the dependencies are already resolved, avoiding the Provider indirection.
     */
    public static GetParticipateUrlUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository) {
        return new GetParticipateUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository);
    }
}
