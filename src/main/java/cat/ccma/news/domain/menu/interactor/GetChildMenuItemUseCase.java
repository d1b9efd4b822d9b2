/*
 * Use case that loads child menu data in two chained steps. It first asks the API catalogue for
 * the service definition named for menu subsections. It then wraps that definition in a REST
 * service and asks the menu repository for data at the resulting base URL, path and parameters.
 */
package cat.ccma.news.domain.menu.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;

import rx.Observable;
import rx.Subscriber;

public class GetChildMenuItemUseCase extends Interactor {

  private final ChildMenuItemRepository repository;
  private final ApiCatalogueRepository apiCatalogueRepository;

  public GetChildMenuItemUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ChildMenuItemRepository repository, ApiCatalogueRepository apiCatalogueRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
    this.apiCatalogueRepository = apiCatalogueRepository;
    checkRepository(apiCatalogueRepository);
    checkRepository(repository);
  }

  @Override protected Observable buildUseCaseObservable() {
    // flatMap runs one repository request per emitted definition. If the lookup fails, the error
    // reaches the subscriber and no request is made; if it completes empty, nothing is fetched.
    return apiCatalogueRepository.getServiceByName("N324Service_MenuSubSections").flatMap(
        (ServiceDefinition serviceDefinition) -> {
          RestService restService = new RestService(serviceDefinition);
          return repository.getDrawerMenuInfoItem(restService.getBaseUrl(), restService.getUrl(),
              restService.getParams());
        });
  }

  @Override
  public void execute(Subscriber UseCaseSubscriber) {
    super.execute(UseCaseSubscriber);
  }

}
