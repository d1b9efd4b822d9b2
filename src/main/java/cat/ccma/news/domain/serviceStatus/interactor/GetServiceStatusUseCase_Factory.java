/*
 * Builds GetServiceStatusUseCase instances from four injected providers, one for each constructor
 * argument. create wraps the providers in a factory, and newInstance calls the constructor
 * directly with values that are already resolved. get joins the two: it asks every provider for a
 * value and passes the results to newInstance. Each get call constructs a new use case, so
 * instances are shared only if a caller keeps one.
 */
package cat.ccma.news.domain.serviceStatus.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;

import javax.inject.Provider;

public final class GetServiceStatusUseCase_Factory implements Provider<GetServiceStatusUseCase> {
    /**
     * The providers themselves are stored, not their values, so no dependency is resolved until
     * get runs.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final Provider<ServiceStatusRepository> serviceStatusRepositoryProvider;
    
    public GetServiceStatusUseCase_Factory(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3, Provider<ServiceStatusRepository> provider4) {
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.apiCatalogueRepositoryProvider = provider3;
        this.serviceStatusRepositoryProvider = provider4;
    }
    
    public static GetServiceStatusUseCase_Factory create(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3, Provider<ServiceStatusRepository> provider4) {
        return new GetServiceStatusUseCase_Factory(provider, provider2, provider3, provider4);
    }
    
    public static GetServiceStatusUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, ServiceStatusRepository serviceStatusRepository) {
        return new GetServiceStatusUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, serviceStatusRepository);
    }
    
    @Override
    public GetServiceStatusUseCase get() {
        // Values are fetched in constructor order: thread executor, post-execution thread,
        // catalogue repository, status repository. The four types differ, so a mismatched order
        // fails to compile.
        return newInstance(this.threadExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.apiCatalogueRepositoryProvider.get(), this.serviceStatusRepositoryProvider.get());
    }
}
