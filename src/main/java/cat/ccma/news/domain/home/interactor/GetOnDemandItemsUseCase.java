/*
 * Fetches on-demand home items in two steps: it looks up a service definition by name in the API
 * catalogue, then asks the home repository for the item list using that definition's base URL, URL
 * and parameters. The service name is stored by execute before the inherited execute runs.
 */
package cat.ccma.news.domain.home.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.home.repository.HomeRepository;
import cat.ccma.news.domain.interactor.Interactor;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetOnDemandItemsUseCase extends Interactor {
  private final ApiCatalogueRepository apiCatalogueRepository;
  private final HomeRepository repository;

  /**
   * Set on each execute call, read when the observable is built, and also passed on to the
   * repository.
   */
  private String serviceName;

  //region INITIALIZATION
  public GetOnDemandItemsUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 ApiCatalogueRepository apiCatalogueRepository,
                                 HomeRepository repository) {
    super(threadExecutor, postExecutionThread);

    checkRepository(apiCatalogueRepository);
    checkRepository(repository);

    this.apiCatalogueRepository = apiCatalogueRepository;
    this.repository = repository;
  }
  //endregion INITIALIZATION

  //region INTERACTOR METHODS

  @Override
  protected Observable buildUseCaseObservable() {
    // flatMap waits for the catalogue lookup, then replaces each emitted definition with the
    // repository's item-list observable.
    return apiCatalogueRepository.getServiceByName(serviceName)
        .flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
          @Override
          public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
            RestService service = new RestService(serviceDefinition);
            return repository.getOnDemandItems(service.getBaseUrl(),
                service.getUrl(), service.getParams(), serviceName);
          }
        });
  }

  /**
   * The name must be stored before super.execute, since buildUseCaseObservable reads this field.
   */
  public void execute(String serviceName, Subscriber UseCaseSubscriber) {
    this.serviceName = serviceName;
    super.execute(UseCaseSubscriber);
  }

  //endregion INTERACTOR METHODS
}
