/*
 * Builds the live-channel list by fetching two catalogue services in parallel: one for channel
 * logos ("N324Service_getAppIcons") and one for live channels ("N324Service_LiveChannels").
 * Observable.zip pairs their results. Channels whose current programme lacks a highlighted image
 * get their image URLs, and the channel name, copied from the first matching logo entry, choosing
 * images for the stored screen density. The patched list is then flattened, so subscribers receive
 * one LiveChannel per onNext rather than a list.
 */
package cat.ccma.news.domain.live.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.live.model.LiveChannel;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;
import cat.ccma.news.domain.logo.model.LiveChannelLogo;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetLiveChannelsUseCase extends Interactor {

    private final ApiCatalogueRepository apiCatalogueRepository;
    private final LiveChannelRepository liveChannelRepository;
    private final LiveChannelLogoRepository liveChannelLogoRepository;

    /**
     * Defaults to "xxhdpi" and is replaced by execute(String, Subscriber). The inherited
     * execute(Subscriber) keeps the last value.
     */
    private String density;

    public GetLiveChannelsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  ApiCatalogueRepository apiCatalogueRepository,
                                  LiveChannelRepository liveChannelRepository,
                                  LiveChannelLogoRepository liveChannelLogoRepository) {
        super(threadExecutor, postExecutionThread);

        checkRepository(apiCatalogueRepository);
        checkRepository(liveChannelRepository);
        checkRepository(liveChannelLogoRepository);

        this.apiCatalogueRepository = apiCatalogueRepository;
        this.liveChannelRepository = liveChannelRepository;
        this.liveChannelLogoRepository = liveChannelLogoRepository;

        this.density = "xxhdpi";
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Neither request below depends on the other. zip subscribes to both, waits for one
        // emission from each and fails if either fails.
        Observable<List<LiveChannelLogo>> localChannelLogosObservable = this.apiCatalogueRepository.getServiceByName("N324Service_getAppIcons")
                .flatMap(serviceDefinition -> {
                    RestService restService = new RestService(serviceDefinition);
                    return GetLiveChannelsUseCase.this.liveChannelLogoRepository.getLocalLiveChannelLogos(
                            restService.getBaseUrl(), restService.getUrl(), restService.getParams());
                });

        Observable<List<LiveChannel>> liveChannelsObservable = this.apiCatalogueRepository.getServiceByName("N324Service_LiveChannels")
                .flatMap(serviceDefinition -> {
                    RestService restService = new RestService(serviceDefinition);
                    return GetLiveChannelsUseCase.this.liveChannelRepository.getLiveChannels(
                            restService.getBaseUrl(), restService.getUrl(), restService.getParams());
                });

        // Fill in missing highlighted images of each channel from its matching logo entry
        return Observable.zip(localChannelLogosObservable, liveChannelsObservable, (channelLogos, liveChannels) -> {
            // Channels are patched in place, so the list that is returned holds the same objects,
            // now with images filled in.
            for (LiveChannel liveChannel: liveChannels) {
                // Only channels with a playing programme, a channel code and a null or empty
                // highlighted image are patched. Channels that already have an image are left
                // unchanged.
                if(liveChannel.getPlayingNow() != null
                        && liveChannel.getPlayingNow().getChannelCode() != null
                        && (liveChannel.getPlayingNow().getHighlightedImage() == null
                        || liveChannel.getPlayingNow().getHighlightedImage().equals(""))) {

                    final Playing playing = liveChannel.getPlayingNow();
                    // Logos are scanned in order, and the break at the end means the first
                    // matching logo wins. If no logo matches, the channel is left untouched.
                    for (LiveChannelLogo channelLogo: channelLogos) {
                        // Codes containing "oca" must match on both code and logo value. They also
                        // receive a footer image and channel type "tv". Other codes match on code
                        // alone.
                        if(playing.getChannelCode().contains("oca")) {
                            if(!playing.getChannelCode().equals(channelLogo.getCode())
                                    || playing.getLogo() == null
                                    || !playing.getLogo().equals(channelLogo.getLogo())) {
                                continue;
                            }

                            // Only images whose density equals this.density are used. If two
                            // images share a type and density, the later one overwrites the
                            // earlier.
                            for (ImageItem imageItem : channelLogo.getImages()) {
                                if ("logo".equals(imageItem.getType())
                                        && this.density.equals(imageItem.getDensity())) {
                                    playing.setHighlightedImage(imageItem.getText());
                                } else if ("peu".equals(imageItem.getType())
                                        && this.density.equals(imageItem.getDensity())) {
                                    playing.setHighlightedImageFooter(imageItem.getText());
                                } else if ("player".equals(imageItem.getType())
                                        && this.density.equals(imageItem.getDensity())) {
                                    playing.setHighlightedImagePlayer(imageItem.getText());
                                }
                            }
                            playing.setChannelType("tv");
                        } else {
                            if(!playing.getChannelCode().equals(channelLogo.getCode())) {
                                continue;
                            }

                            // Example: code "tv3" matches a logo with images logo/xxhdpi "a",
                            // player/xxhdpi "b" and logo/xhdpi "c". With density "xxhdpi" this
                            // sets highlighted "a" and player "b", and ignores "c".
                            for (ImageItem imageItem: channelLogo.getImages()) {
                                if("logo".equals(imageItem.getType())
                                        && this.density.equals(imageItem.getDensity())) {
                                    playing.setHighlightedImage(imageItem.getText());
                                } else if ("player".equals(imageItem.getType())
                                        && this.density.equals(imageItem.getDensity())) {
                                    playing.setHighlightedImagePlayer(imageItem.getText());
                                }
                            }
                        }

                        // The channel name is copied only after a match, because non-matching
                        // logos reach continue before this line.
                        playing.setChannelName(channelLogo.getName());
                        break;
                    }
                }
            }

            return liveChannels;
        }).flatMap(Observable::from);
    }

    /**
     * density must be stored before super.execute, since building the observable reads
     * this.density inside the zip function.
     */
    public void execute(String density, Subscriber subscriber) {
        this.density = density;
        super.execute(subscriber);
    }
}
