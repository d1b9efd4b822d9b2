package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import na.a_2;

/**
 * Fills the shared Presenter fields on an existing NewsDetailFragmentPresenter. The
 * constructor-bound use case and mapper are not touched.
 */
public final class NewsDetailFragmentPresenter_MembersInjector implements a_2<NewsDetailFragmentPresenter> {
    private final ic.a_2<PreferencesUtil> preferencesUtilProvider;

    private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;

    private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final ic.a_2<UiUtil> uiUtilProvider;

    private final ic.a_2<Navigator> navigatorProvider;

    private final ic.a_2<PresenterUtil> presenterUtilProvider;

    /**
     * The seven suppliers are the same set, in the same order, that
     * NewsDetailFragmentPresenter_Factory takes after its two constructor values.
     */
    public NewsDetailFragmentPresenter_MembersInjector(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    /**
     * Does the same as the constructor. The result is typed only as a_2 of the presenter.
     */
    public static a_2<NewsDetailFragmentPresenter> create(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {
        return new NewsDetailFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    @Override
    public void injectMembers(NewsDetailFragmentPresenter instance) {
        // Values are fetched at injection time, not when this object is built. Each call can
        // therefore receive whatever the suppliers return at that moment.
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    }
}
