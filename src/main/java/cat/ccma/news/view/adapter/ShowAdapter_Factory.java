/*
 * Provider for ShowAdapter; create hands out one shared factory, and get or newInstance builds a
 * fresh adapter on each call.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

public final class ShowAdapter_Factory implements Provider<ShowAdapter> {
    private static final ShowAdapter_Factory INSTANCE = new ShowAdapter_Factory();

    public static ShowAdapter_Factory create() {
        return INSTANCE;
    }

    public static ShowAdapter newInstance() {
        return new ShowAdapter();
    }

    @Override
    public ShowAdapter get() {
        return new ShowAdapter();
    }
}
