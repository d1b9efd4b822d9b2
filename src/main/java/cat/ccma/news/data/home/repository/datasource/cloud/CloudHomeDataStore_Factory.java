/*
 * Provider that builds a new CloudHomeDataStore on every get(), taking the mapper from the wrapped
 * provider at that moment. create wraps a provider, and newInstance builds directly from a given
 * mapper. Each store keeps its own cached service, so separate instances do not share Retrofit
 * clients.
 */
package cat.ccma.news.data.home.repository.datasource.cloud;

import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;

import javax.inject.Provider;

public final class CloudHomeDataStore_Factory implements Provider<CloudHomeDataStore> {
    private final Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider;

    public CloudHomeDataStore_Factory(
            Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
        this.baseResponseDtoMapperProvider = baseResponseDtoMapperProvider;
    }

    @Override
    public CloudHomeDataStore get() {
        return new CloudHomeDataStore(baseResponseDtoMapperProvider.get());
    }

    public static CloudHomeDataStore_Factory create(
            Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
        return new CloudHomeDataStore_Factory(baseResponseDtoMapperProvider);
    }

    public static CloudHomeDataStore newInstance(BaseResponseDtoMapper baseResponseDtoMapper) {
        return new CloudHomeDataStore(baseResponseDtoMapper);
    }
}
