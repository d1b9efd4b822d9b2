package cat.ccma.news.util.analytics;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.util.UiUtil;

import ic.a_2;

/**
 * Builds a new helper on every get(). Nothing is cached here.
 */
public final class AdobeSiteCatalystHelper_Factory implements a_2 {
    private final a_2<PreferencesUtil> preferencesUtilProvider;

    private final a_2<UiUtil> uiUtilProvider;

    public AdobeSiteCatalystHelper_Factory(
            a_2<PreferencesUtil> preferencesUtilProvider,
            a_2<UiUtil> uiUtilProvider
    ) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.uiUtilProvider = uiUtilProvider;
    }

    public static AdobeSiteCatalystHelper_Factory create(
            a_2<PreferencesUtil> preferencesUtilProvider, a_2<UiUtil> uiUtilProvider) {
        return new AdobeSiteCatalystHelper_Factory(preferencesUtilProvider, uiUtilProvider);
    }

    /**
     * Static, so a helper can be built from ready instances without providers.
     */
    public static AdobeSiteCatalystHelper newInstance(PreferencesUtil preferencesUtil,
                                                      UiUtil uiUtil) {
        return new AdobeSiteCatalystHelper(preferencesUtil, uiUtil);
    }

    @Override
    public AdobeSiteCatalystHelper get() {
        return newInstance(preferencesUtilProvider.get(), uiUtilProvider.get());
    }
}
