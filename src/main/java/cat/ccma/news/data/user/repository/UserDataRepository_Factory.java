/*
 * Supplies UserDataRepository instances for injection, each built around a CloudUserDataStore
 * taken from the held provider.
 */
package cat.ccma.news.data.user.repository;

import cat.ccma.news.data.user.repository.datasource.cloud.CloudUserDataStore;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Provider
{
    private final Provider<CloudUserDataStore> cloudLoginDataStoreProvider;

    public UserDataRepository_Factory(Provider<CloudUserDataStore> cloudLoginDataStoreProvider) {
        this.cloudLoginDataStoreProvider = cloudLoginDataStoreProvider;
    }

    public static UserDataRepository_Factory create(
            Provider<CloudUserDataStore> cloudLoginDataStoreProvider) {
        return new UserDataRepository_Factory(cloudLoginDataStoreProvider);
    }

    /**
     * Lets callers build a repository from an existing store without going through a provider.
     */
    public static UserDataRepository newInstance(CloudUserDataStore cloudLoginDataStore) {
        return new UserDataRepository(cloudLoginDataStore);
    }

    @Override
    public UserDataRepository get() {
        // The store provider is asked on every get, so whether repositories share one store
        // depends on how that provider is scoped.
        return newInstance(cloudLoginDataStoreProvider.get());
    }

}
