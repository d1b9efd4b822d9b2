/*
 * Supplies VideoItemModelMapper instances for dependency injection: get() asks the stored UiUtil
 * provider for a value on every call and hands it to the package-private constructor through the
 * static newInstance, which callers can also use directly.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class VideoItemModelMapper_Factory implements Provider {

    private final Provider<UiUtil> uiUtilProvider;

    public VideoItemModelMapper_Factory(Provider<UiUtil> uiUtilProvider) {
        this.uiUtilProvider = uiUtilProvider;
    }

    public static VideoItemModelMapper_Factory create(Provider<UiUtil> uiUtilProvider) {
        return new VideoItemModelMapper_Factory(uiUtilProvider);
    }

    public static VideoItemModelMapper newInstance(UiUtil uiUtil) {
        return new VideoItemModelMapper(uiUtil);
    }

    @Override
    public VideoItemModelMapper get() {
        return newInstance(uiUtilProvider.get());
    }
}
