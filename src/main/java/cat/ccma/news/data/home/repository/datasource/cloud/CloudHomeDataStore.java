/*
 * Fetches home-screen lists from a remote JSON API and converts each response into a list of
 * HomeItem. Every public method first calls checkApiService so that a HomeService built for the
 * requested base URL exists. It then issues the matching GET with the relative url and query map
 * and maps the emitted response through BaseResponseDtoMapper.dataToModel. The service and its
 * base URL sit in mutable fields shared by all methods, so calls that alternate between two base
 * URLs rebuild the Retrofit client each time.
 */
package cat.ccma.news.data.home.repository.datasource.cloud;

import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import rx.Observable;

public class CloudHomeDataStore extends CloudDataStore {

    private final BaseResponseDtoMapper baseResponseDtoMapper;

    /**
     * Set only together with baseUrl in checkApiService; baseUrl records the address this service
     * was built for.
     */
    private HomeService apiService;
    private String baseUrl;

    public CloudHomeDataStore(BaseResponseDtoMapper baseResponseDtoMapper) {
        this.baseResponseDtoMapper = baseResponseDtoMapper;
    }

    // Rebuilds the service only when none exists yet or the base URL has changed
    private void checkApiService(String baseUrl) {
        // equals is called on the argument, so a null baseUrl throws NullPointerException. For
        // example, a first call with A builds the service, a second call with A reuses it, and a
        // call with B replaces both fields.
        if (apiService == null || !baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;

            // The Retrofit instance comes from the inherited CloudDataStore helper, and each
            // rebuild creates a fresh one.
            Retrofit retrofit = buildRetrofitJsonWithBaseUrl(baseUrl);
            apiService = retrofit.create(HomeService.class);
        }
    }

    public Observable<List<HomeItem>> getFeaturedLiveItems(String baseUrl, String url,
                                                             Map<String, String> params) {
        checkApiService(baseUrl);
        // The service method is called right away, so the returned Observable stays bound to the
        // current service even if a later call with another base URL replaces the field.
        return apiService.getFeaturedLiveItems(url, params)
                .map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getHomeItems(String baseUrl, String url,
                                                   Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getHomeItems(url, params)
                .map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getLastNewsItems(String baseUrl, String url,
                                                  Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getLastTn(url, params).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getOnDemandAudioItems(String baseUrl, String url,
                                                            Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getOnDemandAudios(url, params).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getOnDemandVideoItems(String baseUrl, String url,
                                                            Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getOnDemandVideos(url, params).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getRadioShowsItems(String baseUrl, String url,
                                                         Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getRadioShows(url, params).map(baseResponseDtoMapper::dataToModel);
    }

    public Observable<List<HomeItem>> getTvShowsItems(String baseUrl, String url,
                                                         Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getTvShows(url, params).map(baseResponseDtoMapper::dataToModel);
    }
}
