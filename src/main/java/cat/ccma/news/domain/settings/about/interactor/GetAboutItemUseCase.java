/*
 * Produces a URL string for the about service rather than fetching its content. It looks the
 * service up in the API catalogue, adds the caller's version as a query parameter and emits the
 * resulting full URL. execute(String, Subscriber) stores the version in a field, then delegates to
 * the inherited execute. The flatMap callback reads that field when the catalogue emits, so the
 * version must be supplied through this overload.
 */
package cat.ccma.news.domain.settings.about.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.settings.about.model.AboutConstants;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Use case for retrieving about item information.
 */
public class GetAboutItemUseCase extends Interactor {

  private final ApiCatalogueRepository apiCatalogueRepository;
  /**
   * Written by execute(String, Subscriber) and read in the flatMap callback; it is null until that
   * method first runs, and later holds the value from the latest call.
   */
  private String version;

  public GetAboutItemUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ApiCatalogueRepository apiCatalogueRepository) {
    super(threadExecutor, postExecutionThread);
    this.apiCatalogueRepository = apiCatalogueRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return apiCatalogueRepository.getServiceByName(AboutConstants.ABOUT_SERVICE)
        .flatMap(new Func1<ServiceDefinition, Observable<String>>() {
          @Override
          public Observable<String> call(ServiceDefinition serviceDefinition) {
            RestService restService = new RestService(serviceDefinition);
            // The parameter is updated before updateFullUrlWithQueryParams, and getFullUrl is read
            // only after both calls, so the emitted string reflects the version.
            restService.updateQueryParam(AboutConstants.VERSION_PARAM, version);
            restService.updateFullUrlWithQueryParams();
            return Observable.just(restService.getFullUrl());
          }
        });
  }

  public void execute(String version, Subscriber useCaseSubscriber) {
    this.version = version;
    super.execute(useCaseSubscriber);
  }
}
