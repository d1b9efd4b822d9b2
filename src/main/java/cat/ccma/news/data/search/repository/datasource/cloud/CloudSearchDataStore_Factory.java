/*
 * Provider for cloud search data stores, built from one provider for the item mapper and one for
 * the pagination mapper. get() draws a mapper from each provider and passes both to the store's
 * constructor. newInstance does the same with mappers the caller already has.
 */
package cat.ccma.news.data.search.repository.datasource.cloud;

import cat.ccma.news.data.base.mapper.PaginationDtoMapper;
import cat.ccma.news.data.search.entity.mapper.SearchItemDtoMapper;

import javax.inject.Provider;

/**
 * Factory to create cloud datastore instances.
 *
 */
public final class CloudSearchDataStore_Factory implements Provider {

    /**
     * Kept as providers, not instances, so each get() can obtain fresh mappers.
     */
    private final Provider<SearchItemDtoMapper> searchItemDtoMapperProvider;
    private final Provider<PaginationDtoMapper> paginationDtoMapperProvider;

    public CloudSearchDataStore_Factory(
            Provider<SearchItemDtoMapper> searchItemDtoMapperProvider,
            Provider<PaginationDtoMapper> paginationDtoMapperProvider
    ) {

        this.searchItemDtoMapperProvider = searchItemDtoMapperProvider;
        this.paginationDtoMapperProvider = paginationDtoMapperProvider;
    }

    @Override
    public CloudSearchDataStore get() {
        // Both providers are queried on every call, so each store gets its own mappers if the
        // providers create new ones.
        return newInstance(searchItemDtoMapperProvider.get(), paginationDtoMapperProvider.get()
                                                          );
    }

    /**
     * Create factory.
     *
     * @param searchItemDtoMapperProvider provider for {@link SearchItemDtoMapper}
     * @return factory for CloudSearchDataStore
     */
    public static CloudSearchDataStore_Factory create(
            Provider<SearchItemDtoMapper> searchItemDtoMapperProvider,
            Provider<PaginationDtoMapper> paginationDtoMapperProvider
    ) {

        // Wraps the two providers in a new factory object on each call.
        return new CloudSearchDataStore_Factory(
                searchItemDtoMapperProvider, paginationDtoMapperProvider
        );
    }

    /**
     * Create store instance.
     *
     * @param searchItemDtoMapper {@link SearchItemDtoMapper}
     * @return Store instance
     */
    public static CloudSearchDataStore newInstance(
            SearchItemDtoMapper searchItemDtoMapper,
            PaginationDtoMapper paginationDtoMapper
    ) {

        // Builds a store directly from mappers that already exist, without using any provider.
        return new CloudSearchDataStore(
                searchItemDtoMapper,paginationDtoMapper
        );
    }
}
