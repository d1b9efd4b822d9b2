/*
 * Fetches the definition over HTTP through a Retrofit service and maps the returned DTO to the
 * domain model. The service is built lazily and cached together with the base URL it was built
 * for. It is rebuilt only when a call brings a different base URL. Alternating between two hosts
 * therefore rebuilds it on every call.
 */
package cat.ccma.news.data.mvp.repository.datasource.cloud;

import cat.ccma.news.data.mvp.entity.MvpDefinitionMapper;
import cat.ccma.news.data.mvp.repository.datasource.MvpDefinitionDataStore;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.mvp.model.MvpDefinition;

import java.util.Map;

import rx.Observable;

public class CloudGetMvpDataStore extends CloudDataStore implements MvpDefinitionDataStore {

    private final MvpDefinitionMapper mvpDefinitionMapper;

    private GetMvpService apiService;
    private String baseUrl;

    public CloudGetMvpDataStore(MvpDefinitionMapper mvpDefinitionMapper) {
        this.mvpDefinitionMapper = mvpDefinitionMapper;
    }

    private void checkApiService(String baseUrl) {
        // A rebuild happens only when no service exists yet or when the requested base URL differs
        // from the cached one.
        if (apiService == null || !baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;
            apiService = this.buildRetrofitJsonWithBaseUrl(baseUrl).create(GetMvpService.class);
        }
    }

    @Override
    public Observable<MvpDefinition> getMvpDefinition(String baseUrl, String url, Map<String, String> params) {
        // This has to run first, because apiService stays null until the first call creates it.
        this.checkApiService(baseUrl);
        // Each DTO the request emits is converted by the mapper before it reaches subscribers.
        return apiService.getMvpDefinition(url, params)
                .map(mvpDefinitionMapper::dataToModel);

    }
}
