/*
 * Loads the full details of one audio or video item and then the first page of each list shown
 * beside it. execute stores the id and type. buildUseCaseObservable fetches the details from the
 * item service, writes the requested type onto them and wraps them in a MediaItem. The details
 * then decide which related services run: a broadband id, a production with an episode, or a
 * program id with an issue date. The chosen values are copied into fields that the related-list
 * chains read. Lists are cleaned by removeItemFromRelatedAndSetTypology and added to the
 * MediaItem; when no case matches, the details alone are emitted.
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
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import java.util.Iterator;

import rx.Observable;
import rx.Subscriber;

public class GetMediaDetailsUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final AudioVideoItemDetailsRepository audioVideoItemDetailsRepository;
    private final ParentVideoClipRepository parentVideoClipRepository;

    /**
     * Only id and type come from execute.
     */
    private String id;
    private String type;
    /**
     * These five are filled inside buildUseCaseObservable from the fetched details. Each branch
     * assigns the values it uses before its chain is subscribed, so values left over from an
     * earlier run are not read.
     */
    private String broadbandCr;
    private String production;
    private String episode;
    private String programId;
    private String date;

    public GetMediaDetailsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  ApiCatalogueRepository apiCatalogueRepository,
                                  AudioVideoItemDetailsRepository audioVideoItemDetailsRepository,
                                  ParentVideoClipRepository parentVideoClipRepository) {
        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(audioVideoItemDetailsRepository);
        checkRepository(parentVideoClipRepository);

        this.apiCatalogueRepository = apiCatalogueRepository;
        this.audioVideoItemDetailsRepository = audioVideoItemDetailsRepository;
        this.parentVideoClipRepository = parentVideoClipRepository;
    }

    /**
     * Edits the list in place and returns it. Every item gets a typology from type, and items
     * whose id equals the current id are removed. A null or empty list, or a null id, leaves the
     * object unchanged. Example: ids X, Y with id X and type video gives only Y, tagged
     * DTY_VIDEO_MM.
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

                // id is non-null by the guard, so the item's id may be null without failing.
                if (id.equals(item.getId())) {
                    iterator.remove();
                }
            }
        }
        return homeItems;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The service is looked up by name and validated. idint and media carry the requested id
        // and type.
        Observable<VideoItemDetailsModel> audioVideoItemDetailsObservable = apiCatalogueRepository.getServiceByName("N324Service_ItemAudioVideo")
                .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                .flatMap(it -> {
                    RestService s = new RestService(it);
                    s.updateQueryParam("idint", id);
                    s.updateQueryParam("media", type);
                    // retry(1L) subscribes again once after a failed fetch, giving at most two
                    // attempts. After that the error reaches the subscriber, unlike the related
                    // lists below, which fall back to a default HomeItems.
                    return audioVideoItemDetailsRepository.getAudioVideoDetails(s.getBaseUrl(), s.getUrl(), s.getParams()).retry(1L);
                });


        // Details with no information block are dropped. The stream then completes with no item,
        // and none of the related services run.
        return audioVideoItemDetailsObservable
                .filter(videoItemDetails -> videoItemDetails != null && videoItemDetails.getInformation() != null)
                .doOnNext(videoItemDetails -> videoItemDetails.getInformation().setType(type))
                .map(videoItemDetails -> {
                    return MediaItem.builder()
                            .id(id)
                            .type(type)
                            .itemDetailsModel(videoItemDetails).build();
                }).flatMap(mediaItem -> {
                    Observable<HomeItems> videoTvParentObservable = apiCatalogueRepository.getServiceByName("N324Service_VideoTv_ParentItem")
                            .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                            .flatMap(it -> {
                                RestService s = new RestService(it);
                                s.updateQueryParam("capitol", episode);
                                s.updateQueryParam("produccio", production);
                                // Always the first page. GetMediaDetailsPaginationUseCase calls
                                // the same services with the page taken from its request.
                                s.updateQueryParam("pagina", Integer.toString(1));
                                return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                            }).map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                            .onErrorResumeNext(Observable.just(new HomeItems()));

                    Observable<HomeItems> videoTvRelatedObservable = apiCatalogueRepository.getServiceByName("N324Service_VideoTv_RelatedVideos")
                            .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                            .flatMap(it -> {
                                RestService s = new RestService(it);
                                s.updateQueryParam("capitol", episode);
                                s.updateQueryParam("produccio", production);
                                s.updateQueryParam("pagina", Integer.toString(1));
                                return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                            }).map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                            .onErrorResumeNext(Observable.just(new HomeItems()));

                    Observable<HomeItems> videoRadioRelatedObservable = apiCatalogueRepository.getServiceByName("N324Service_VideoRadio_RelatedVideos")
                            .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                            .flatMap(it -> {
                                RestService s = new RestService(it);
                                s.updateQueryParam("bbandcr", broadbandCr);
                                s.updateQueryParam("pagina", Integer.toString(1));
                                return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                            }).map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                            .onErrorResumeNext(Observable.just(new HomeItems()));

                    Observable<HomeItems> audioHourRelatedObservable = apiCatalogueRepository.getServiceByName("N324Service_Audio_RelatedHourHour")
                            .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                            .flatMap(it -> {
                                RestService s = new RestService(it);
                                s.updateQueryParam("programaradio_id", programId);
                                s.updateQueryParam("data_publicacio", date);
                                s.updateQueryParam("pagina", Integer.toString(1));
                                return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                            })
                            .map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                            .onErrorResumeNext(Observable.just(new HomeItems()));

                    Observable<HomeItems> audioBestMomentsObservable = apiCatalogueRepository.getServiceByName("N324Service_Audio_RelatedBestMoments")
                            .doOnNext(ApiServiceUtil::checkValidServiceDefinition)
                            .flatMap(it -> {
                                RestService s = new RestService(it);
                                s.updateQueryParam("programaradio_id", programId);
                                s.updateQueryParam("data_publicacio", date);
                                s.updateQueryParam("pagina", Integer.toString(1));
                                return parentVideoClipRepository.getParentClip(s.getBaseUrl(), s.getUrl(), s.getParams());
                            })
                            .map(homeItems -> this.removeItemFromRelatedAndSetTypology(homeItems))
                            .onErrorResumeNext(Observable.just(new HomeItems()));

                    // Broadband is checked first, so a video that also has production and episode
                    // uses the radio-video service.
                    if ("video".equals(type)
                            && mediaItem.getItemDetailsModel().getInformation().getBroadband() != null) {
                        // Must be assigned before returning, because videoRadioRelatedObservable
                        // reads broadbandCr only once flatMap subscribes to it.
                        broadbandCr = mediaItem.getItemDetailsModel().getInformation().getBroadband();
                        return videoRadioRelatedObservable.map(items -> MediaItem.builder()
                                .id(id)
                                .type(type)
                                .itemDetailsModel(mediaItem.getItemDetailsModel())
                                .videoRelatedItems(items.getHomeItemList())
                                .videoPagination(items.getPagination())
                                .build());
                    } else if ("video".equals(type)
                            && mediaItem.getItemDetailsModel().getInformation().getProduccio() != null
                            && mediaItem.getItemDetailsModel().getInformation().getCapitol() != null) {

                        // Both values feed the parent chain and the related chain, so they are set
                        // before either is returned.
                        production = mediaItem.getItemDetailsModel().getInformation().getProduccio();
                        episode = mediaItem.getItemDetailsModel().getInformation().getCapitol();

                        // Content type PPD gets only the related list. Any other content type, or
                        // a null one, fetches the parent list and the related list together.
                        if ("PPD".equals(mediaItem.getItemDetailsModel().getInformation().getContentType())) {
                            return videoTvRelatedObservable.map(items -> MediaItem.builder()
                                    .id(id)
                                    .type(type)
                                    .itemDetailsModel(mediaItem.getItemDetailsModel())
                                    .videoRelatedItems(items.getHomeItemList())
                                    .videoPagination(items.getPagination())
                                    .build());
                        } else {
                            // zip pairs each parent result with a related result. The pagination
                            // comes only from the related list, because the parent list has no
                            // paging of its own here.
                            return Observable
                                    .zip(videoTvParentObservable, videoTvRelatedObservable,
                                            (videoTvParent, videoTvRelated) -> MediaItem.builder()
                                                    .id(id)
                                                    .type(type)
                                                    .itemDetailsModel(mediaItem.getItemDetailsModel())
                                                    .videoParentItems(videoTvParent.getHomeItemList())
                                                    .videoRelatedItems(videoTvRelated.getHomeItemList())
                                                    .videoPagination(videoTvRelated.getPagination())
                                                    .build());
                        }

                    } else if ("audio".equals(type)
                                && mediaItem.getItemDetailsModel().getInformation().getProgramId() != null
                                && mediaItem.getItemDetailsModel().getInformation().getIssueDate() != null) {

                        // Read by both audio chains, so both are set before the zip is returned.
                        programId = mediaItem.getItemDetailsModel().getInformation().getProgramId();
                        date = mediaItem.getItemDetailsModel().getInformation().getIssueDate();

                        // Both audio lists are fetched. Each keeps its own pagination, so the two
                        // tabs can be paged separately.
                        return Observable.zip(
                                audioHourRelatedObservable,
                                audioBestMomentsObservable,
                                (audioHour, audioBest) -> {
                                    return MediaItem.builder()
                                            .id(id)
                                            .type(type)
                                            .itemDetailsModel(mediaItem.getItemDetailsModel())
                                            .audioHourItems(audioHour.getHomeItemList())
                                            .audioHourPagination(audioHour.getPagination())
                                            .audioBestItems(audioBest.getHomeItemList())
                                            .audioBestPagination(audioBest.getPagination())
                                            .build();
                                });
                    } else {
                        // Covers video without a broadband id or a production and episode, audio
                        // without a program id or issue date, and any other type. The item is
                        // emitted with its details and no lists.
                        return Observable.just(mediaItem);
                    }
                });
    }

    /**
     * Only id and type are reset here. They must be set before super.execute, because the service
     * parameters and the branch choice read them.
     */
    public void execute(String id, String type, Subscriber useCaseSubscriber) {
        this.id = id;
        this.type = type;
        super.execute(useCaseSubscriber);
    }

}
