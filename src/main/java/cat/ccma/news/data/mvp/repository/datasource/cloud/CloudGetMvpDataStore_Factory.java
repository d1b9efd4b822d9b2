/*
 * Dependency-injection factory for the cloud store. create wraps a mapper provider. get() pulls a
 * mapper from that provider on every call and builds a new store through newInstance. Callers that
 * already hold a mapper can use newInstance directly.
 */
package cat.ccma.news.data.mvp.repository.datasource.cloud;

import cat.ccma.news.data.mvp.entity.MvpDefinitionMapper;

import javax.inject.Provider;

public final class CloudGetMvpDataStore_Factory implements Provider  {
    private final Provider<MvpDefinitionMapper> mvpDefinitionMapperProvider;

    public CloudGetMvpDataStore_Factory(Provider<MvpDefinitionMapper> mvpDefinitionMapperProvider) {
        this.mvpDefinitionMapperProvider = mvpDefinitionMapperProvider;
    }

    @Override
    public CloudGetMvpDataStore get() {
        return newInstance(mvpDefinitionMapperProvider.get());
    }

    public static CloudGetMvpDataStore_Factory create(Provider<MvpDefinitionMapper> mvpDefinitionMapperProvider) {
        return new CloudGetMvpDataStore_Factory(mvpDefinitionMapperProvider);
    }

    public static CloudGetMvpDataStore newInstance(MvpDefinitionMapper mvpDefinitionMapper) {
        return new CloudGetMvpDataStore(mvpDefinitionMapper);
    }

}
