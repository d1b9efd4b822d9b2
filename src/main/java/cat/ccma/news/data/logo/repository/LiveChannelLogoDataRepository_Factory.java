package cat.ccma.news.data.logo.repository;

import cat.ccma.news.data.logo.repository.datasource.cloud.CloudLiveChannelLogoDataStore;
import cat.ccma.news.data.logo.repository.datasource.local.LocalLiveChannelLogoDataStore;

import ic.a_2;

/**
 * Builds the repository from two store providers. The stores are only obtained when get() runs.
 */
public final class LiveChannelLogoDataRepository_Factory implements a_2 {
    private final a_2<CloudLiveChannelLogoDataStore> cloudLiveChannelLogoDataStoreProvider;
    private final a_2<LocalLiveChannelLogoDataStore> localLiveChannelLogoDataStoreProvider;


    public LiveChannelLogoDataRepository_Factory(a_2<CloudLiveChannelLogoDataStore> cloudLiveChannelLogoDataStoreProvider,
                                                 a_2<LocalLiveChannelLogoDataStore> localLiveChannelLogoDataStoreProvider) {
        this.cloudLiveChannelLogoDataStoreProvider = cloudLiveChannelLogoDataStoreProvider;
        this.localLiveChannelLogoDataStoreProvider = localLiveChannelLogoDataStoreProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static LiveChannelLogoDataRepository_Factory create(a_2<CloudLiveChannelLogoDataStore> cloudLiveChannelLogoDataStoreProvider,
                                                               a_2<LocalLiveChannelLogoDataStore> localLiveChannelLogoDataStoreProvider) {
        return new LiveChannelLogoDataRepository_Factory(cloudLiveChannelLogoDataStoreProvider, localLiveChannelLogoDataStoreProvider);
    }

    /**
     * Builds a repository straight from ready store instances, without going through the
     * providers.
     */
    public static LiveChannelLogoDataRepository newInstance(CloudLiveChannelLogoDataStore cloudLiveChannelLogoDataStore,
                                                            LocalLiveChannelLogoDataStore localLiveChannelLogoDataStore) {
        return new LiveChannelLogoDataRepository(cloudLiveChannelLogoDataStore, localLiveChannelLogoDataStore);
    }

    /**
     * Each call asks both providers again and returns a new repository. Nothing is cached here.
     */
    @Override
    public LiveChannelLogoDataRepository get() {
        return newInstance(cloudLiveChannelLogoDataStoreProvider.get(), localLiveChannelLogoDataStoreProvider.get());
    }
}
