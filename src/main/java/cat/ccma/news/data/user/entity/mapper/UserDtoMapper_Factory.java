/*
 * Supplies UserDtoMapper instances for injection: create returns one shared factory, and get
 * builds a new mapper through newInstance on every call.
 */
package cat.ccma.news.data.user.entity.mapper;

import javax.inject.Provider;

public final class UserDtoMapper_Factory implements Provider
{
    private static final UserDtoMapper_Factory INSTANCE = new UserDtoMapper_Factory();

    public static UserDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static UserDtoMapper newInstance() {
        return new UserDtoMapper();
    }

    @Override
    public UserDtoMapper get() {
        return newInstance();
    }

}
