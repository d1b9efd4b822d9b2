/*
 * Provider that builds a new HomeDataRepository on every get(), taking a CloudHomeDataStore from
 * the wrapped provider at that moment. create wraps a provider, and newInstance builds directly
 * from a given store. Whether separate repositories share one store depends on how that provider
 * is scoped.
 */
package cat.ccma.news.data.home.repository;

import cat.ccma.news.data.home.repository.datasource.cloud.CloudHomeDataStore;

import javax.inject.Provider;

public final class HomeDataRepository_Factory implements Provider<HomeDataRepository> {
    private final Provider<CloudHomeDataStore> cloudHomeDataStoreProvider;

    public HomeDataRepository_Factory(Provider<CloudHomeDataStore> cloudHomeDataStoreProvider) {
        this.cloudHomeDataStoreProvider = cloudHomeDataStoreProvider;
    }

    @Override
    public HomeDataRepository get() {
        return new HomeDataRepository(cloudHomeDataStoreProvider.get());
    }

    public static HomeDataRepository_Factory create(
            Provider<CloudHomeDataStore> cloudHomeDataStoreProvider) {
        return new HomeDataRepository_Factory(cloudHomeDataStoreProvider);
    }

    public static HomeDataRepository newInstance(CloudHomeDataStore cloudHomeDataStore) {
        return new HomeDataRepository(cloudHomeDataStore);
    }
}
