/*
 * Sends a refresh token to the catalogue's refresh-token service. execute stores the token, and
 * the observable fetches the service definition, sets the token as the refresh_token query
 * parameter of a RestService and passes the base URL, path and parameters to
 * UserRepository.refreshToken.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.user.repository.UserRepository;

import rx.Observable;
import rx.Subscriber;

public class RefreshUserUseCase extends Interactor  {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final UserRepository loginRepository;
    /**
     * Written by execute and read only inside the flatMap, once the catalogue has emitted.
     */
    private String refreshToken;

    /**
     * Package-private, so code outside this package cannot call it directly and goes through the
     * factory instead.
     */
    RefreshUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                       ApiCatalogueRepository apiCatalogueRepository, UserRepository loginRepository) {
        super(threadExecutor, postExecutionThread);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.loginRepository = loginRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.apiCatalogueRepository.getServiceByName("N324Service_RefreshToken")
                .flatMap(serviceDefinition -> {
                    RestService restfulService = new RestService(serviceDefinition);

                    restfulService.updateQueryParam("refresh_token", refreshToken);

                    return loginRepository.refreshToken(restfulService.getBaseUrl(),
                            restfulService.getUrl(), restfulService.getParams());
                });
    }

    /**
     * Stores the token before delegating, because buildUseCaseObservable takes no arguments.
     */
    public void execute(String refreshToken, Subscriber useCaseSubscriber) {
        this.refreshToken = refreshToken;
        super.execute(useCaseSubscriber);
    }
}
