/*
 * Provider that builds SearchItemAdapter instances; create returns one shared factory object,
 * while get and newInstance each construct a new adapter.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

public final class SearchItemAdapter_Factory implements Provider<SearchItemAdapter> {
    private static final SearchItemAdapter_Factory INSTANCE = new SearchItemAdapter_Factory();

    public static SearchItemAdapter_Factory create() {
        return INSTANCE;
    }

    public static SearchItemAdapter newInstance() {
        return new SearchItemAdapter();
    }

    @Override
    public SearchItemAdapter get() {
        return new SearchItemAdapter();
    }
}
