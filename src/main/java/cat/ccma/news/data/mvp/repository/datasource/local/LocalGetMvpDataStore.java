/*
 * Keeps at most one definition, serialized to JSON under a single key in app-private
 * SharedPreferences. Saving overwrites the previous value and removing clears it. Reading
 * deserializes whatever is stored and ignores the request arguments. Writes use apply, which
 * updates the in-memory preferences at once and persists to disk in the background, so a read
 * right after a save already sees the new value.
 */
package cat.ccma.news.data.mvp.repository.datasource.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cat.ccma.news.data.mvp.repository.datasource.MvpDefinitionDataStore;
import cat.ccma.news.data.util.StringUtils;
import cat.ccma.news.domain.mvp.model.MvpDefinition;

import java.util.Map;

import rx.Observable;

public class LocalGetMvpDataStore implements MvpDefinitionDataStore {

    private static final String MVP_JSON_PREFERENCES = "cat.ccma.tv3.mvp_json_preferences";

    private static final String MVP_JSON_KEY = "cat.ccma.tv3.mvp_json_key";

    private SharedPreferences preferences;

    public LocalGetMvpDataStore(Context context) {
        preferences = context.getSharedPreferences(MVP_JSON_PREFERENCES, Context.MODE_PRIVATE);
    }


    @Override
    public Observable<MvpDefinition> getMvpDefinition(String baseUrl, String url, Map<String, String> params) {
        MvpDefinition mvpDefinition = null;
        // A missing key yields null here. TextUtils.isEmpty then treats null and "" alike, and
        // both emit a null definition.
        String json = preferences.getString(MVP_JSON_KEY, null);
        if (!TextUtils.isEmpty(json)) {
            mvpDefinition = StringUtils.deserializeObject(json, MvpDefinition.class);
        }
        // The value is read when this method is called, not when the observable is subscribed, so
        // a later save is not seen by an already-built observable.
        return Observable.just(mvpDefinition);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void removeMvpDefinition() {
        preferences.edit().remove(MVP_JSON_KEY).apply();
    }

    public void saveMvpDefinition(MvpDefinition mvpDefinition) {
        String json = StringUtils.serialize(mvpDefinition, MvpDefinition.class);
        // Putting under the same key replaces any definition saved earlier.
        preferences.edit().putString(MVP_JSON_KEY, json).apply();
    }
}
