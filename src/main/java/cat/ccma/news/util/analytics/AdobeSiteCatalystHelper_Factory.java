/*
 * Supplies AdobeSiteCatalystHelper instances through javax.inject. Each get() asks the stored
 * providers for a PreferencesUtil and a UiUtil and passes them to newInstance, so every call
 * builds a new helper. create wraps two providers in a factory, and newInstance builds a helper
 * directly from concrete dependencies.
 */
package cat.ccma.news.util.analytics;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class AdobeSiteCatalystHelper_Factory implements Provider {
    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<UiUtil> uiUtilProvider;

    public AdobeSiteCatalystHelper_Factory(
            Provider<PreferencesUtil> preferencesUtilProvider,
            Provider<UiUtil> uiUtilProvider
    ) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.uiUtilProvider = uiUtilProvider;
    }

    public static AdobeSiteCatalystHelper_Factory create(
            Provider<PreferencesUtil> preferencesUtilProvider, Provider<UiUtil> uiUtilProvider) {
        return new AdobeSiteCatalystHelper_Factory(preferencesUtilProvider, uiUtilProvider);
    }

    public static AdobeSiteCatalystHelper newInstance(PreferencesUtil preferencesUtil,
                                                      UiUtil uiUtil) {
        return new AdobeSiteCatalystHelper(preferencesUtil, uiUtil);
    }

    @Override
    public AdobeSiteCatalystHelper get() {
        // The providers are queried on each call, not once at construction.
        return newInstance(preferencesUtilProvider.get(), uiUtilProvider.get());
    }
}
