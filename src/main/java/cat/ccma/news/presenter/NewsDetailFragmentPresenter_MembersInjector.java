/*
 * Sets the seven shared Presenter fields on an already built NewsDetailFragmentPresenter, reading
 * one value per provider and passing it to Presenter_MembersInjector's static setters. These are
 * the same injection steps that NewsDetailFragmentPresenter_Factory.get runs after constructing a
 * presenter, but here they run on an instance the caller supplies. The providers are stored by the
 * constructor and queried again on each injectMembers call.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsDetailFragmentPresenter_MembersInjector implements MembersInjector<NewsDetailFragmentPresenter> {
    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Providers are held rather than values, so each injection asks for its values at call time.
     */
    private final Provider<PresenterUtil> presenterUtilProvider;

    public NewsDetailFragmentPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    /**
     * Does the same as the constructor. The result is typed only as MembersInjector of the presenter.
     */
    public static MembersInjector<NewsDetailFragmentPresenter> create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        // Only stores the providers; none is queried until injectMembers runs.
        return new NewsDetailFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    @Override
    public void injectMembers(NewsDetailFragmentPresenter instance) {
        // Each get runs right before its setter. If one throws, the earlier fields stay set and
        // the later ones stay untouched.
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    }
}
