/*
 * Signs the user out by fetching the logout service definition from the API catalogue, wrapping it
 * in a RestService and passing its base URL, path and parameters to UserRepository.logout. The
 * result is typed Observable<Void>, so subscribers get no user payload. No per-call input is
 * stored, so the inherited execute is used as it is.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.user.repository.UserRepository;

import rx.Observable;
import rx.functions.Func1;

public class LogoutUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final UserRepository userRepository;

    public LogoutUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository, UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.apiCatalogueRepository.getServiceByName("N324Service_Logout")
                .flatMap(new Func1<ServiceDefinition, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(ServiceDefinition service) {
                        // Unlike login, no query parameters are added; the request carries only
                        // what RestService derives from the definition.
                        RestService resfulService = new RestService(service);
                        return userRepository.logout(resfulService.getBaseUrl(), resfulService.getUrl(), resfulService.getParams());
                    }
                });
    }
}
