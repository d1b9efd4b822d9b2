/*
 * Supplies PaginationDtoMapper instances for javax.inject. create() returns one shared factory,
 * while get() and newInstance() build a new mapper each time they are called.
 */
package cat.ccma.news.data.base.mapper;

import javax.inject.Provider;

public final class PaginationDtoMapper_Factory implements Provider {
    private static final PaginationDtoMapper_Factory INSTANCE = new PaginationDtoMapper_Factory();

    public static PaginationDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static PaginationDtoMapper newInstance() {
        return new PaginationDtoMapper();
    }

    @Override
    public PaginationDtoMapper get() {
        return newInstance();
    }
}
