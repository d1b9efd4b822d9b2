/*
 * Fetches the player configuration. request builds the init URL, sends a GET through HttpRequest,
 * parses the body as JSON into PlaybackOptions and delivers the result to the given rx Subscriber.
 */
package http;

import android.net.Uri;

import device.AppInfo;
import device.DeviceInfo;

import model.PlaybackOptions;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Reads the player configuration from the init service: initBaseUrl/initServiceUrl?device=..&app=..
 */
public class ConfigRequest {
    private final HttpRequest http;

    public ConfigRequest(DeviceInfo deviceInfo, AppInfo appInfo) {
        http = new HttpRequest(deviceInfo, appInfo);
    }

    public void request(String initBaseUrl, String initServiceUrl, String deviceType, String app, Subscriber<PlaybackOptions> subscriber) {
        Uri.Builder url = Uri.parse(initBaseUrl).buildUpon();
        if (initServiceUrl != null) {
            // Appended already encoded. For example, base .../api with init gives
            // .../api/init?device=phone&app=news, and a null service path puts the query straight
            // on the base.
            url.appendEncodedPath(initServiceUrl);
        }
        url.appendQueryParameter("device", deviceType).appendQueryParameter("app", app);
        http.get(url.build().toString())
                .map(content -> {
                    try {
                        return new PlaybackOptions(new JSONObject(content.bodyText()));
                    } catch (Exception e) {
                        // Wrapping the checked JSON error lets rx route it to the subscriber's
                        // onError.
                        throw new RuntimeException(e);
                    }
                })
                .subscribe(subscriber);
    }
}
