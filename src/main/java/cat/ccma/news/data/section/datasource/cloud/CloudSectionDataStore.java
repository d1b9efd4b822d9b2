/*
 * Fetches section news, audio and video lists from the API and maps each response to a list of
 * home items. All three methods share one lazily built Retrofit service and the same response
 * mapper.
 */
package cat.ccma.news.data.section.datasource.cloud;

import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * {@link CloudDataStore} implementation based on connections to the api.
 *
 */
public class CloudSectionDataStore extends CloudDataStore {

    private final BaseResponseDtoMapper baseResponseDtoMapper;

    /**
     * Built on the first call to any of the three methods and then shared by all of them.
     */
    private SectionService apiService;

    /**
     * Package-private, so the factory in this package is the way to create a store.
     */
    CloudSectionDataStore(BaseResponseDtoMapper baseResponseDtoMapper) {
        this.baseResponseDtoMapper = baseResponseDtoMapper;
    }

    /**
     * The first base URL passed to any method fixes the host for all later calls.
     */
    private void checkApiService(String baseUrl) {
        if (apiService == null) {
            apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(SectionService.class);
        }
    }

    public Observable<List<HomeItem>> getSectionNewsItems(String baseUrl, String url, Map<String, String> queryMap) {
        checkApiService(baseUrl);
        // The same mapper handles news, audio and video responses, whichever DTO type they
        // contain.
        return apiService.getSectionNews(url, queryMap).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getSectionAudiosItems(String baseUrl, String url, Map<String, String> queryMap) {
        checkApiService(baseUrl);
        return apiService.getSectionAudios(url, queryMap).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getSectionVideosItems(String baseUrl, String url, Map<String, String> queryMap) {
        checkApiService(baseUrl);
        return apiService.getSectionVideos(url, queryMap).map(baseResponseDtoMapper::dataToModel);
    }
}
