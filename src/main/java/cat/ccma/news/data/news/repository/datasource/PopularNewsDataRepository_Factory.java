/*
 * Provider for PopularNewsDataRepository. get() pulls a CloudPopularNewsDataStore from the
 * injected provider and constructs a new repository around it on every call. The static create
 * wraps a store provider in a factory. newInstance skips the provider for callers that already
 * hold a store.
 */
package cat.ccma.news.data.news.repository.datasource;

import cat.ccma.news.data.news.repository.datasource.cloud.CloudPopularNewsDataStore;

import javax.inject.Provider;

public final class PopularNewsDataRepository_Factory implements Provider {

    private final Provider<CloudPopularNewsDataStore> cloudPopularNewsDataStoreProvider;

    public PopularNewsDataRepository_Factory(Provider<CloudPopularNewsDataStore> cloudPopularNewsDataStoreProvider) {
        this.cloudPopularNewsDataStoreProvider = cloudPopularNewsDataStoreProvider;
    }

    public static PopularNewsDataRepository_Factory create(
        Provider<CloudPopularNewsDataStore> cloudPopularNewsDataStoreProvider) {
        return new PopularNewsDataRepository_Factory(cloudPopularNewsDataStoreProvider);
    }

    public static PopularNewsDataRepository newInstance(CloudPopularNewsDataStore cloudPopularNewsDataStore) {
        return new PopularNewsDataRepository(cloudPopularNewsDataStore);
    }

    @Override
    public PopularNewsDataRepository get() {
        // The store provider is asked again each time, so whether repositories share a store
        // follows that provider's scope.
        return newInstance(cloudPopularNewsDataStoreProvider.get());
    }
}
