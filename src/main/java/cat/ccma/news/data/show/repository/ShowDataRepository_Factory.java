/*
 * Provider that builds a ShowDataRepository from a provided CloudShowDataStore for dependency
 * injection.
 */
package cat.ccma.news.data.show.repository;

import cat.ccma.news.data.show.repository.datasource.cloud.CloudShowDataStore;

import javax.inject.Provider;

public final class ShowDataRepository_Factory implements Provider<ShowDataRepository> {
    private final Provider<CloudShowDataStore> cloudShowDataStoreProvider;

    public ShowDataRepository_Factory(
            Provider<CloudShowDataStore> cloudShowDataStoreProvider) {
        this.cloudShowDataStoreProvider = cloudShowDataStoreProvider;
    }

    /**
     * Asks the store provider on each call and returns a new repository, so get() itself caches
     * nothing.
     */
    @Override
    public ShowDataRepository get() {
        return newInstance(cloudShowDataStoreProvider.get());
    }

    public static ShowDataRepository_Factory create(
            Provider<CloudShowDataStore> cloudShowDataStoreProvider) {
        return new ShowDataRepository_Factory(cloudShowDataStoreProvider);
    }

    /**
     * Static path for building a repository directly when a store is already at hand, with no
     * provider involved.
     */
    public static ShowDataRepository newInstance(CloudShowDataStore cloudShowDataStore) {
        return new ShowDataRepository(cloudShowDataStore);
    }
}
