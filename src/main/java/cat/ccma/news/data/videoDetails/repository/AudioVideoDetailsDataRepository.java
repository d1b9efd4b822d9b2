/*
 * Serves audio and video item details to the domain layer by passing each request straight to one
 * cloud data store, with no caching or transformation of its own.
 */
package cat.ccma.news.data.videoDetails.repository;

import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudVideoDetailsDataStore;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import java.util.Map;

import rx.Observable;

public class AudioVideoDetailsDataRepository implements AudioVideoItemDetailsRepository {

    private final CloudVideoDetailsDataStore cloudVideoDetailsDataStore;

    public AudioVideoDetailsDataRepository(final CloudVideoDetailsDataStore cloudVideoDetailsDataStore) {
        this.cloudVideoDetailsDataStore = cloudVideoDetailsDataStore;

    }

    @Override
    public Observable<VideoItemDetailsModel> getAudioVideoDetails(final String baseUrl, final String url, final Map<String, String> queryParams) {
        // Parameters pass through unchanged, and the store builds its network service from baseUrl
        // on first use.
        return cloudVideoDetailsDataStore.getVideoDetailsItems(baseUrl, url, queryParams);
    }
}
