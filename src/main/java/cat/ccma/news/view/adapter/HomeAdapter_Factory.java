/*
 * Supplies HomeAdapter instances through the javax.inject Provider contract; one shared factory
 * object is reused, and each get call builds a new adapter.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

/**
 * HomeAdapter_Factory class.
 */
public final class HomeAdapter_Factory implements Provider<HomeAdapter> {
    private static final HomeAdapter_Factory INSTANCE = new HomeAdapter_Factory();

    public static HomeAdapter_Factory create() {
        return INSTANCE;
    }

    public static HomeAdapter newInstance() {
        return new HomeAdapter();
    }

    @Override
    public HomeAdapter get() {
        return newInstance();
    }
}
