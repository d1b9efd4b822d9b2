/*
 * Supplies NewsDataRepository instances through a javax.inject Provider. get() fetches a
 * CloudNewsDataStore from the wrapped provider and builds a new repository around it, so every
 * call yields a fresh repository. create wraps a store provider in a factory, and newInstance
 * builds a repository directly from a store.
 */
package cat.ccma.news.data.news.repository.datasource;

import cat.ccma.news.data.news.repository.datasource.cloud.CloudNewsDataStore;

import javax.inject.Provider;

public final class NewsDataRepository_Factory implements Provider {

    private final Provider<CloudNewsDataStore> cloudNewsDataStoreProvider;

    public NewsDataRepository_Factory(Provider<CloudNewsDataStore> cloudNewsDataStoreProvider) {
        this.cloudNewsDataStoreProvider = cloudNewsDataStoreProvider;
    }

    public static NewsDataRepository_Factory create(
        Provider<CloudNewsDataStore> cloudNewsDataStoreProvider) {
        return new NewsDataRepository_Factory(cloudNewsDataStoreProvider);
    }

    public static NewsDataRepository newInstance(CloudNewsDataStore cloudNewsDataStore) {
        return new NewsDataRepository(cloudNewsDataStore);
    }

    @Override
    public NewsDataRepository get() {
        // The store provider is queried on every call, so whether repositories share one store
        // depends on that provider's scope.
        return newInstance(cloudNewsDataStoreProvider.get());
    }
}
