/*
 * Builds GetAboutItemUseCase instances from three injected providers, matching the use case's
 * three constructor arguments. create wraps the providers, and newInstance calls the constructor
 * with ready values. get asks each provider for its value on every call and hands the values to
 * newInstance, so every get returns a new use case.
 */
package cat.ccma.news.domain.settings.about.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetAboutItemUseCase_Factory implements Provider<GetAboutItemUseCase> {
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    
    public GetAboutItemUseCase_Factory(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3) {
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.apiCatalogueRepositoryProvider = provider3;
    }
    
    public static GetAboutItemUseCase_Factory create(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3) {
        return new GetAboutItemUseCase_Factory(provider, provider2, provider3);
    }
    
    public static GetAboutItemUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository) {
        return new GetAboutItemUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository);
    }
    
    @Override
    public GetAboutItemUseCase get() {
        // No version is supplied at construction; the use case receives it later through
        // execute(String, Subscriber).
        return newInstance(this.threadExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.apiCatalogueRepositoryProvider.get());
    }
}
