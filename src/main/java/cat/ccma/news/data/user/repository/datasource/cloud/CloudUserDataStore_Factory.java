/*
 * Supplies CloudUserDataStore instances for injection by holding providers for the local store and
 * the mapper and combining one of each into a new store on every get. Because it is in the same
 * package, newInstance can reach the package-private constructor.
 */
package cat.ccma.news.data.user.repository.datasource.cloud;

import cat.ccma.news.data.user.entity.mapper.UserDtoMapper;
import cat.ccma.news.data.user.repository.datasource.local.LocalUserDataStore;

import javax.inject.Provider;

public final class CloudUserDataStore_Factory implements Provider
{
    private final Provider<LocalUserDataStore> localUserDataStoreProvider;
    private final Provider<UserDtoMapper> userDtoMapperProvider;

    public CloudUserDataStore_Factory(
            Provider<LocalUserDataStore> localUserDataStoreProvider,
            Provider<UserDtoMapper> userDtoMapperProvider) {
        this.localUserDataStoreProvider = localUserDataStoreProvider;
        this.userDtoMapperProvider = userDtoMapperProvider;
    }

    public static CloudUserDataStore_Factory create(
            Provider<LocalUserDataStore> localUserDataStoreProvider,
            Provider<UserDtoMapper> userDtoMapperProvider) {
        return new CloudUserDataStore_Factory(localUserDataStoreProvider, userDtoMapperProvider);
    }

    public static CloudUserDataStore newInstance(LocalUserDataStore localUserDataStore, UserDtoMapper userDtoMapper) {
        return new CloudUserDataStore(localUserDataStore, userDtoMapper);
    }

    @Override
    public CloudUserDataStore get() {
        // Both providers are queried on every get, so each store receives whatever instances those
        // providers hand out, fresh or shared.
        return newInstance(localUserDataStoreProvider.get(), userDtoMapperProvider.get());
    }

}
