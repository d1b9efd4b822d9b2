/*
 * Serves the screen definition from two stores. The RestService overload reads only the copy saved
 * in local preferences. The overload taking a base URL, path and parameters fetches from the
 * network and writes each emitted definition to the local store. A local read therefore returns
 * whatever the most recent successful network fetch left behind.
 */
package cat.ccma.news.data.mvp.repository.datasource;

import cat.ccma.news.data.mvp.repository.datasource.cloud.CloudGetMvpDataStore;
import cat.ccma.news.data.mvp.repository.datasource.local.LocalGetMvpDataStore;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.mvp.model.MvpDefinition;
import cat.ccma.news.domain.mvp.repository.MvpDefinitionRepository;

import java.util.Map;

import rx.Observable;

public class GetMvpDataRepository implements MvpDefinitionRepository {

    private final LocalGetMvpDataStore localGetMvpDataStore;
    private final CloudGetMvpDataStore cloudGetMvpDataStore;

    public GetMvpDataRepository(CloudGetMvpDataStore cloudGetMvpDataStore, LocalGetMvpDataStore localGetMvpDataStore) {
        this.cloudGetMvpDataStore = cloudGetMvpDataStore;
        this.localGetMvpDataStore = localGetMvpDataStore;
    }

    @Override
    public Observable<MvpDefinition> getMvpDefinition(RestService restService) {
        // The local store ignores all three arguments and emits the single saved definition, or
        // null when nothing has been saved yet.
        return localGetMvpDataStore.getMvpDefinition(restService.getBaseUrl(), restService.getUrl(), restService.getParams());
    }

    @Override
    public Observable<MvpDefinition> getMvpDefinition(String baseUrl, String url, Map<String, String> params) {
        // Saving runs only when the network observable emits, so a failed or empty fetch leaves
        // the previous local copy in place.
        return cloudGetMvpDataStore.getMvpDefinition(baseUrl, url, params)
                .doOnNext(localGetMvpDataStore::saveMvpDefinition);
    }
}
