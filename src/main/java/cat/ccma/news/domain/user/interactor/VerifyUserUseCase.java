/*
 * Verifies an access token by fetching the check-token service definition from the API catalogue,
 * building a RestService from it with the token set as a query parameter, and passing its base
 * URL, path and params to the user repository. Callers go through execute(accessToken,
 * subscriber), which stores the token before the base class builds and subscribes the observable.
 * The token is read only inside the flatMap lambda, once the catalogue emits.
 */
package cat.ccma.news.domain.user.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.user.model.UserConstants;
import cat.ccma.news.domain.user.repository.UserRepository;

import rx.Observable;
import rx.Subscriber;

public class VerifyUserUseCase extends Interactor {

  /**
   * Set by execute before each run and read later by the flatMap lambda, so it must be set before
   * subscription starts.
   */
  private String accessToken;

  private final ApiCatalogueRepository apiCatalogueRepository;
  private final UserRepository loginRepository;

  VerifyUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, UserRepository loginRepository) {
    super(threadExecutor, postExecutionThread);
    this.apiCatalogueRepository = apiCatalogueRepository;
    this.loginRepository = loginRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return apiCatalogueRepository.getServiceByName(UserConstants.VERIFY_USER_SERVICE).flatMap(
        (ServiceDefinition serviceDefinition) -> {
          RestService restService = new RestService(serviceDefinition);
          // Writes the token under the access_token key into the params that are sent to
          // verifyUser.
          restService.updateQueryParam(UserConstants.PARAM_ACCESS_TOKEN, accessToken);
          return loginRepository.verifyUser(restService.getBaseUrl(),
              restService.getUrl(), restService.getParams()
          );
        });
  }

  public void execute(String accessToken, Subscriber subscriber){
    // Must come before super.execute, because the observable built there reads this field.
    this.accessToken = accessToken;
    super.execute(subscriber);
  }
}
