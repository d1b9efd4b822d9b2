/*
 * Supplies OnLiveAdapter instances through the javax.inject Provider contract; a single shared
 * factory is reused, and each get call creates a new adapter from the package-private constructor.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

/**
 * OnLiveAdapter_Factory class.
 */
public final class OnLiveAdapter_Factory implements Provider<OnLiveAdapter> {
    private static final OnLiveAdapter_Factory INSTANCE = new OnLiveAdapter_Factory();

    public static OnLiveAdapter_Factory create() {
        return INSTANCE;
    }

    public static OnLiveAdapter newInstance() {
        return new OnLiveAdapter();
    }

    @Override
    public OnLiveAdapter get() {
        return newInstance();
    }
}
