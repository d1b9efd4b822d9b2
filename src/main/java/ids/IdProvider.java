/*
 * Returns a random UUID that is made on the first call and stored under uniqueId in the private
 * mvp preferences, so later calls and restarts get the same value.
 */
package ids;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this installation, made once and kept in the preferences.
 */
public class IdProvider {
    private static final String PREFS = "mvp";
    private static final String KEY = "uniqueId";
    private final Context context;

    public IdProvider(Context context) {
        this.context = context;
    }

    public String getId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences hold the new
            // id at once for the next call.
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
