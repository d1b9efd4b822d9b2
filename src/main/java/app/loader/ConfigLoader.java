/*
 * Makes one asynchronous GET per load call. Exactly one onConfigurationReady follows each call,
 * and it is preceded by onConfigLoaded only when a successful answer parses as a JSON object.
 */
package app.loader;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

import app.config.PlayerEmbedConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the player's configuration from its URL. A JSON configuration gives the player's version,
 * device id, locale and embed page ("embedUrl"); any other answer means the URL is the embed page
 * itself. Listeners are called on the main thread.
 */
public class ConfigLoader {

    /**
     * One client is shared by every loader, so its connection pool and threads are reused across
     * loads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final ConfigLoadListener listener;
    /**
     * OkHttp runs its callbacks on its own threads, so each listener call is posted to the main
     * looper through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public ConfigLoader(ConfigLoadListener listener) {
        this.listener = listener;
    }

    public void load(String url) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onConfigurationReady(new PlayerEmbedConfig(url)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // A missing body becomes "", which fails the JSON parse, so the URL itself is
                    // taken as the embed page.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A failed body read is handled like a network failure, so the listener still
                    // gets onConfigurationReady with the original URL.
                    onFailure(call, e);
                    return;
                }
                JSONObject json;
                try {
                    // A non-2xx answer, such as a 404 page, is not parsed at all and falls back to
                    // the URL.
                    json = response.isSuccessful() ? new JSONObject(body) : null;
                } catch (JSONException e) {
                    json = null;
                }
                // The lambda needs an effectively final copy, because json is assigned in two
                // branches.
                JSONObject config = json;
                main.post(() -> {
                    if (config != null) {
                        // A missing version or deviceId arrives as "". A missing locale falls back
                        // to the device language, for example "ca".
                        listener.onConfigLoaded(config.optString("version"), config.optString("deviceId"),
                                config.optString("locale", Locale.getDefault().getLanguage()));
                    }
                    // A JSON answer without "embedUrl" also falls back to the requested URL.
                    listener.onConfigurationReady(new PlayerEmbedConfig(config == null ? url : config.optString("embedUrl", url)));
                });
            }
        });
    }

    public interface ConfigLoadListener {
        void onConfigLoaded(String version, String deviceId, String locale);
        void onConfigurationReady(PlayerEmbedConfig configuration);
    }
}
