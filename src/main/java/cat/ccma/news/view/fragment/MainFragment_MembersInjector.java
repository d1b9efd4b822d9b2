/*
 * Dagger members injector for MainFragment that holds three providers and fills the fragment's
 * injectable fields. injectMembers first sets the two fields declared in RootFragment through
 * RootFragment_MembersInjector's static helpers, then sets preferencesUtil, which MainFragment
 * declares itself. Each field gets the value from its provider's get() on that call. create and
 * the constructor only store the providers.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

    private final Provider<PreferencesUtil> preferencesUtilProvider;

    public MainFragment_MembersInjector(
            Provider<UiUtil> uiUtilProvider,
            Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
            Provider<PreferencesUtil> preferencesUtilProvider) {
        this.uiUtilProvider = uiUtilProvider;
        this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
        this.preferencesUtilProvider = preferencesUtilProvider;
    }

    public static MembersInjector<MainFragment> create(
            Provider<UiUtil> uiUtilProvider,
            Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
            Provider<PreferencesUtil> preferencesUtilProvider) {
        return new MainFragment_MembersInjector(
                uiUtilProvider, adobeSiteCatalystHelperProvider, preferencesUtilProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // Superclass fields are injected first, in the same order as the constructor parameters.
        RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(
                instance, adobeSiteCatalystHelperProvider.get());
        injectPreferencesUtil(instance, preferencesUtilProvider.get());
    }

    /**
     * A static setter writing the package-visible field directly, so it can also be called without
     * an injector instance.
     */
    public static void injectPreferencesUtil(
            MainFragment instance, PreferencesUtil preferencesUtil) {
        instance.preferencesUtil = preferencesUtil;
    }
}
