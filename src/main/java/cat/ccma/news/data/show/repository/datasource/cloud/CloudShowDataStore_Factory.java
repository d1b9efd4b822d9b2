/*
 * Provider that assembles a CloudShowDataStore from its two response mappers, each taken from its
 * own provider.
 */
package cat.ccma.news.data.show.repository.datasource.cloud;

import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;
import cat.ccma.news.data.base.mapper.BaseResponseSingleDtoMapper;

import javax.inject.Provider;

public final class CloudShowDataStore_Factory
        implements Provider<CloudShowDataStore> {
    /**
     * Supplies the mapper for responses that wrap one DTO.
     */
    private final Provider<BaseResponseSingleDtoMapper> baseResponseSingleDtoMapperProvider;

    /**
     * Supplies the mapper for responses that wrap a list of DTOs.
     */
    private final Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider;

    public CloudShowDataStore_Factory(
            Provider<BaseResponseSingleDtoMapper> baseResponseSingleDtoMapperProvider,
            Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
        this.baseResponseSingleDtoMapperProvider = baseResponseSingleDtoMapperProvider;
        this.baseResponseDtoMapperProvider = baseResponseDtoMapperProvider;
    }

    /**
     * Pulls values from both providers and builds a new store on each call, so each store gets its
     * own lazily created service.
     */
    @Override
    public CloudShowDataStore get() {
        return newInstance(baseResponseSingleDtoMapperProvider.get(), baseResponseDtoMapperProvider.get());
    }

    public static CloudShowDataStore_Factory create(
            Provider<BaseResponseSingleDtoMapper> baseResponseSingleDtoMapperProvider,
            Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
        return new CloudShowDataStore_Factory(baseResponseSingleDtoMapperProvider, baseResponseDtoMapperProvider);
    }

    /**
     * Argument order matters: the single-item mapper comes first, matching the store's
     * constructor.
     */
    public static CloudShowDataStore newInstance(BaseResponseSingleDtoMapper baseResponseSingleDtoMapper,
                                                 BaseResponseDtoMapper baseResponseDtoMapper) {
        return new CloudShowDataStore(baseResponseSingleDtoMapper, baseResponseDtoMapper);
    }
}
