/*
 * Provider that hands out search item mappers through one shared factory instance.
 */
package cat.ccma.news.data.search.entity.mapper;

import javax.inject.Provider;

/**
 * Factory to create mapper instances.
 *
 */
public final class SearchItemDtoMapper_Factory implements Provider {
    /**
     * create() always returns this single factory object.
     */
    private static final SearchItemDtoMapper_Factory INSTANCE = new SearchItemDtoMapper_Factory();

    /**
     * Create factory.
     *
     * @return factory instance
     */
    public static SearchItemDtoMapper_Factory create() {
        return INSTANCE;
    }

    @Override
    public SearchItemDtoMapper get() {
        // Each call builds a new mapper; mappers are not cached.
        return newInstance();
    }

    public static SearchItemDtoMapper newInstance() {
        return new SearchItemDtoMapper();
    }
}
