package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import ic.a_2;

public final class ShowItemModelMapper_Factory implements a_2 {

    private final a_2<UiUtil> uiUtilProvider;

    private final a_2<HomeItemModelMapper> homeItemModelMapperProvider;

    public ShowItemModelMapper_Factory(a_2<UiUtil> uiUtilProvider, a_2<HomeItemModelMapper> homeItemModelMapperProvider) {
        this.uiUtilProvider = uiUtilProvider;
        this.homeItemModelMapperProvider = homeItemModelMapperProvider;
    }

    public static ShowItemModelMapper_Factory create(a_2<UiUtil> uiUtilProvider, a_2<HomeItemModelMapper> homeItemModelMapperProvider) {
        return new ShowItemModelMapper_Factory(uiUtilProvider, homeItemModelMapperProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the mapper without going through
     * providers.
     */
    public static ShowItemModelMapper newInstance(UiUtil uiUtil, HomeItemModelMapper homeItemModelMapper) {
        return new ShowItemModelMapper(uiUtil, homeItemModelMapper);
    }

    @Override
    public ShowItemModelMapper get() {
        // Each call builds a new mapper from whatever both providers return at that moment.
        // Nothing is cached here.
        return newInstance(uiUtilProvider.get(), homeItemModelMapperProvider.get());
    }
}
