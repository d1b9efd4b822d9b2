/*
 * Supplies MediaItemAdapter instances through the javax.inject Provider contract, sharing one
 * factory object and creating a new adapter on each get call; newInstance can reach the
 * package-private constructor because it sits in the same package.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

/**
 * MediaItemAdapter_Factory class.
 */
public final class MediaItemAdapter_Factory implements Provider<MediaItemAdapter> {
    private static final MediaItemAdapter_Factory INSTANCE = new MediaItemAdapter_Factory();

    public static MediaItemAdapter_Factory create() {
        return INSTANCE;
    }

    public static MediaItemAdapter newInstance() {
        return new MediaItemAdapter();
    }

    @Override
    public MediaItemAdapter get() {
        return newInstance();
    }
}
