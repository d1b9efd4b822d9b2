/*
 * Implements the domain AlertMessageLoginRepository by passing the device id, platform and query
 * map unchanged to the cloud data store and returning its Observable as is.
 */
package cat.ccma.news.data.alertmessagelogin.repository;

import cat.ccma.news.data.alertmessagelogin.repository.datasource.cloud.CloudAlertMessageLoginDataStore;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.alertmessagelogin.repository.AlertMessageLoginRepository;

import java.util.Map;

import rx.Observable;

public class AlertMessageLoginDataRepository implements AlertMessageLoginRepository {
    private final CloudAlertMessageLoginDataStore cloudAlertMessageLoginDataStore;

    /**
     * The store is supplied from outside and kept for the repository's lifetime; it is the only
     * source this repository queries.
     */
    public AlertMessageLoginDataRepository(CloudAlertMessageLoginDataStore cloudAlertMessageLoginDataStore) {
        this.cloudAlertMessageLoginDataStore = cloudAlertMessageLoginDataStore;
    }

    @Override
    public Observable<AlertMessageLogin> getAlertMessageLogin(String deviceId, String platform, Map<String, String> queryMap) {
        return cloudAlertMessageLoginDataStore.getAlertMessageLogin(deviceId, platform, queryMap);
    }

}
