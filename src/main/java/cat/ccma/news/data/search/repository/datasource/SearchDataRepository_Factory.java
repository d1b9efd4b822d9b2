/*
 * Provider for search repositories that draws the cloud data store from a wrapped provider.
 */
package cat.ccma.news.data.search.repository.datasource;

import cat.ccma.news.data.search.repository.datasource.cloud.CloudSearchDataStore;

import javax.inject.Provider;

public final class SearchDataRepository_Factory implements Provider {
    private final Provider<CloudSearchDataStore> cloudSearchDataStoreProvider;

    public SearchDataRepository_Factory(Provider<CloudSearchDataStore> cloudSearchDataStoreProvider) {
        this.cloudSearchDataStoreProvider = cloudSearchDataStoreProvider;
    }

    @Override
    public SearchDataRepository get() {
        // The wrapped provider is asked again on every get(), so each repository receives whatever
        // store instance that provider returns at that moment.
        return newInstance(cloudSearchDataStoreProvider.get());
    }

    public static SearchDataRepository_Factory create(Provider<CloudSearchDataStore> cloudSearchDataStoreProvider) {
        return new SearchDataRepository_Factory(cloudSearchDataStoreProvider);
    }

    /**
     * Builds a repository directly from a given store, without going through any provider.
     */
    public static SearchDataRepository newInstance(CloudSearchDataStore cloudSearchDataStore) {
        return new SearchDataRepository(cloudSearchDataStore);
    }
}
