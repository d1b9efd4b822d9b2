package cat.ccma.news.data.mvp.repository.datasource.cloud;

import cat.ccma.news.data.mvp.entity.MvpDefinitionMapper;

import ic.a_2;

/**
 * Every get() builds a new store, so each one gets its own cached service and base URL.
 */
public final class CloudGetMvpDataStore_Factory implements a_2  {
    private final a_2<MvpDefinitionMapper> mvpDefinitionMapperProvider;

    public CloudGetMvpDataStore_Factory(a_2<MvpDefinitionMapper> mvpDefinitionMapperProvider) {
        this.mvpDefinitionMapperProvider = mvpDefinitionMapperProvider;
    }

    @Override
    public CloudGetMvpDataStore get() {
        return newInstance(mvpDefinitionMapperProvider.get());
    }

    public static CloudGetMvpDataStore_Factory create(a_2<MvpDefinitionMapper> mvpDefinitionMapperProvider) {
        return new CloudGetMvpDataStore_Factory(mvpDefinitionMapperProvider);
    }

    /**
     * The only dependency is the mapper, and the base URL comes per call.
     */
    public static CloudGetMvpDataStore newInstance(MvpDefinitionMapper mvpDefinitionMapper) {
        return new CloudGetMvpDataStore(mvpDefinitionMapper);
    }

}
