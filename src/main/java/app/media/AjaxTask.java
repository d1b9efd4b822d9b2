package app.media;

import android.os.AsyncTask;
import android.webkit.WebView;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL for the web player and hands the body to its JS success callback, or calls its
 * error callback. With dataType "json" the body is passed as an object, else as a string.
 */
public class AjaxTask extends AsyncTask<String, Void, String> {
    private final WebView webView;
    private final String callback;
    private final String failCallback;
    private final String dataType;

    public AjaxTask(WebView webView, String callback, String failCallback, String dataType) {
        this.webView = webView;
        this.callback = callback;
        this.failCallback = failCallback;
        this.dataType = dataType;
    }

    @Override
    protected String doInBackground(String... urls) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        String script;
        if (body == null) {
            script = failCallback + "()";
        } else if ("json".equalsIgnoreCase(dataType)) {
            script = callback + "(JSON.parse(" + JSONObject.quote(body) + "))";
        } else {
            script = callback + "(" + JSONObject.quote(body) + ")";
        }
        webView.loadUrl("javascript:" + script + ";");
    }
}
