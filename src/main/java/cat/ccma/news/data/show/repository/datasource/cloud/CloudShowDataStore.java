/*
 * Fetches show data over HTTP and turns the response DTOs into domain HomeItem models. Each public
 * method first makes sure the Retrofit ShowService exists, then issues one GET and maps the
 * result. Single-item responses (TV or radio show) go through baseResponseSingleDtoMapper. List
 * responses (clips, full programs, radio audios and videos) go through baseResponseDtoMapper. All
 * methods share the one lazily created service.
 */
package cat.ccma.news.data.show.repository.datasource.cloud;

import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;
import cat.ccma.news.data.base.mapper.BaseResponseSingleDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CloudShowDataStore extends CloudDataStore {

    /**
     * Built on first use, not in the constructor, because the base URL only arrives with the first
     * request.
     */
    private ShowService apiService;
    private final BaseResponseSingleDtoMapper baseResponseSingleDtoMapper;
    private final BaseResponseDtoMapper baseResponseDtoMapper;

    public CloudShowDataStore(BaseResponseSingleDtoMapper baseResponseSingleDtoMapper, BaseResponseDtoMapper baseResponseDtoMapper) {
        this.baseResponseSingleDtoMapper = baseResponseSingleDtoMapper;
        this.baseResponseDtoMapper = baseResponseDtoMapper;
    }

    /**
     * Only the first apiBaseUrl is used; once the service exists, base URLs passed to later calls
     * are ignored.
     */
    private void checkApiService(String apiBaseUrl) {
        if (apiService == null) {
            apiService = buildRetrofitJsonWithBaseUrl(apiBaseUrl).create(ShowService.class);
        }
    }

    public Observable<HomeItem> getShowRadio(String apiBaseUrl, String url, Map<String, String> queryMap) {
        checkApiService(apiBaseUrl);

        // The request runs only when the returned Observable is subscribed; the mapper then
        // converts the single wrapped DTO.
        return apiService.getShowRadio(url, queryMap).map(baseResponseSingleDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getShowRadioAudiosVideos(String apiBaseUrl, String url, Map<String, String> params) {
        checkApiService(apiBaseUrl);

        return apiService.getShowRadioAudiosVideos(url, params).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<HomeItem> getShowTv(String apiBaseUrl, String url, Map<String, String> queryMap) {
        checkApiService(apiBaseUrl);

        return apiService.getShowTv(url, queryMap).map(baseResponseSingleDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getShowTvClips(String apiBaseUrl, String url, Map<String, String> params) {
        checkApiService(apiBaseUrl);

        return apiService.getShowClips(url, params).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getShowTvFullProgram(String apiBaseUrl, String url, Map<String, String> params) {
        checkApiService(apiBaseUrl);

        return apiService.getShowFullPrograms(url, params).map(baseResponseDtoMapper::dataToModel);
    }
}
