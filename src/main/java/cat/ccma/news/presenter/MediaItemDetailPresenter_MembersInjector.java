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
 * Sets the shared Presenter fields on a MediaItemDetailPresenter that already exists. It adds
 * nothing that depends on that subclass, so all seven values go through the
 * Presenter_MembersInjector setters.
 */
public final class MediaItemDetailPresenter_MembersInjector implements a_2<MediaItemDetailPresenter> {
    private final ic.a_2<PreferencesUtil> preferencesUtilProvider;

    private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;

    private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final ic.a_2<UiUtil> uiUtilProvider;

    private final ic.a_2<Navigator> navigatorProvider;

    private final ic.a_2<PresenterUtil> presenterUtilProvider;

    /**
     * Each argument is stored as given, with no null check. A null one only fails later, when
     * injectMembers calls its get().
     */
    public MediaItemDetailPresenter_MembersInjector(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    /**
     * Does the same as the constructor but returns the result typed as a_2 of the presenter, so
     * callers only see that interface.
     */
    public static a_2<MediaItemDetailPresenter> create(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {
        return new MediaItemDetailPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    @Override
    public void injectMembers(MediaItemDetailPresenter instance) {
        // get() runs again on every injection, so two presenters may receive different values if a
        // supplier hands out new ones.
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    }
}
