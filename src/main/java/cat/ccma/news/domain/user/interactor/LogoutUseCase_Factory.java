/*
 * Creates LogoutUseCase objects for javax.inject wiring. It stores one Provider for each of the
 * four constructor arguments and resolves all of them again on every get(), so each call yields a
 * separate use case and any sharing of dependencies is left to the providers. create is a static
 * wrapper around the constructor, and newInstance constructs directly from already resolved
 * values.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.repository.UserRepository;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Provider<LogoutUseCase> {
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    /**
     * Provides the UserRepository whose logout the use case calls.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    public LogoutUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public LogoutUseCase get() {
        // Arguments are resolved in constructor order; a null provider raises NullPointerException
        // here rather than when the factory is constructed.
        return new LogoutUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), userRepositoryProvider.get());
    }

    public static LogoutUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new LogoutUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, userRepositoryProvider);
    }

    /**
     * Skips the providers, for callers that already hold the dependencies.
     */
    public static LogoutUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, UserRepository userRepository) {
        return new LogoutUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, userRepository);
    }
}
