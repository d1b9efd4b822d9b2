/*
 * Supplies BaseResponseDtoMapper instances for javax.inject. create() always returns the one
 * shared factory, while get() and newInstance() build a new mapper on every call, so no two
 * callers share a mapper.
 */
package cat.ccma.news.data.base.mapper;

import javax.inject.Provider;

public final class BaseResponseDtoMapper_Factory implements Provider {
    private static final BaseResponseDtoMapper_Factory INSTANCE = new BaseResponseDtoMapper_Factory();

    public static BaseResponseDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static BaseResponseDtoMapper newInstance() {
        return new BaseResponseDtoMapper();
    }

    @Override
    public BaseResponseDtoMapper get() {
        return newInstance();
    }
}
