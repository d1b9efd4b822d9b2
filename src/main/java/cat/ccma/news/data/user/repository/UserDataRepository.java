/*
 * Implements the domain UserRepository by passing each call, with its base URL, endpoint path and
 * parameters unchanged, to the cloud user data store and returning that store's Observable as is.
 * Mapping, the server error check and the local save after login all happen in the store, not
 * here.
 */
package cat.ccma.news.data.user.repository;

import cat.ccma.news.data.user.repository.datasource.cloud.CloudUserDataStore;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.domain.user.repository.UserRepository;

import java.util.Map;

import rx.Observable;

public class UserDataRepository implements UserRepository {

    /**
     * The only collaborator; every method delegates to it.
     */
    private final CloudUserDataStore cloudLoginDataStore;

    //region Constructors
    public UserDataRepository(CloudUserDataStore cloudLoginDataStore) {
        this.cloudLoginDataStore = cloudLoginDataStore;
    }
    //endregion

    @Override
    public Observable<User> login(String domainBaseUrl, String domainUrl, Map<String, String> inputData) {
        return this.cloudLoginDataStore.login(domainBaseUrl, domainUrl, inputData);
    }

    @Override
    public Observable<Void> logout(String domainBaseUrl, String domainUrl, Map<String, String> inputData) {
        // The returned Observable emits no items and only signals completion or an error.
        return this.cloudLoginDataStore.logout(domainBaseUrl, domainUrl, inputData);
    }

    @Override
    public Observable<User> refreshToken(String domainBaseUrl, String domainUrl, Map<String, String> inputData) {
        return this.cloudLoginDataStore.refreshToken(domainBaseUrl, domainUrl, inputData);
    }

    @Override
    public Observable<User> verifyUser(String domainBaseUrl, String domainUrl, Map<String, String> inputData) {
        return this.cloudLoginDataStore.verifyUser(domainBaseUrl, domainUrl, inputData);
    }

}
