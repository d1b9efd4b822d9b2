/*
 * Domain logo repository backed by two data stores. Remote reads go through the cloud store, and
 * each emitted list is written to the local store as a side effect, while local reads go straight
 * to the local store. Both stores come in through the constructor and are kept for the object's
 * lifetime.
 */
package cat.ccma.news.data.logo.repository;

import cat.ccma.news.data.logo.repository.datasource.cloud.CloudLiveChannelLogoDataStore;
import cat.ccma.news.data.logo.repository.datasource.local.LocalLiveChannelLogoDataStore;
import cat.ccma.news.domain.logo.model.LiveChannelLogo;
import cat.ccma.news.domain.logo.repository.LiveChannelLogoRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class LiveChannelLogoDataRepository implements LiveChannelLogoRepository {

    private final CloudLiveChannelLogoDataStore cloudLiveChannelLogoDataStore;
    private final LocalLiveChannelLogoDataStore localLiveChannelLogoDataStore;

    public LiveChannelLogoDataRepository(CloudLiveChannelLogoDataStore cloudLiveChannelLogoDataStore,
                                         LocalLiveChannelLogoDataStore localLiveChannelLogoDataStore) {
        this.cloudLiveChannelLogoDataStore = cloudLiveChannelLogoDataStore;
        this.localLiveChannelLogoDataStore = localLiveChannelLogoDataStore;
    }


    /**
     * The save runs inside doOnNext, so it happens before each list is passed downstream, and an
     * exception thrown by the save turns into an error on the returned stream.
     */
    @Override
    public Observable<List<LiveChannelLogo>> getCloudLiveChannelLogos(String url, String origin, Map<String, String> header) {
        // Logos fetched from the cloud are also stored locally
        return cloudLiveChannelLogoDataStore.getLiveChannelLogos(url, origin, header)
                .doOnNext(localLiveChannelLogoDataStore::saveLiveChannelLogos);
    }

    /**
     * The url, origin and header are passed to the local store unchanged.
     */
    @Override
    public Observable<List<LiveChannelLogo>> getLocalLiveChannelLogos(String url, String origin, Map<String, String> header) {
        return localLiveChannelLogoDataStore.getLiveChannelLogos(url, origin, header);
    }
}
