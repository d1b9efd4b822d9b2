/*
 * Dependency-injection factory for the local store. create wraps a Context provider. get() pulls a
 * Context on every call and builds a new store, which opens the preferences file in its
 * constructor.
 */
package cat.ccma.news.data.mvp.repository.datasource.local;

import android.content.Context;

import javax.inject.Provider;

public final class LocalGetMvpDataStore_Factory implements Provider  {

    private final Provider<Context> contextProvider;

    public LocalGetMvpDataStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalGetMvpDataStore get() {
        return newInstance(contextProvider.get());
    }

    public static LocalGetMvpDataStore_Factory create(Provider<Context> contextProvider) {
        return new LocalGetMvpDataStore_Factory(contextProvider);
    }

    public static LocalGetMvpDataStore newInstance(Context context) {
        return new LocalGetMvpDataStore(context);
    }
}
