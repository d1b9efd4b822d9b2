package cat.ccma.news.domain.permestard.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import ic.a_2;

/**
 * Builds PerMesTardCheckUseCase from four a_2 fields. Their order in the constructor call is
 * thread executor, post-execution thread, catalogue repository, PerMesTardRepository.
 */
public final class PerMesTardCheckUseCase_Factory implements a_2 {

    private final a_2<ThreadExecutor> threadExecutorProvider;
    private final a_2<PostExecutionThread> postExecutionThreadProvider;
    private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final a_2<PerMesTardRepository> repositoryProvider;

    public PerMesTardCheckUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider,
                                          a_2<PostExecutionThread> postExecutionThreadProvider,
                                          a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                          a_2<PerMesTardRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static counterpart of the constructor. The parameters must stay in the same order as the
     * constructor's.
     */
    public static PerMesTardCheckUseCase_Factory create(a_2<ThreadExecutor> threadExecutorProvider,
                                                        a_2<PostExecutionThread> postExecutionThreadProvider,
                                                        a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                        a_2<PerMesTardRepository> repositoryProvider) {
        return new PerMesTardCheckUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
    }

    /**
     * Creates the use case from ready objects without touching the a_2 fields. checkRepository
     * still runs inside the constructor.
     */
    public static PerMesTardCheckUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                     ApiCatalogueRepository apiCatalogueRepository, PerMesTardRepository repository) {
        return new PerMesTardCheckUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
    }

    /**
     * Each call returns a new use case. Per-call state (serviceName, id, accessToken) is never
     * shared between the instances it hands out.
     */
    @Override
    public PerMesTardCheckUseCase get() {
        return new PerMesTardCheckUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
    }
}
