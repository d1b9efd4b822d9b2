package bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import dao.StorageDao;
import es.braratra.ccmaplayer.storage.KeyValueEntity;
import es.braratra.ccmaplayer.storage.WebStorageRoomDatabase;

/**
 * The player page's storage (window.appCCMAStorage), kept in the app's database so it lasts
 * between pages and runs. The page calls in on a background thread.
 */
public class StorageBridge {

    private final StorageDao dao;

    public StorageBridge(Context context) {
        dao = WebStorageRoomDatabase.Companion.getDatabase(context).database();
    }

    @JavascriptInterface
    public String getItem(String key) {
        return dao.getValue(key);
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        dao.put(new KeyValueEntity(key, value));
    }

    @JavascriptInterface
    public void removeItem(String key) {
        dao.remove(key);
    }
}
