/*
 * Fetches live channel logos over HTTP and turns them into domain objects. The Retrofit service is
 * built lazily from the inherited JSON builder and kept between calls. Each read first runs
 * checkApiService, so the service always matches the base URL of that call.
 */
package cat.ccma.news.data.logo.repository.datasource.cloud;

import cat.ccma.news.data.logo.entity.mapper.LiveChannelLogoMapper;
import cat.ccma.news.data.logo.repository.datasource.LiveChannelLogoDataStore;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.logo.model.LiveChannelLogo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CloudLiveChannelLogoDataStore extends CloudDataStore implements LiveChannelLogoDataStore {

    private LiveChannelLogoService apiService;
    private String baseUrl;

    public CloudLiveChannelLogoDataStore(){}

    private void checkApiService(String baseUrl) {
        // Rebuilds only when no service exists yet or the base URL differs from the cached one; a
        // null baseUrl throws here.
        if (apiService == null || !baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;
            apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(LiveChannelLogoService.class);
        }
    }

    @Override
    public Observable<List<LiveChannelLogo>> getLiveChannelLogos(String baseUrl, String url, Map<String, String> headers) {
        checkApiService(baseUrl);
        // The map named headers is sent as query parameters by the service's QueryMap. The DTO is
        // unwrapped to its logo list, and a new mapper converts each entry.
        return apiService.getLiveChannelLogos(url, headers)
                .flatMap(liveChannelLogosDto -> Observable.just(liveChannelLogosDto.getLogos()))
                .map(dataList -> new LiveChannelLogoMapper().dataListToModelList(dataList));
    }
}
