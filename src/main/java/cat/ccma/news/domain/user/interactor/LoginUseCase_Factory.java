/*
 * Creates LoginUseCase objects for javax.inject wiring from four Providers, one per constructor
 * argument. Each get() queries every provider afresh and constructs a new use case, so nothing is
 * cached here. create wraps providers into a factory, and newInstance builds a use case straight
 * from resolved values.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.user.repository.UserRepository;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Provider<LoginUseCase> {
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;
    /**
     * Supplies the UserRepository that the use case keeps as its login repository.
     */
    private final Provider<UserRepository> loginRepositoryProvider;

    public LoginUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider, Provider<UserRepository> loginRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    @Override
    public LoginUseCase get() {
        // Provider results are passed in constructor order, and the constructor then runs
        // checkRepository on both repositories, so anything that check rejects surfaces from this
        // call.
        return new LoginUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), loginRepositoryProvider.get());
    }

    public static LoginUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider, Provider<UserRepository> loginRepositoryProvider) {
        return new LoginUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, loginRepositoryProvider);
    }

    /**
     * Bypasses the providers entirely, for callers that already hold the four dependencies.
     */
    public static LoginUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, UserRepository loginRepository) {
        return new LoginUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, loginRepository);
    }
}
