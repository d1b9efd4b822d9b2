/*
 * Looks up the status service's definition in the API catalogue, then asks ServiceStatusRepository
 * for the statuses at that definition's address. buildUseCaseObservable chains the two
 * repositories: the catalogue lookup emits a ServiceDefinition, and flatMap wraps it in a
 * RestService. The RestService's base URL, path and parameters feed getServiceStatus, whose
 * ServicesItem is the use case's result. No per-call input is stored, so the result depends only
 * on the two injected repositories.
 */
package cat.ccma.news.domain.serviceStatus.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.serviceStatus.model.ServiceStatusConstants;
import cat.ccma.news.domain.serviceStatus.model.ServicesItem;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;

import rx.Observable;
import rx.functions.Func1;

/**
 * Use case for retrieving service status information.
 */
public class GetServiceStatusUseCase extends Interactor {

  /**
   * Supplies the ServiceDefinition found under ServiceStatusConstants.STATUS_SERVICE.
   */
  private final ApiCatalogueRepository apiCatalogueRepository;
  private final ServiceStatusRepository serviceStatusRepository;

  public GetServiceStatusUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository, ServiceStatusRepository serviceStatusRepository) {
    super(threadExecutor, postExecutionThread);
    this.apiCatalogueRepository = apiCatalogueRepository;
    this.serviceStatusRepository = serviceStatusRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    // flatMap issues one getServiceStatus request for each definition the catalogue emits. If the
    // catalogue emits none, no ServicesItem follows, and an error from either repository ends the
    // stream with that error.
    return apiCatalogueRepository.getServiceByName(ServiceStatusConstants.STATUS_SERVICE)
        .flatMap(new Func1<ServiceDefinition, Observable<ServicesItem>>() {
          @Override
          public Observable<ServicesItem> call(ServiceDefinition serviceDefinition) {
            RestService restService = new RestService(serviceDefinition);
            return serviceStatusRepository
                .getServiceStatus(restService.getBaseUrl(), restService.getUrl(), restService.getParams());
          }
        });
  }
}
