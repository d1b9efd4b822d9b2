/*
 * Fills the shared Presenter fields of an already built MediaItemDetailPresenter, taking one value
 * from each of seven providers and handing it to the matching static setter on
 * Presenter_MembersInjector. The providers are stored once by the constructor and queried again on
 * every injectMembers call. Whether each call gets a new or shared object therefore depends on the
 * providers passed in. create builds the injector, and injectMembers is then run on each presenter
 * instance that needs its fields set.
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

public final class MediaItemDetailPresenter_MembersInjector implements MembersInjector<MediaItemDetailPresenter> {
    /**
     * Providers are kept instead of values, so every injectMembers call asks for its values at
     * that moment rather than at construction.
     */
    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PresenterUtil> presenterUtilProvider;

    public MediaItemDetailPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    /**
     * Does the same as the constructor but returns the result typed as MembersInjector of the presenter, so
     * callers only see that interface.
     */
    public static MembersInjector<MediaItemDetailPresenter> create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        // Only stores the providers; none of them is queried until injectMembers runs.
        return new MediaItemDetailPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    @Override
    public void injectMembers(MediaItemDetailPresenter instance) {
        // Each provider's get runs right before its setter, in field order. If one get throws, the
        // fields set before it stay set and the later ones stay untouched.
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    }
}
