/*
 * Implements the domain ShowRepository by passing each call, with its base URL, path and query
 * map, unchanged to CloudShowDataStore. There is no caching and no other source, so each call
 * reaches the cloud store and returns that store's Observable of HomeItem models as it is.
 */
package cat.ccma.news.data.show.repository;

import cat.ccma.news.data.show.repository.datasource.cloud.CloudShowDataStore;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.show.repository.ShowRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShowDataRepository implements ShowRepository {

    /**
     * Sole backing source; every method forwards to it with the same arguments.
     */
    private final CloudShowDataStore cloudShowDataStore;

    public ShowDataRepository(CloudShowDataStore cloudShowDataStore) {
        this.cloudShowDataStore = cloudShowDataStore;
    }

    @Override
    public Observable<HomeItem> getShowRadio(String apiBaseUrl, String url, Map<String, String> params) {
        return cloudShowDataStore.getShowRadio(apiBaseUrl, url, params);
    }

    @Override
    public Observable<List<HomeItem>> getShowRadioAudiosVideos(String apiBaseUrl, String url, Map<String, String> params) {
        return cloudShowDataStore.getShowRadioAudiosVideos(apiBaseUrl, url, params);
    }

    @Override
    public Observable<HomeItem> getShowTv(String apiBaseUrl, String url, Map<String, String> params) {
        return cloudShowDataStore.getShowTv(apiBaseUrl, url, params);
    }

    @Override
    public Observable<List<HomeItem>> getShowTvClips(String apiBaseUrl, String url, Map<String, String> params) {
        return cloudShowDataStore.getShowTvClips(apiBaseUrl, url, params);
    }

    /**
     * Full-program episodes use the same related-TV response type as clips and differ only in the
     * path the caller passes.
     */
    @Override
    public Observable<List<HomeItem>> getShowTvFullProgram(String apiBaseUrl, String url, Map<String, String> params) {
        return cloudShowDataStore.getShowTvFullProgram(apiBaseUrl, url, params);
    }

}
