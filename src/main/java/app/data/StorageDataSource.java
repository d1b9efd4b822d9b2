package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Ids kept on the device for the web player.
 */
public class StorageDataSource {

    private final SharedPreferences preferences;

    public StorageDataSource(Context context) {
        preferences = context.getSharedPreferences("ccmaplayer", Context.MODE_PRIVATE);
    }

    /** The id stored under the key, made (a random UUID) on first use. */
    public String getId(String key) {
        String id = preferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(key, id).apply();
        }
        return id;
    }
}
