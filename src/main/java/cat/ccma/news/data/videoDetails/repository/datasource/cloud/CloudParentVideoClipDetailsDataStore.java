/*
 * Fetches a parent clip over HTTP and turns it into home items. getParentClip first makes sure a
 * Retrofit service exists, building it lazily from the given base URL, then maps each response DTO
 * through the held mapper.
 */
package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.data.videoDetails.entity.mapper.HomeItemsDtoMapper;
import cat.ccma.news.domain.home.model.HomeItems;

import java.util.Map;

import rx.Observable;

public class CloudParentVideoClipDetailsDataStore extends CloudDataStore {

    private ParentClipService apiService;
    private final HomeItemsDtoMapper homeItemsDtoMapper;

    public CloudParentVideoClipDetailsDataStore(final HomeItemsDtoMapper homeItemsDtoMapper) {
        this.homeItemsDtoMapper = homeItemsDtoMapper;
    }

    /**
     * The service is built only once, from the first baseUrl seen, and later calls with a
     * different baseUrl reuse it.
     */
    private void checkApiService(final String baseUrl) {
        if (this.apiService == null) {
            this.apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(ParentClipService.class);
        }
    }


    public Observable<HomeItems> getParentClip(final String baseUrl, final String url, final Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getParentClip(url, params)
                .map(homeItemsDtoMapper::dataToModel);
    }
}
