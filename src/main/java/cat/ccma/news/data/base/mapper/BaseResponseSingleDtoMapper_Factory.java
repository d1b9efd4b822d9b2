/*
 * Supplies BaseResponseSingleDtoMapper instances for javax.inject. The factory shares the mapper's
 * package, so it can reach the package-private constructor. create() returns the single shared
 * factory, and get() builds a new mapper on each call.
 */
package cat.ccma.news.data.base.mapper;

import javax.inject.Provider;

public final class BaseResponseSingleDtoMapper_Factory implements Provider {
    private static final BaseResponseSingleDtoMapper_Factory INSTANCE = new BaseResponseSingleDtoMapper_Factory();

    public static BaseResponseSingleDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static BaseResponseSingleDtoMapper newInstance() {
        return new BaseResponseSingleDtoMapper();
    }

    @Override
    public BaseResponseSingleDtoMapper get() {
        return newInstance();
    }
}
