package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;

import ic.a_2;

/**
 * Builds GetVersionControlUrlUseCase from three providers, one for each constructor argument.
 */
public final class GetVersionControlUrlUseCase_Factory implements a_2<GetVersionControlUrlUseCase> {
    private final a_2<ThreadExecutor> threadExecutorProvider;
    private final a_2<PostExecutionThread> postExecutionThreadProvider;
    private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    public GetVersionControlUrlUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider, a_2<PostExecutionThread> postExecutionThreadProvider, a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
    }

    /**
     * Asks every provider again on each call, so each get returns a new use case.
     */
    @Override
    public GetVersionControlUrlUseCase get() {
        return new GetVersionControlUrlUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get());
    }

    /**
     * Providers are only held here and are not used until get.
     */
    public static GetVersionControlUrlUseCase_Factory create(a_2<ThreadExecutor> threadExecutorProvider, a_2<PostExecutionThread> postExecutionThreadProvider, a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider) {
        return new GetVersionControlUrlUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    }

    /**
     * Builds the use case directly from ready instances, without going through providers.
     */
    public static GetVersionControlUrlUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository) {
        return new GetVersionControlUrlUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository);
    }
}
