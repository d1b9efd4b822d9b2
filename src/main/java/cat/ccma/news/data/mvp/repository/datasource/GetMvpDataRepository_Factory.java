/*
 * Dependency-injection factory for the repository. create wraps the two store providers; each
 * get() call pulls one store from each provider and passes them to newInstance, which calls the
 * constructor directly. Callers that already hold both stores can use newInstance and skip the
 * providers. The arguments are ordered cloud then local, matching the repository constructor.
 */
package cat.ccma.news.data.mvp.repository.datasource;

import cat.ccma.news.data.mvp.repository.datasource.cloud.CloudGetMvpDataStore;
import cat.ccma.news.data.mvp.repository.datasource.local.LocalGetMvpDataStore;

import javax.inject.Provider;

public final class GetMvpDataRepository_Factory implements Provider {
    private final Provider<CloudGetMvpDataStore> cloudGetMvpDataStoreProvider;

    private final Provider<LocalGetMvpDataStore> localGetMvpDataStoreProvider;

    public GetMvpDataRepository_Factory(Provider<CloudGetMvpDataStore> cloudGetMvpDataStoreProvider, Provider<LocalGetMvpDataStore> localGetMvpDataStoreProvider) {
        this.cloudGetMvpDataStoreProvider = cloudGetMvpDataStoreProvider;
        this.localGetMvpDataStoreProvider = localGetMvpDataStoreProvider;
    }

    @Override
    public GetMvpDataRepository get() {
        // Both providers are asked again on every get(), so whether repositories share stores
        // depends on how those providers are scoped.
        return newInstance(cloudGetMvpDataStoreProvider.get(), localGetMvpDataStoreProvider.get());
    }

    public static GetMvpDataRepository_Factory create(Provider<CloudGetMvpDataStore> cloudGetMvpDataStoreProvider, Provider<LocalGetMvpDataStore> localGetMvpDataStoreProvider) {
        return new GetMvpDataRepository_Factory(cloudGetMvpDataStoreProvider, localGetMvpDataStoreProvider);
    }

    public static GetMvpDataRepository newInstance(CloudGetMvpDataStore cloudGetMvpDataStore, LocalGetMvpDataStore localGetMvpDataStore) {
        return new GetMvpDataRepository(cloudGetMvpDataStore, localGetMvpDataStore);
    }
}
