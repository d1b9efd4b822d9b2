/*
 * Builds ShowItemModelMapper instances for dependency injection. The factory holds two providers,
 * and each get() call asks both for a value and passes the pair to the constructor through
 * newInstance. The static create and newInstance let callers either obtain a reusable factory or
 * build a mapper directly from dependencies they already have.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class ShowItemModelMapper_Factory implements Provider {

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

    public ShowItemModelMapper_Factory(Provider<UiUtil> uiUtilProvider, Provider<HomeItemModelMapper> homeItemModelMapperProvider) {
        this.uiUtilProvider = uiUtilProvider;
        this.homeItemModelMapperProvider = homeItemModelMapperProvider;
    }

    public static ShowItemModelMapper_Factory create(Provider<UiUtil> uiUtilProvider, Provider<HomeItemModelMapper> homeItemModelMapperProvider) {
        return new ShowItemModelMapper_Factory(uiUtilProvider, homeItemModelMapperProvider);
    }

    public static ShowItemModelMapper newInstance(UiUtil uiUtil, HomeItemModelMapper homeItemModelMapper) {
        return new ShowItemModelMapper(uiUtil, homeItemModelMapper);
    }

    @Override
    public ShowItemModelMapper get() {
        // Nothing is cached here, so the mapper created on each call depends on what the two
        // providers return.
        return newInstance(uiUtilProvider.get(), homeItemModelMapperProvider.get());
    }
}
