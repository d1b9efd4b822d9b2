/*
 * Signs a user in through a login service resolved from the API catalogue. execute stores the
 * username, password and optional device info in fields. The observable then fetches the service
 * definition, wraps it in a RestService, adds those values as query parameters and hands the base
 * URL, path and parameter map to UserRepository.login, which emits the User. The stored values are
 * read only when the flatMap function runs, after the catalogue has emitted.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.domain.user.repository.UserRepository;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class LoginUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final UserRepository loginRepository;
    /**
     * These are per-call inputs, written by execute and read by the flatMap; they keep their
     * values until the next execute.
     */
    private String username;
    private String password;
    private Map<String, String> deviceInfo;

    public LoginUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                        ApiCatalogueRepository apiCatalogueRepository, UserRepository loginRepository) {
        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(loginRepository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.loginRepository = loginRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.apiCatalogueRepository.getServiceByName("N324Service_Login")
                .flatMap(new Func1<ServiceDefinition, Observable<User>>() {
                    @Override
                    public Observable<User> call(ServiceDefinition service) {
                        RestService resfulService =
                                new RestService(service);

                        resfulService.updateQueryParam("username", username);
                        resfulService.updateQueryParam("password", password);

                        // A null map is skipped, leaving only the two credential parameters;
                        // otherwise every entry is added as its own query parameter.
                        if (deviceInfo != null) {
                            for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                                resfulService.updateQueryParam(entry.getKey(), entry.getValue());
                            }
                        }

                        return loginRepository.login(resfulService.getBaseUrl(),
                                resfulService.getUrl(), resfulService.getParams());
                    }
                });
    }

    /**
     * buildUseCaseObservable takes no arguments, so the inputs must be stored here before
     * delegating to the base execute.
     */
    public void execute(String username, String password, Map<String, String> deviceInfo, Subscriber subscriber) {
        this.username = username;
        this.password = password;
        this.deviceInfo = deviceInfo;
        super.execute(subscriber);
    }
}
