/*
 * Implements the home repository by forwarding each request to the cloud store, which fetches the
 * remote data and maps it to HomeItem lists. Featured-live and home lists pass straight through,
 * while on-demand requests pick a store method from the service name. No caching or other source
 * is involved here: each call returns the store's Observable as it is, so subscription, threading
 * and error handling are left to the caller.
 */
package cat.ccma.news.data.home.repository;

import cat.ccma.news.data.home.repository.datasource.cloud.CloudHomeDataStore;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.home.repository.HomeRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeDataRepository implements HomeRepository {

    private final CloudHomeDataStore cloudHomeDataStore;

    public HomeDataRepository(CloudHomeDataStore cloudHomeDataStore) {
        this.cloudHomeDataStore = cloudHomeDataStore;
    }

    @Override
    public Observable<List<HomeItem>> getFeaturedLiveItems(String baseUrl, String url, Map<String,
            String> params) {
        return this.cloudHomeDataStore.getFeaturedLiveItems(baseUrl, url, params);
    }

    @Override public Observable<List<HomeItem>> getHomeItems(String baseUrl, String url,
                                                             Map<String, String> params) {
        return this.cloudHomeDataStore.getHomeItems(baseUrl, url, params);
    }

    @Override public Observable<List<HomeItem>> getOnDemandItems(String baseUrl, String url,
                                                                 Map<String, String> params,
                                                                 String serviceName) {
        // Switching on a String means a null serviceName throws NullPointerException before any
        // case is tried. Matching is exact and case-sensitive; for example,
        // "N324Service_OnDemand_Videos" calls getOnDemandVideoItems with the same baseUrl, url and
        // params.
        switch (serviceName) {
            case "N324Service_OnDemand_LastTvNews":
                return this.cloudHomeDataStore.getLastNewsItems(baseUrl, url, params);
            case "N324Service_OnDemand_Videos":
                return this.cloudHomeDataStore.getOnDemandVideoItems(baseUrl, url, params);
            case "N324Service_OnDemand_Audios":
                return this.cloudHomeDataStore.getOnDemandAudioItems(baseUrl, url, params);
            case "N324Service_OnDemand_RadioShows2":
                return this.cloudHomeDataStore.getRadioShowsItems(baseUrl, url, params);
            case "N324Service_OnDemand_TVShows":
                return this.cloudHomeDataStore.getTvShowsItems(baseUrl, url, params);
            // An unrecognised name yields an Observable that completes without emitting, so
            // subscribers get neither a list nor an error and cannot tell it apart from a request
            // that returned nothing.
            default:
                return Observable.empty();
        }
    }
}
