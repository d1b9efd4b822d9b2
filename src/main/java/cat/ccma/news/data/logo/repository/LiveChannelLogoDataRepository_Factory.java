/*
 * javax.inject Provider that builds LiveChannelLogoDataRepository instances from two providers,
 * one for each data store. create wraps the two providers in a factory, and newInstance calls the
 * repository constructor directly with stores that are already built. get asks each provider for a
 * store on every call and passes both to newInstance. Nothing is cached here, so each get call
 * yields a new repository.
 */
package cat.ccma.news.data.logo.repository;

import cat.ccma.news.data.logo.repository.datasource.cloud.CloudLiveChannelLogoDataStore;
import cat.ccma.news.data.logo.repository.datasource.local.LocalLiveChannelLogoDataStore;

import javax.inject.Provider;

/**
 * The raw Provider type is implemented, so the narrower return type of get is a covariant override
 * of Object get().
 */
public final class LiveChannelLogoDataRepository_Factory implements Provider {
    private final Provider<CloudLiveChannelLogoDataStore> cloudLiveChannelLogoDataStoreProvider;
    private final Provider<LocalLiveChannelLogoDataStore> localLiveChannelLogoDataStoreProvider;


    public LiveChannelLogoDataRepository_Factory(Provider<CloudLiveChannelLogoDataStore> cloudLiveChannelLogoDataStoreProvider,
                                                 Provider<LocalLiveChannelLogoDataStore> localLiveChannelLogoDataStoreProvider) {
        this.cloudLiveChannelLogoDataStoreProvider = cloudLiveChannelLogoDataStoreProvider;
        this.localLiveChannelLogoDataStoreProvider = localLiveChannelLogoDataStoreProvider;
    }

    public static LiveChannelLogoDataRepository_Factory create(Provider<CloudLiveChannelLogoDataStore> cloudLiveChannelLogoDataStoreProvider,
                                                               Provider<LocalLiveChannelLogoDataStore> localLiveChannelLogoDataStoreProvider) {
        return new LiveChannelLogoDataRepository_Factory(cloudLiveChannelLogoDataStoreProvider, localLiveChannelLogoDataStoreProvider);
    }

    public static LiveChannelLogoDataRepository newInstance(CloudLiveChannelLogoDataStore cloudLiveChannelLogoDataStore,
                                                            LocalLiveChannelLogoDataStore localLiveChannelLogoDataStore) {
        return new LiveChannelLogoDataRepository(cloudLiveChannelLogoDataStore, localLiveChannelLogoDataStore);
    }

    @Override
    public LiveChannelLogoDataRepository get() {
        return newInstance(cloudLiveChannelLogoDataStoreProvider.get(), localLiveChannelLogoDataStoreProvider.get());
    }
}
