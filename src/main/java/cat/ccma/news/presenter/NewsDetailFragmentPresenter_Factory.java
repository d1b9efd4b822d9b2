/*
 * Builds a NewsDetailFragmentPresenter each time get is called. It constructs the presenter from
 * the use case and mapper providers, then sets the seven shared Presenter fields through
 * Presenter_MembersInjector before returning it. All nine providers are stored at construction and
 * asked for a value on every get. newInstance builds a presenter from ready values and skips the
 * field injection.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.news.interactor.GetNewsDetailItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.NewsDetailModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, yet get is declared to return the presenter itself.
 */
public final class NewsDetailFragmentPresenter_Factory implements Provider {
    /**
     * The first two providers feed the constructor; the other seven feed the fields set after
     * construction.
     */
    private final Provider<GetNewsDetailItemUseCase> getNewsDetailItemUseCaseProvider;

    private final Provider<NewsDetailModelMapper> mapperProvider;

    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PresenterUtil> presenterUtilProvider;

    public NewsDetailFragmentPresenter_Factory(Provider<GetNewsDetailItemUseCase> getNewsDetailItemUseCaseProvider, Provider<NewsDetailModelMapper> mapperProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        this.getNewsDetailItemUseCaseProvider = getNewsDetailItemUseCaseProvider;
        this.mapperProvider = mapperProvider;
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    @Override
    public NewsDetailFragmentPresenter get() {
        // Constructor arguments are resolved first, so these two providers are queried before the
        // seven field providers.
        NewsDetailFragmentPresenter instance = new NewsDetailFragmentPresenter(getNewsDetailItemUseCaseProvider.get(), mapperProvider.get());
        // The fields are set only after construction, so the presenter's constructor cannot rely
        // on them. The setters run in the same order as in the members injector.
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
        return instance;
    }

    public static NewsDetailFragmentPresenter_Factory create(Provider<GetNewsDetailItemUseCase> getNewsDetailItemUseCaseProvider, Provider<NewsDetailModelMapper> mapperProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        // Only stores the providers; none is queried until get runs.
        return new NewsDetailFragmentPresenter_Factory(getNewsDetailItemUseCaseProvider, mapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    public static NewsDetailFragmentPresenter newInstance(GetNewsDetailItemUseCase getNewsDetailItemUseCase, NewsDetailModelMapper mapper) {
        // Unlike get, this leaves the seven injected fields, such as navigator, unset, so the
        // caller has to supply them before they are used.
        return new NewsDetailFragmentPresenter(getNewsDetailItemUseCase, mapper);
    }
}
