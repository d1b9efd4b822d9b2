/*
 * Provider for CloudPopularNewsDataStore. get() takes a HomeItemDtoMapper from the wrapped
 * provider and builds a new store with it each time. create wraps a mapper provider in a factory,
 * and newInstance builds a store directly from a mapper.
 */
package cat.ccma.news.data.news.repository.datasource.cloud;

import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;

import javax.inject.Provider;

public final class CloudPopularNewsDataStore_Factory implements Provider {

    private final Provider<HomeItemDtoMapper> homeItemDtoMapperProvider;

    public CloudPopularNewsDataStore_Factory(Provider<HomeItemDtoMapper> homeItemDtoMapperProvider) {
        this.homeItemDtoMapperProvider = homeItemDtoMapperProvider;
    }

    public static CloudPopularNewsDataStore_Factory create(
        Provider<HomeItemDtoMapper> homeItemDtoMapperProvider) {
        return new CloudPopularNewsDataStore_Factory(homeItemDtoMapperProvider);
    }

    public static CloudPopularNewsDataStore newInstance(HomeItemDtoMapper homeItemDtoMapper) {
        return new CloudPopularNewsDataStore(homeItemDtoMapper);
    }

    @Override
    public CloudPopularNewsDataStore get() {
        // The mapper provider's scope decides whether stores share one mapper.
        return newInstance(homeItemDtoMapperProvider.get());
    }
}
