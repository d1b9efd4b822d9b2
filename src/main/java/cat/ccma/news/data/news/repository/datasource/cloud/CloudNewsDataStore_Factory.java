/*
 * Provider for CloudNewsDataStore, exposed as one shared factory instance. Each get() still
 * creates a new store, so each store builds and caches its own NewsService.
 */
package cat.ccma.news.data.news.repository.datasource.cloud;

import javax.inject.Provider;

public final class CloudNewsDataStore_Factory implements Provider {

    private static final CloudNewsDataStore_Factory INSTANCE = new CloudNewsDataStore_Factory();

    public static CloudNewsDataStore_Factory create() {
        return INSTANCE;
    }

    public static CloudNewsDataStore newInstance() {
        return new CloudNewsDataStore();
    }

    @Override
    public CloudNewsDataStore get() {
        return newInstance();
    }
}
