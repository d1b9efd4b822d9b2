/*
 * Caches the logo list as one JSON string under a single key in private SharedPreferences. A read
 * deserializes that string on each call and emits it once, ignoring the URL and map arguments.
 * saveLiveChannelLogos overwrites the key and removeLiveChannelLogos clears it.
 */
package cat.ccma.news.data.logo.repository.datasource.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cat.ccma.news.data.logo.repository.datasource.LiveChannelLogoDataStore;
import cat.ccma.news.data.util.StringUtils;
import cat.ccma.news.domain.logo.model.LiveChannelLogo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class LocalLiveChannelLogoDataStore implements LiveChannelLogoDataStore {

    private final static String LOGOS_JSON_PREFERENCES = "cat.ccma.tv3.logos_json_preferences";
    private final static String LOGOS_JSON_KEY = "cat.ccma.tv3.logos_json_key";
    private SharedPreferences preferences;

    public LocalLiveChannelLogoDataStore(Context context){
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(LOGOS_JSON_PREFERENCES, 0);
    }

    @Override
    public Observable<List<LiveChannelLogo>> getLiveChannelLogos(String baseUrl, String url, Map<String, String> headers) {
        String jsonString = preferences.getString(LOGOS_JSON_KEY, null);
        // A missing or empty entry emits null rather than an empty list, so subscribers must
        // handle a null item.
        List<LiveChannelLogo> liveChannelLogoList = TextUtils.isEmpty(jsonString) ? null : StringUtils.deserializeList(jsonString, LiveChannelLogo.class);
        return Observable.just(liveChannelLogoList);
    }

    public void saveLiveChannelLogos(List<LiveChannelLogo> liveChannelLogoList){
        String jsonString = StringUtils.serialize(liveChannelLogoList, LiveChannelLogo.class);
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // read straight after sees the new list.
        preferences.edit().putString(LOGOS_JSON_KEY, jsonString).apply();
    }

    public void removeLiveChannelLogos(){
        preferences.edit().remove(LOGOS_JSON_KEY).apply();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
