/*
 * Implements the domain parent-clip repository by forwarding every request to a cloud store that
 * fetches the clip and maps it into home items.
 */
package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.domain.home.model.HomeItems;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import java.util.Map;

import rx.Observable;

public class ParentVideoClipDataRepository implements ParentVideoClipRepository {

    private final CloudParentVideoClipDetailsDataStore cloudParentVideoClipDetailsDataStore;

    public ParentVideoClipDataRepository(final CloudParentVideoClipDetailsDataStore cloudParentVideoClipDetailsDataStore) {
        this.cloudParentVideoClipDetailsDataStore = cloudParentVideoClipDetailsDataStore;

    }

    @Override
    public Observable<HomeItems> getParentClip(String baseUrl, String url, Map<String, String> params) {
        // Arguments pass through unchanged, so the store's first baseUrl also fixes the host for
        // later calls here.
        return cloudParentVideoClipDetailsDataStore.getParentClip(baseUrl, url, params);
    }
}
