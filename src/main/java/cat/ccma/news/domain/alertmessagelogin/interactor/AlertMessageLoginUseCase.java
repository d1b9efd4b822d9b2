/*
 * Loads the login alert message in two steps: it looks up the service definition registered under
 * a fixed name in the API catalogue, then uses that definition's base URL, path and parameters to
 * ask the alert message repository for the message. Both repositories are checked and stored at
 * construction, and the chain is only built when the parent Interactor calls
 * buildUseCaseObservable.
 */
package cat.ccma.news.domain.alertmessagelogin.interactor;

import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;
import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AlertMessageLoginUseCase extends Interactor {

  private final ApiCatalogueRepository apiCatalogueRepository;
  private final AlertMessageLoginRepository alertMessageLoginRepository;

  public AlertMessageLoginUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository,
      AlertMessageLoginRepository alertMessageLoginRepository) {
    super(threadExecutor, postExecutionThread);
    checkRepository(apiCatalogueRepository);
    checkRepository(alertMessageLoginRepository);

    this.apiCatalogueRepository = apiCatalogueRepository;
    this.alertMessageLoginRepository = alertMessageLoginRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    // flatMap waits for the catalogue lookup to emit a definition and then switches to the
    // repository's observable; if the lookup errors or emits nothing, no message request is made.
    return apiCatalogueRepository.getServiceByName("N324Service_getAlertMessageLogin").flatMap(
        new Func1<ServiceDefinition, Observable<AlertMessageLogin>>() {
          @Override public Observable<AlertMessageLogin> call(ServiceDefinition serviceDefinition) {
            // The definition is wrapped so its base URL, path and parameters can be passed to the
            // repository as separate arguments.
            RestService restService = new RestService(serviceDefinition);
            return alertMessageLoginRepository.getAlertMessageLogin(restService.getBaseUrl(),
                restService.getUrl(), restService.getParams());
          }
        });
  }

  @Override public void execute(Subscriber subscriber) {
    super.execute(subscriber);
  }
}
