/*
 * Fills the seven dependencies that OnDemandTabFragmentPresenter receives through
 * Presenter_MembersInjector into an already constructed presenter, as a Dagger MembersInjector.
 * Each injectMembers call pulls one value from every stored provider and hands it to the matching
 * static setter. It pairs with the factory's newInstance(), which builds the presenter without
 * these fields. It declares no setters of its own.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class OnDemandTabFragmentPresenter_MembersInjector implements MembersInjector<OnDemandTabFragmentPresenter> {
    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PresenterUtil> presenterUtilProvider;

    /**
     * Only stores the providers; values are fetched per injectMembers call, not here.
     */
    public OnDemandTabFragmentPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    /**
     * Returns the MembersInjector interface type, so callers depend on that interface and not on
     * this class.
     */
    public static MembersInjector<OnDemandTabFragmentPresenter> create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        return new OnDemandTabFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    /**
     * The two constructor dependencies, the on-demand items use case and the mapper, are not
     * touched here. Calling this again overwrites the seven fields with values from a second round
     * of provider calls.
     */
    @Override
    public void injectMembers(OnDemandTabFragmentPresenter instance) {
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    }
}
