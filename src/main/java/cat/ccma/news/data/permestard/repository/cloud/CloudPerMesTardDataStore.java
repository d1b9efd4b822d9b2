/*
 * Calls the remote endpoints for adding, removing and checking an entry and turns each response
 * into a Boolean. add and remove succeed only when the single response status equals "OK"; check
 * hands the item list to the mapper. The Retrofit service is built lazily on the first call of any
 * method and then reused, so the base URL of that first call serves all later ones.
 */
package cat.ccma.news.data.permestard.repository.cloud;

import android.text.TextUtils;

import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.permestard.entity.mapper.PerMesTardDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;

import java.util.Map;

import rx.Observable;

public class CloudPerMesTardDataStore extends CloudDataStore{

    private final PerMesTardDtoMapper perMesTardDtoMapper;
    private PerMesTardService perMesTardService;

    public CloudPerMesTardDataStore(PerMesTardDtoMapper perMesTardDtoMapper) {
        super();
        this.perMesTardDtoMapper = perMesTardDtoMapper;
    }


    /**
     * Every public call runs this first, because the service field stays null until a base URL is
     * known.
     */
    private void checkApiService(String baseUrl) {
        if (perMesTardService == null) {
            perMesTardService = buildRetrofitJsonWithBaseUrl(baseUrl).create(PerMesTardService.class);
        }
    }

    public Observable<Boolean> add(String baseUrl, String url, Map<String,String> queryParams) {
        checkApiService(baseUrl);

        return perMesTardService.add(url, queryParams).map(this::dataToBoolean);
    }

    public Observable<Boolean> check(String baseUrl, String url, Map<String, String> queryParams) {
        checkApiService(baseUrl);

        return perMesTardService.check(url, queryParams).map(perMesTardDtoMapper::dataToModel);
    }

    public Boolean dataToBoolean(BaseResponseSingleDto data) {
        // False for a null envelope, a null response or any status other than exactly "OK"; case
        // matters, so "ok" gives false.
        return data != null && data.getResponse() != null && TextUtils.equals(data.getResponse().getStatus(), "OK");
    }

    public Observable<Boolean> remove(String baseUrl, String url, Map<String, String> queryParams) {
        checkApiService(baseUrl);

        return perMesTardService.remove(url, queryParams).map(this::dataToBoolean);
    }
}
