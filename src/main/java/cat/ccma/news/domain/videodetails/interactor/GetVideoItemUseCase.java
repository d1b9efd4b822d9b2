/*
 * Fetches audio or video item details in two steps. It first looks up a service definition by name
 * in the API catalogue, then builds a request from it with the item id and media type as query
 * parameters and asks the details repository for the result. Callers pass the service name, id and
 * type to execute, which stores them in fields that buildUseCaseObservable reads, so they must be
 * set before the observable is built.
 */
package cat.ccma.news.domain.videodetails.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetVideoItemUseCase extends Interactor {

    /**
     * Query parameter names, holding the same values as MEDIA_ID_PARAM and MEDIA_TYPE_PARAM in
     * MediaConstants.
     */
    private static final String paramNameId = "idint";
    private static final String paramMediaType = "media";

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final AudioVideoItemDetailsRepository audioVideoItemDetailsRepository;

    /**
     * Inputs of the most recent execute call; they stay null until execute runs.
     */
    private String serviceName;
    private String id;
    private String type;

    public GetVideoItemUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiCatalogueRepository apiCatalogueRepository,
                               AudioVideoItemDetailsRepository audioVideoItemDetailsRepository) {
        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(audioVideoItemDetailsRepository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.audioVideoItemDetailsRepository = audioVideoItemDetailsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // flatMap turns each emitted ServiceDefinition into the details request, so no details
        // request is made until the catalogue lookup emits.
        return apiCatalogueRepository.getServiceByName(serviceName).flatMap(new Func1<ServiceDefinition, Observable<VideoItemDetailsModel>>() {
            @Override
            public Observable<VideoItemDetailsModel> call(ServiceDefinition serviceDefinition) {
                RestService restService = new RestService(serviceDefinition);
                restService.updateQueryParam(paramNameId, id);
                restService.updateQueryParam(paramMediaType, type);

                // Base URL, path and the query parameters set above are passed separately to the
                // repository.
                return audioVideoItemDetailsRepository.getAudioVideoDetails(restService.getBaseUrl(), restService.getUrl(), restService.getParams());
            }
        });
    }

    public void execute(String serviceName, String id, String type, Subscriber UseCaseSubscriber) {
        this.serviceName = serviceName;
        this.id = id;
        this.type = type;

        super.execute(UseCaseSubscriber);
    }


}
