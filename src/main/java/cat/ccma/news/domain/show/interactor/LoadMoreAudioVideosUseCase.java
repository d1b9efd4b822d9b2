/*
 * Loads one page of audio and video items related to a radio show item. It first asks the API
 * catalogue for the service definition named "N324Service_ShowItemRadio_RelatedAudiosVideos", then
 * builds a RestService from it. It passes that service's base URL, path and parameters to the show
 * repository. Callers supply the item id, bbandcr value and page through execute, which stores
 * them in fields before passing the subscriber to the Interactor superclass.
 */
package cat.ccma.news.domain.show.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.show.repository.ShowRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class LoadMoreAudioVideosUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;

    private final ShowRepository showRepository;

    /**
     * Per-request inputs shared between execute and the flatMap function below. One instance holds
     * only one set, so a later execute call replaces values that a pending lookup has not yet
     * read.
     */
    private String itemId;

    private String broadBandCr;

    private int page;

    public LoadMoreAudioVideosUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            ApiCatalogueRepository apiCatalogueRepository, ShowRepository showRepository) {
        super(threadExecutor, postExecutionThread);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.showRepository = showRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.apiCatalogueRepository.getServiceByName("N324Service_ShowItemRadio_RelatedAudiosVideos")
                .flatMap(new Func1<ServiceDefinition, Observable<?>>() {
                    @Override
                    public Observable<?> call(ServiceDefinition serviceDefinition) {
                        // The item id goes both into the RestService constructor and, on the next
                        // line, into the programaradio_id query parameter.
                        RestService restService = new RestService(serviceDefinition, itemId);
                        restService.updateQueryParam("programaradio_id", itemId);
                        restService.updateQueryParam("bbandcr", broadBandCr);
                        // The page travels as a decimal string, so page 2 is sent as pagina=2.
                        restService.updateQueryParam("pagina", String.valueOf(page));
                        return showRepository.getShowRadioAudiosVideos(restService.getBaseUrl(), restService.getUrl(),
                                restService.getParams());
                    }
                });
    }

    public void execute(String itemId, String broadBandCr, int page, Subscriber UseCaseSubscriber) {
        this.itemId = itemId;
        this.broadBandCr = broadBandCr;
        this.page = page;
        super.execute(UseCaseSubscriber);

    }
}
