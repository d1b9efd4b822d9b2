/*
 * Dependency-injection factory for PerMesTardCheckUseCase. create just stores four javax.inject
 * Providers, and get resolves all four on every call and constructs a new use case from them.
 * newInstance takes already built objects instead.
 */
package cat.ccma.news.domain.permestard.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import javax.inject.Provider;

/**
 * Builds PerMesTardCheckUseCase from four Provider fields. Their order in the constructor call is
 * thread executor, post-execution thread, catalogue repository, PerMesTardRepository.
 */
public final class PerMesTardCheckUseCase_Factory implements Provider {

    /**
     * Nothing is cached in these fields: each get call asks every Provider again, so whether
     * repositories or executors are shared depends on the Providers.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    private final Provider<PerMesTardRepository> repositoryProvider;

    public PerMesTardCheckUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                          Provider<PostExecutionThread> postExecutionThreadProvider,
                                          Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                          Provider<PerMesTardRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static equivalent of the constructor; it keeps the Providers as given and calls none of
     * them.
     */
    public static PerMesTardCheckUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                        Provider<PostExecutionThread> postExecutionThreadProvider,
                                                        Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
                                                        Provider<PerMesTardRepository> repositoryProvider) {
        return new PerMesTardCheckUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, repositoryProvider);
    }

    /**
     * Creates the use case from ready objects without touching the Provider fields. checkRepository
     * still runs inside the constructor.
     */
    public static PerMesTardCheckUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                     ApiCatalogueRepository apiCatalogueRepository, PerMesTardRepository repository) {
        return new PerMesTardCheckUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, repository);
    }

    /**
     * Each call yields a separate PerMesTardCheckUseCase, which keeps one caller's stored service
     * name, id and token apart from another's. checkRepository runs again inside the constructor
     * on the repositories just obtained.
     */
    @Override
    public PerMesTardCheckUseCase get() {
        // Arguments are evaluated left to right, so the Providers are asked in constructor order;
        // an exception from one skips the Providers after it.
        return new PerMesTardCheckUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), repositoryProvider.get());
    }
}
