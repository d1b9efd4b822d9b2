/*
 * Builds GetShowRadioUseCase instances from four injected providers, one for each constructor
 * argument. create wraps the providers in a factory, and newInstance calls the constructor with
 * values already in hand. get asks every provider for a value on each call and forwards them to
 * newInstance, so each get yields a separate use case, with its own itemId and broadBandCr fields.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import javax.inject.Provider;

public final class GetShowRadioUseCase_Factory implements Provider<GetShowRadioUseCase> {
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final Provider<ShowRepository> showRepositoryProvider;
    
    /**
     * Only the providers are stored here; nothing is resolved until get runs.
     */
    public GetShowRadioUseCase_Factory(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3, Provider<ShowRepository> provider4) {
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.apiCatalogueRepositoryProvider = provider3;
        this.showRepositoryProvider = provider4;
    }
    
    public static GetShowRadioUseCase_Factory create(Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<ApiCatalogueRepository> provider3, Provider<ShowRepository> provider4) {
        return new GetShowRadioUseCase_Factory(provider, provider2, provider3, provider4);
    }
    
    public static GetShowRadioUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, ShowRepository showRepository) {
        return new GetShowRadioUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, showRepository);
    }
    
    @Override
    public GetShowRadioUseCase get() {
        // Arguments follow the constructor's order: thread executor, post-execution thread,
        // catalogue repository, show repository.
        return newInstance(this.threadExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.apiCatalogueRepositoryProvider.get(), this.showRepositoryProvider.get());
    }
}
