/*
 * Builds GetShowTvUseCase instances from four injected providers, one for each constructor
 * argument. create wraps the providers in a factory, and newInstance calls the constructor with
 * resolved values. get asks every provider for a value on each call and passes them to
 * newInstance, so every get returns a new use case with its own itemId field.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import javax.inject.Provider;

public final class GetShowTvUseCase_Factory implements Provider<GetShowTvUseCase> {
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final Provider<ShowRepository> showRepositoryProvider;
    
    /**
     * Keeps the providers unresolved; values are requested only inside get.
     */
    public GetShowTvUseCase_Factory(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3, Provider<ShowRepository> provider4) {
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.apiCatalogueRepositoryProvider = provider3;
        this.showRepositoryProvider = provider4;
    }
    
    public static GetShowTvUseCase_Factory create(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3, Provider<ShowRepository> provider4) {
        return new GetShowTvUseCase_Factory(provider, provider2, provider3, provider4);
    }
    
    public static GetShowTvUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, ShowRepository showRepository) {
        return new GetShowTvUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, showRepository);
    }
    
    @Override
    public GetShowTvUseCase get() {
        // Values are fetched in constructor order: thread executor, post-execution thread,
        // catalogue repository, show repository.
        return newInstance(this.threadExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.apiCatalogueRepositoryProvider.get(), this.showRepositoryProvider.get());
    }
}
