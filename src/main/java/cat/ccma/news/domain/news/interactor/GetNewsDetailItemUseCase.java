/*
 * Fetches one news item through a chain of catalogue lookups and repository calls, adding data at
 * each step. The item service named by serviceName is resolved and queried with id. The result
 * gets a permalink if it lacks one, then an embed URL from a second catalogue service. When its
 * first featured media is a video, the first video also gets its name, description, image and
 * subtitles from a third service. execute(serviceName, id, subscriber) stores both values in
 * fields that buildUseCaseObservable reads, so they must be set before the chain is built and run.
 */
package cat.ccma.news.domain.news.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.news.repository.NewsRepository;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import com.github.slugify.Slugify;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Use case in charge of retrieving the detail of a news.
 */
public class GetNewsDetailItemUseCase extends Interactor {

    /**
     * Query parameter names that the audio/video lookup overwrites on its RestService: the first
     * video's id goes into one, and the fixed value video goes into the other.
     */
    private static final String paramNameId = "idint";
    private static final String paramMediaType = "media";
    private final AudioVideoItemDetailsRepository audioVideoItemDetailsRepository;
    private final NewsRepository repository;
    private final ApiCatalogueRepository apiCatalogueRepository;
    /**
     * Item id, set by execute; it is read inside the first flatMap when the service definition
     * arrives, not when the chain is built.
     */
    private String id;

    /**
     * Catalogue key for the item service, set by execute; a null value falls back to a default in
     * buildUseCaseObservable, and the same value is also passed to getNewsDetail.
     */
    private String serviceName;

    public GetNewsDetailItemUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    ApiCatalogueRepository apiCatalogueRepository,
                                    NewsRepository newsRepository,
                                    AudioVideoItemDetailsRepository audioVideoItemDetailsRepository) {

        super(threadExecutor, postExecutionThread);
        checkRepository(apiCatalogueRepository);
        checkRepository(newsRepository);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.repository = newsRepository;
        this.audioVideoItemDetailsRepository = audioVideoItemDetailsRepository;
    }


    /**
     * Builds the title segment of a permalink. permaTitle is preferred and title is the fallback;
     * when both are null the result is an empty string. The apostrophe is replaced by nothing
     * rather than by a separator, so "pluja d'or" slugifies to "pluja-dor".
     */
    private String formatPermaTitle(NewsDetail news) {
        Slugify permaTitle = new Slugify().withCustomReplacement("'", "");
        String title = "";
        if (news.getPermaTitle() != null) {
            title = permaTitle.slugify(news.getPermaTitle());
        } else if (news.getTitle() != null) {
            title = permaTitle.slugify(news.getTitle());
        }
        return title;
    }

    /**
     * Copies name, description and image URL from the fetched details onto the first video.
     * Subtitle URL and format are copied only when the details carry subtitles, so otherwise the
     * existing subtitle values stay. Null details leave the item untouched. It reads index 0
     * directly, so callers must ensure the video list is non-empty, as the featured-video check in
     * buildUseCaseObservable does.
     */
    private NewsDetail mergeNewsWithMediaJsp(NewsDetail newsDetail, VideoItemDetailsModel audioVideoItemDetails) {
        if (audioVideoItemDetails != null) {
            newsDetail.getVideos().get(0).setName(audioVideoItemDetails.getInformation().getTitle());
            newsDetail.getVideos().get(0).setDescription(audioVideoItemDetails.getInformation().getDesc());
            newsDetail.getVideos().get(0).setImageUrl(audioVideoItemDetails.getInformation().getImageUrl());

            if (audioVideoItemDetails.getSubtitles() != null) {
                newsDetail.getVideos().get(0).setSubtitleUrl(audioVideoItemDetails.getSubtitles().getUrl());
                newsDetail.getVideos().get(0).setSubtitleFormat(audioVideoItemDetails.getSubtitles().getFormat());
            }
        }
        return newsDetail;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Default item service when execute was not given one; the default is written back to the
        // field, so later builds reuse it until execute sets another.
        if (this.serviceName == null) {
            this.serviceName = "N324Service_NewsItemDetail";
        }

        return apiCatalogueRepository.getServiceByName(serviceName)
                .flatMap(new Func1<ServiceDefinition, Observable<?>>() {
                    @Override
                    public Observable<NewsDetail> call(ServiceDefinition serviceDefinition) {
                        // Building this RestService with the id points the item request at that
                        // item; its base URL, path and params are then passed to the repository as
                        // separate arguments.
                        final RestService restService = new RestService(serviceDefinition, id);

                        return repository.getNewsDetail(restService.getBaseUrl(), restService.getUrl(),
                                restService.getParams(), serviceName)
                                .map(new Func1<NewsDetail, NewsDetail>() {
                                    @Override
                                    public NewsDetail call(NewsDetail newsDetail) {
                                        // A permalink is built only when the repository returned
                                        // none or an empty one; a permalink that is already set is
                                        // kept as is.
                                        if (newsDetail.getPermalink() == null || newsDetail.getPermalink().equals("")) {
                                            // The segment starts empty, so a domain code that
                                            // matches none of the branches below leaves it empty
                                            // in the permalink path.
                                            String domain = "";
                                            String newsDomain = newsDetail.getDomain();
                                            // A missing domain is treated as N324
                                            if (newsDomain == null || newsDomain.equals("N324")) {
                                                domain = "324";
                                            } else if (newsDomain.equals("MET")) {
                                                domain = "el-temps";
                                            } else if (newsDomain.equals("PUE3")) {
                                                domain = "esport3";
                                            }

                                            // Worked example: domain MET, permaTitle "pluja d'or"
                                            // and id 123 give a path of el-temps, then pluja-dor,
                                            // then noticia/123/ after the fixed host.
                                            newsDetail.setPermalink("https://www.newsportal.example/" + domain + "/" + formatPermaTitle(newsDetail) +
                                                    "/noticia/" + newsDetail.getId() + "/");
                                        }
                                        return newsDetail;
                                    }
                                })
                                .flatMap(new Func1<NewsDetail, Observable<NewsDetail>>() {
                                    @Override
                                    public Observable<NewsDetail> call(NewsDetail newsDetail) {
                                        // Second catalogue lookup: the embed service's full URL,
                                        // built with the item's own id rather than the id field,
                                        // is stored on the same NewsDetail, which is then passed
                                        // on.
                                        return apiCatalogueRepository.getServiceByName("N324Service_NewsItemDetailEmbed")
                                                .map(new Func1<ServiceDefinition, NewsDetail>() {
                                                    @Override
                                                    public NewsDetail call(ServiceDefinition serviceDefinition) {
                                                        final RestService restService = new RestService(serviceDefinition, newsDetail.getId());
                                                        newsDetail.setEmbedUrl(restService.getFullUrl());

                                                        return newsDetail;
                                                    }
                                                });
                                    }
                                })
                                .flatMap(new Func1<NewsDetail, Observable<NewsDetail>>() {
                                    @Override
                                    public Observable<NewsDetail> call(NewsDetail newsDetail) {
                                        // Video data is added only when the first featured media's
                                        // text is exactly "3.VIDEO" and at least one video exists;
                                        // the size checks keep both get(0) calls, here and in
                                        // mergeNewsWithMediaJsp, within range.
                                        if (newsDetail.getMediasfeatured() != null && newsDetail.getMediasfeatured().size() > 0
                                                && "3.VIDEO".equals(newsDetail.getMediasfeatured().get(0).getText())
                                                && newsDetail.getVideos() != null && newsDetail.getVideos().size() > 0) {

                                            return apiCatalogueRepository.getServiceByName("N324Service_ItemAudioVideo")
                                                    .flatMap(new Func1<ServiceDefinition, Observable<VideoItemDetailsModel>>() {
                                                        @Override
                                                        public Observable<VideoItemDetailsModel> call(ServiceDefinition serviceDefinition) {
                                                            final RestService restService = new RestService(
                                                                    serviceDefinition);
                                                            // The RestService starts from the catalogue
                                                            // definition and then gets these two query params,
                                                            // so the request asks for the first video's details
                                                            // with media type video.
                                                            restService.updateQueryParam(paramNameId, newsDetail.getVideos().get(0).getId());
                                                            restService.updateQueryParam(paramMediaType, "video");
                                                            return audioVideoItemDetailsRepository.getAudioVideoDetails(restService.getBaseUrl(),
                                                                    restService.getUrl(), restService.getParams());
                                                        }
                                                    })
                                                    .flatMap(new Func1<VideoItemDetailsModel, Observable<NewsDetail>>() {
                                                        @Override
                                                        public Observable<NewsDetail> call(VideoItemDetailsModel videoItemDetailsModel) {
                                                            return Observable.just(mergeNewsWithMediaJsp(newsDetail, videoItemDetailsModel));
                                                        }
                                                    });
                                        }
                                        // An item that fails the video check is emitted unchanged
                                        // after the permalink and embed steps.
                                        return Observable.just(newsDetail);
                                    }
                                });
                    }
                });
    }


    /**
     * Stores the service name and id before delegating, because buildUseCaseObservable and its
     * callbacks read these fields; a null serviceName selects the default item service.
     */
    public void execute(String serviceName, String id, Subscriber onSubscribeUseCase) {
        this.serviceName = serviceName;
        this.id = id;
        super.execute(onSubscribeUseCase);
    }
}
