package app.analytics;

import app.data.ContextDataSource;
import app.data.NetworkDataSource;
import app.data.StorageDataSource;

/**
 * The analytics ids the web player sends. No ad service is on hand, so the advertising id is a
 * random id kept on the device (it is reset with the app's data).
 */
public class AnalyticsHub {

    private final ContextDataSource context;
    private final NetworkDataSource network;
    private final StorageDataSource storage;

    public AnalyticsHub(ContextDataSource context, NetworkDataSource network, StorageDataSource storage) {
        this.context = context;
        this.network = network;
        this.storage = storage;
    }

    public String getAnalyticsId() {
        return storage.getId("analytics_id");
    }

    /** The app and its connection, e.g. "cat.ccma.news/wifi". */
    public String getAnalyticsKey() {
        String connection = network.getConnectionType();
        return connection == null ? context.getPackageName() : context.getPackageName() + "/" + connection;
    }

    public String getAdvertisingId() {
        return storage.getId("advertising_id");
    }
}
