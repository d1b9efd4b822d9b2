/*
 * Provider for ShowsRadioTvAdapter; create shares one factory instance, while get and newInstance
 * each make a new adapter, reaching the package-private constructor from within this package.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

public final class ShowsRadioTvAdapter_Factory implements Provider<ShowsRadioTvAdapter> {
    private static final ShowsRadioTvAdapter_Factory INSTANCE = new ShowsRadioTvAdapter_Factory();

    public static ShowsRadioTvAdapter_Factory create() {
        return INSTANCE;
    }

    public static ShowsRadioTvAdapter newInstance() {
        return new ShowsRadioTvAdapter();
    }

    @Override
    public ShowsRadioTvAdapter get() {
        return new ShowsRadioTvAdapter();
    }
}
