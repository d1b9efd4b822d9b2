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
 * Sets the same seven members as ParticipateFragmentPresenter_Factory.get() on a presenter built
 * elsewhere. The constructor argument is left untouched.
 */
public final class ParticipateFragmentPresenter_MembersInjector implements a_2<ParticipateFragmentPresenter> {
    private final ic.a_2<PreferencesUtil> preferencesUtilProvider;
    private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;
    private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;
    private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;
    private final ic.a_2<UiUtil> uiUtilProvider;
    private final ic.a_2<Navigator> navigatorProvider;
    private final ic.a_2<PresenterUtil> presenterUtilProvider;

    public ParticipateFragmentPresenter_MembersInjector(ic.a_2<PreferencesUtil> preferencesUtilProvider,
                                                        ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
                                                        ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
                                                        ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
                                                        ic.a_2<UiUtil> uiUtilProvider,
                                                        ic.a_2<Navigator> navigatorProvider,
                                                        ic.a_2<PresenterUtil> presenterUtilProvider) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    /**
     * Same as the constructor. The result is returned under the interface type this class
     * implements.
     */
    public static a_2<ParticipateFragmentPresenter> create(ic.a_2<PreferencesUtil> preferencesUtilProvider,
                                                           ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
                                                           ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
                                                           ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
                                                           ic.a_2<UiUtil> uiUtilProvider,
                                                           ic.a_2<Navigator> navigatorProvider,
                                                           ic.a_2<PresenterUtil> presenterUtilProvider) {
        return new ParticipateFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    /**
     * Overwrites any earlier values. Each field's get() runs on every injection, in the same order
     * as the factory uses.
     */
    @Override
    public void injectMembers(ParticipateFragmentPresenter instance) {
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    }
}
