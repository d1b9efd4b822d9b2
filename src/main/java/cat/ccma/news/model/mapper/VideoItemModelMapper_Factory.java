package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import ic.a_2;

public final class VideoItemModelMapper_Factory implements a_2 {

    private final a_2<UiUtil> uiUtilProvider;

    public VideoItemModelMapper_Factory(a_2<UiUtil> uiUtilProvider) {
        this.uiUtilProvider = uiUtilProvider;
    }

    public static VideoItemModelMapper_Factory create(a_2<UiUtil> uiUtilProvider) {
        return new VideoItemModelMapper_Factory(uiUtilProvider);
    }

    public static VideoItemModelMapper newInstance(UiUtil uiUtil) {
        return new VideoItemModelMapper(uiUtil);
    }

    @Override
    public VideoItemModelMapper get() {
        // No caching: every get() returns a new mapper built from the provider's current value.
        return newInstance(uiUtilProvider.get());
    }
}
