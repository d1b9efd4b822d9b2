package cat.ccma.news.data.mvp.repository.datasource;

import cat.ccma.news.data.mvp.repository.datasource.cloud.CloudGetMvpDataStore;
import cat.ccma.news.data.mvp.repository.datasource.local.LocalGetMvpDataStore;

import ic.a_2;

/**
 * Every get() call builds a new repository from fresh values of both providers.
 */
public final class GetMvpDataRepository_Factory implements a_2 {
    private final a_2<CloudGetMvpDataStore> cloudGetMvpDataStoreProvider;

    private final a_2<LocalGetMvpDataStore> localGetMvpDataStoreProvider;

    public GetMvpDataRepository_Factory(a_2<CloudGetMvpDataStore> cloudGetMvpDataStoreProvider, a_2<LocalGetMvpDataStore> localGetMvpDataStoreProvider) {
        this.cloudGetMvpDataStoreProvider = cloudGetMvpDataStoreProvider;
        this.localGetMvpDataStoreProvider = localGetMvpDataStoreProvider;
    }

    @Override
    public GetMvpDataRepository get() {
        // Providers are read in cloud-then-local order, matching the constructor.
        return newInstance(cloudGetMvpDataStoreProvider.get(), localGetMvpDataStoreProvider.get());
    }

    public static GetMvpDataRepository_Factory create(a_2<CloudGetMvpDataStore> cloudGetMvpDataStoreProvider, a_2<LocalGetMvpDataStore> localGetMvpDataStoreProvider) {
        return new GetMvpDataRepository_Factory(cloudGetMvpDataStoreProvider, localGetMvpDataStoreProvider);
    }

    /**
     * Lets callers build the repository directly without going through the providers.
     */
    public static GetMvpDataRepository newInstance(CloudGetMvpDataStore cloudGetMvpDataStore, LocalGetMvpDataStore localGetMvpDataStore) {
        return new GetMvpDataRepository(cloudGetMvpDataStore, localGetMvpDataStore);
    }
}
