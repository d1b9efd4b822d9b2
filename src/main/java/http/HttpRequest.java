/*
 * Builds a media-service URL from the host, path, the settings' params and the app name, and runs
 * a GET for it through one shared OkHttpClient. get wraps the blocking call in an Observable that
 * runs on the I/O scheduler and delivers on the main thread, and execute subscribes the caller to
 * it. Each answer becomes a ResponseContent with the status code and, for successful answers only,
 * the body text.
 */
package http;

import android.net.Uri;

import app.settings.PlayerSettings;

import device.AppInfo;
import device.DeviceInfo;

import httpclient.ResponseContent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * GET requests of the player: the request runs on the I/O scheduler and the subscriber hears the
 * answer on the main thread.
 */
public class HttpRequest {
    /**
     * Static, so every HttpRequest shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final DeviceInfo deviceInfo;
    private final AppInfo appInfo;

    public HttpRequest(DeviceInfo deviceInfo, AppInfo appInfo) {
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
    }

    /**
     * Asks the media service about the current media: host/path?idint=params&profile=appName.
     */
    public void execute(String host, String path, String appName, PlayerSettings settings, Subscriber<ResponseContent> subscriber) {
        // appendEncodedPath keeps the path's slashes and escapes as given, while
        // appendQueryParameter encodes each value; host h and path a/b give
        // h/a/b?idint=...&profile=....
        String url = Uri.parse(host).buildUpon().appendEncodedPath(path)
                .appendQueryParameter("idint", settings.getParams())
                .appendQueryParameter("profile", appName)
                .build().toString();
        get(url).subscribe(subscriber);
    }

    Observable<ResponseContent> get(String url) {
        // fromCallable sends any exception from building or executing the call to the subscriber's
        // onError instead of throwing here.
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url)
                    .header("User-Agent", appInfo.userAgent(deviceInfo)).build();
            // try-with-resources closes the response on every path; for a failed status the body
            // stays null, which ResponseContent.bodyText turns into an IOException.
            try (Response response = client.newCall(request).execute()) {
                return new ResponseContent(response.code(), response.isSuccessful() ? response.body().string() : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
