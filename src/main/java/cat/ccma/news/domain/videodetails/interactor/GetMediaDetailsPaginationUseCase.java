/*
 * Loads one more page of the lists of related media for an item whose details the caller already
 * has, picking the backend service from the request's type and identifiers. execute stores the
 * request, its id and its type in fields and then calls Interactor.execute. buildUseCaseObservable
 * reads those fields to build four service chains. Each chain looks a service up by name in the
 * API catalogue, validates it, sets its query parameters and fetches a list through the parent
 * clip repository. Each list is trimmed and retagged by removeItemFromRelatedAndSetTypology, and
 * the one chain that matches the request is mapped into a MediaItem that holds only that list and
 * its pagination.
 */
package cat.ccma.news.domain.videodetails.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.home.model.HomeItems;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.util.ApiServiceUtil;
import cat.ccma.news.domain.videodetails.model.MediaItem;
import cat.ccma.news.domain.videodetails.model.MediaItemRequest;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import java.util.Iterator;

import rx.Observable;
import rx.Subscriber;

public class GetMediaDetailsPaginationUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final ParentVideoClipRepository parentVideoClipRepository;
    /**
     * Set by execute. The lambdas in buildUseCaseObservable read this field when a chain runs, not
     * when it is built, so a later execute on the same instance changes what a chain that has not
     * yet run will send.
     */
    private MediaItemRequest mediaItemRequest;
    /**
     * Copied from the request. id selects the item to drop from each list, and type selects both
     * the branch and the typology tag.
     */
    private String id;
    private String type;

    public GetMediaDetailsPaginationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                            ApiCatalogueRepository apiCatalogueRepository,
                                            ParentVideoClipRepository parentVideoClipRepository) {
        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(parentVideoClipRepository);

        this.apiCatalogueRepository = apiCatalogueRepository;
        this.parentVideoClipRepository = parentVideoClipRepository;
    }

    /**
     * Edits the list in place and returns the same object. Each item gets a typology chosen from
     * type, and any item whose id equals the current id is removed. Nothing changes when the
     * wrapper or its list is null, the list is empty, or id is null. A type other than audio or
     * video leaves typology untouched. Example: ids A, B, C with id B and type audio leaves A and
     * C, both tagged WCR_AUDIO_MM.
     */
    private HomeItems removeItemFromRelatedAndSetTypology(HomeItems homeItems) {
        if (homeItems != null && homeItems.getHomeItemList() != null && !homeItems.getHomeItemList().isEmpty() && id != null) {
            Iterator<HomeItem> iterator = homeItems.getHomeItemList().iterator();
            while(iterator.hasNext()) {
                HomeItem item = iterator.next();

                // Typology follows the requested media type; the current item itself is dropped
                if ("audio".equals(type)) {
                    item.setTypology("WCR_AUDIO_MM");
                } else if ("video".equals(type)) {
                    item.setTypology("DTY_VIDEO_MM");
                }

                // The guard above makes id non-null here, so equals is called on id rather than on
                // the item's id, which may be null.
                if (id.equals(item.getId())) {
                    iterator.remove();
                }
            }
        }
        return homeItems;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // An error at any step, including lookup, validation or fetch, is replaced by a
        // default-constructed HomeItems, so the subscriber receives that value instead of an
        // error.
        Observable<HomeItems> videoTvRelatedObservable = apiCatalogueRepository.getServiceByName("N324Service_VideoTv_RelatedVideos")
                .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                .flatMap(it -> {
                    RestService s = new RestService(it);
                    s.updateQueryParam("capitol", mediaItemRequest.getEpisode());
                    s.updateQueryParam("produccio", mediaItemRequest.getProduction());
                    // pagina is taken from the request; this is the only way the caller reaches
                    // pages after the first.
                    s.updateQueryParam("pagina", mediaItemRequest.getPage());
                    return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                }).map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                .onErrorResumeNext(Observable.just(new HomeItems()));

        // Needs only the broadband id and the page.
        Observable<HomeItems> videoRadioRelatedObservable = apiCatalogueRepository.getServiceByName("N324Service_VideoRadio_RelatedVideos")
                .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                .flatMap(it -> {
                    RestService s = new RestService(it);
                    s.updateQueryParam("bbandcr", mediaItemRequest.getBroadbandCr());
                    s.updateQueryParam("pagina", mediaItemRequest.getPage());
                    return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                }).map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                .onErrorResumeNext(Observable.just(new HomeItems()));

        // The hour-by-hour and best-moments chains send the same parameters and differ only in the
        // service name.
        Observable<HomeItems> audioHourRelatedObservable = apiCatalogueRepository.getServiceByName("N324Service_Audio_RelatedHourHour")
                .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                .flatMap(it -> {
                    RestService s = new RestService(it);
                    s.updateQueryParam("programaradio_id", mediaItemRequest.getProgramId());
                    s.updateQueryParam("data_publicacio", mediaItemRequest.getDate());
                    s.updateQueryParam("pagina", mediaItemRequest.getPage());
                    return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                })
                .map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                .onErrorResumeNext(Observable.just(new HomeItems()));

        Observable<HomeItems> audioBestMomentsObservable = apiCatalogueRepository.getServiceByName("N324Service_Audio_RelatedBestMoments")
                .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                .flatMap(it -> {
                    RestService s = new RestService(it);
                    s.updateQueryParam("programaradio_id", mediaItemRequest.getProgramId());
                    s.updateQueryParam("data_publicacio", mediaItemRequest.getDate());
                    s.updateQueryParam("pagina", mediaItemRequest.getPage());
                    return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                })
                .map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                .onErrorResumeNext(Observable.just(new HomeItems()));

        // getServiceByName is called for all four services, but only the returned chain reaches
        // the caller. The branches are tried in order, so a video request that carries a broadband
        // id and also production and episode goes to the radio-video service.
        if ("video".equals(type) && mediaItemRequest.getBroadbandCr() != null) {
            // No details model is set; the result holds only id, type, the video list and its
            // pagination.
            return videoRadioRelatedObservable.map(items -> MediaItem.builder()
                    .id(id)
                    .type(type)
                    .videoRelatedItems(items.getHomeItemList())
                    .videoPagination(items.getPagination())
                    .build());
        } else if ("video".equals(type) && mediaItemRequest.getProduction() != null && mediaItemRequest.getEpisode() != null) {
            return videoTvRelatedObservable.map(items -> MediaItem.builder()
                    .id(id)
                    .type(type)
                    .videoRelatedItems(items.getHomeItemList())
                    .videoPagination(items.getPagination())
                    .build());
        } else if ("audio".equals(type) && mediaItemRequest.getProgramId() != null && mediaItemRequest.getDate() != null) {
            // The selected tab decides the audio service. Any other tab value, or a null tab,
            // falls through to the empty result below, which completes without emitting.
            if ("hora a hora".equals(mediaItemRequest.getSelectedTab())) {
            return audioHourRelatedObservable.map(items -> MediaItem.builder()
                    .id(id)
                    .type(type)
                    .audioHourItems(items.getHomeItemList())
                    .audioHourPagination(items.getPagination())
                    .build());
            } else if ("millors moments".equals(mediaItemRequest.getSelectedTab())) {
                return audioBestMomentsObservable.map(items -> MediaItem.builder()
                        .id(id)
                        .type(type)
                        .audioBestItems(items.getHomeItemList())
                        .audioBestPagination(items.getPagination())
                        .build());
            }
        }

        // Item type not handled
        return Observable.empty();
    }

    /**
     * Both the fields and the request must be set before super.execute, because
     * buildUseCaseObservable and its lambdas read them. A null request fails at getId before
     * anything is subscribed.
     */
    public void execute(MediaItemRequest mediaItemRequest, Subscriber useCaseSubscriber) {
        this.mediaItemRequest = mediaItemRequest;

        this.id = mediaItemRequest.getId();
        this.type = mediaItemRequest.getType();
        super.execute(useCaseSubscriber);
    }
}
