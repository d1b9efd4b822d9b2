package cat.ccma.news.domain.permestard.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import ic.a_2;

/**
 * Builds PerMesTardAddUseCase from four a_2 fields. They are passed to the constructor in this
 * order: thread executor, post-execution thread, catalogue repository, PerMesTardRepository.
 */
public final class PerMesTardAddUseCase_Factory implements a_2 {

    private final a_2<ThreadExecutor> threadExecutorProvider;
    private final a_2<PostExecutionThread> postExecutionThreadProvider;
    private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final a_2<PerMesTardRepository> repositoryProvider;

    public PerMesTardAddUseCase_Factory(a_2<ThreadExecutor> threadExecutorProvider,
                                        a_2<PostExecutionThread> postExecutionThreadProvider,
                                        a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                        a_2<PerMesTardRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static equivalent of the constructor. Argument order must match the constructor's.
     */
    public static PerMesTardAddUseCase_Factory create(a_2<ThreadExecutor> threadExecutorProvider,
                                                   a_2<PostExecutionThread> postExecutionThreadProvider,
                                                   a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                   a_2<PerMesTardRepository> repositoryProvider) {
        return new PerMesTardAddUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
    }

    /**
     * Builds the use case straight from ready objects and skips the a_2 fields. The constructor's
     * checkRepository calls still run.
     */
    public static PerMesTardAddUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                   ApiCatalogueRepository apiCatalogueRepository, PerMesTardRepository repository) {
        return new PerMesTardAddUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
    }

    /**
     * Every call builds a new use case. The per-call fields serviceName, id and accessToken are
     * therefore never shared between returned instances.
     */
    @Override
    public PerMesTardAddUseCase get() {
        return new PerMesTardAddUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
    }
}
