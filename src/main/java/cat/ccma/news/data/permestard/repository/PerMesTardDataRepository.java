/*
 * Implements the domain repository by passing every call to the cloud data store, so add, remove
 * and check each return that store's Observable of Boolean unchanged. The parameter named url
 * becomes the store's base URL and action becomes its relative path. The store builds its HTTP
 * service from the first base URL it receives, so later url values do not change the host.
 */
package cat.ccma.news.data.permestard.repository;

import cat.ccma.news.data.permestard.repository.cloud.CloudPerMesTardDataStore;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;

import java.util.Map;

import rx.Observable;

public class PerMesTardDataRepository implements PerMesTardRepository {

    private final CloudPerMesTardDataStore cloudPerMesTardDataStore;

    public PerMesTardDataRepository(CloudPerMesTardDataStore cloudPerMesTardDataStore) {
        this.cloudPerMesTardDataStore = cloudPerMesTardDataStore;
    }

    @Override
    public Observable<Boolean> add(String url, String action, Map<String,String> queryParams) {
        return cloudPerMesTardDataStore.add(url, action, queryParams);
    }

    @Override
    public Observable<Boolean> remove(String url, String action, Map<String, String> queryParams) {
        return cloudPerMesTardDataStore.remove(url, action, queryParams);
    }

    @Override
    public Observable<Boolean> check(String url, String action, Map<String, String> queryParams) {
        return cloudPerMesTardDataStore.check(url, action, queryParams);
    }
}
