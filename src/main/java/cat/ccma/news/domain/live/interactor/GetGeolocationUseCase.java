/*
 * Fetches geolocation data by looking up the catalogue service with the fixed name
 * "N324Service_Geolocation" and passing its base URL and path to the geolocation repository.
 * Unlike the other use cases, it takes no per-call parameter.
 */
package cat.ccma.news.domain.live.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.live.repository.GeolocationRepository;

import rx.Observable;
import rx.Subscriber;

public class GetGeolocationUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    /**
     * Neither repository is passed through checkRepository, so a null one is accepted here. It
     * only fails when buildUseCaseObservable dereferences it during execute.
     */
    private GeolocationRepository repository;

    public GetGeolocationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 ApiCatalogueRepository apiCatalogueRepository, GeolocationRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return apiCatalogueRepository.getServiceByName("N324Service_Geolocation")
                .flatMap(serviceDefinition -> {
                    RestService restService = new RestService(serviceDefinition);
                    // Only the base URL and path are passed. The service's parameters from
                    // RestService are not sent to this repository.
                    return repository.getGeolocation(restService.getBaseUrl(), restService.getUrl());
                });
    }

    /**
     * Adds nothing to the base behaviour. It simply delegates to Interactor.execute.
     */
    @Override
    public void execute(Subscriber subscriber) {
        super.execute(subscriber);
    }
}
