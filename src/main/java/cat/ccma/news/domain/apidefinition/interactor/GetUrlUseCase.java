/*
 * Use case that resolves a service name to its full URL through the API catalogue repository.
 * execute stores the name in a field before handing the subscriber to the base class, and
 * buildUseCaseObservable reads that field when it builds the stream.
 */
package cat.ccma.news.domain.apidefinition.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;

import rx.Observable;
import rx.Subscriber;

public class GetUrlUseCase extends Interactor {

  /**
   * Shared between execute and buildUseCaseObservable; a later execute overwrites it, so one
   * instance holds only one name at a time.
   */
  private String serviceName;
  private final ApiCatalogueRepository apiCatalogueRepository;

  public GetUrlUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                       ApiCatalogueRepository apiCatalogueRepository) {
    super(threadExecutor, postExecutionThread);
    this.apiCatalogueRepository = apiCatalogueRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return apiCatalogueRepository.getServiceByName(serviceName)
        .flatMap(serviceDefinition -> {
          RestService service = new RestService(serviceDefinition);
          return Observable.just(service.getFullUrl());
        });
  }

  public void execute(String serviceName, Subscriber NewsSubscriber) {
    this.serviceName = serviceName;
    super.execute(NewsSubscriber);
  }
}
