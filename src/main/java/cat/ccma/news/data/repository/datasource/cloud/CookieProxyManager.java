/*
 * Bridges OkHttp's cookie jar and java.net's CookieManager API onto Android's WebView cookie
 * store, so HTTP clients and WebViews share the same cookies. OkHttp calls loadForRequest before a
 * request and saveFromResponse after a response; both route through get and put, which read and
 * write the WebView store by URL string. No cookies are kept in this object: the inherited
 * in-memory store is not used, and getCookieStore throws.
 */
package cat.ccma.news.data.repository.datasource.cloud;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieProxyManager extends CookieManager implements CookieJar {

    private static final String TAG = CookieProxyManager.class.getSimpleName();
    private static final String ERROR_COOKIE = "error making cookie";
    private static final String ERROR_SAVING_RESPONSE = "Error adding cookies through okhttp";
    private static final String COOKIE = "Cookie";
    private static final String SPLIT_REGEX = ";";
    private static final String SET_COOKIE = "Set-Cookie";
    private static final String SET_COOKIE_2 = "Set-Cookie2";
    private static final String ILLEGAL_ARGUMENT = "Argument is null";

    private android.webkit.CookieManager webkitCookieManager;

    public CookieProxyManager() {
        this(null, null);
    }

    public CookieProxyManager(CookieStore store, CookiePolicy cookiePolicy) {
        // The store argument is dropped and null is passed up, since cookies live in the WebView
        // store; the policy is passed on, but the overridden get and put never consult it.
        super(null, cookiePolicy);
        // getInstance returns the process-wide WebView cookie manager, shared by every instance of
        // this class.
        webkitCookieManager = android.webkit.CookieManager.getInstance();
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        if (uri == null || requestHeaders == null) throw new IllegalArgumentException(ILLEGAL_ARGUMENT);
        String url = uri.toString();
        Map<String, List<String>> cookies = new HashMap<>();
        // The WebView store returns all cookies for the URL as one "name=value; name2=value2"
        // string, or null when there are none.
        String cookie = webkitCookieManager.getCookie(url);
        if (cookie != null) {
            // The result holds at most one Cookie header; requestHeaders is only null-checked,
            // never read.
            cookies.put(COOKIE, Arrays.asList(cookie));
        }
        return cookies;
    }

    @Override
    public CookieStore getCookieStore() {
        // Cookies are not kept in a CookieStore here, so there is none to return.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookieResponse = new ArrayList<>();
        Map<String, List<String>> cookieMap;
        try {
            // An empty header map is passed only to satisfy get's null check.
            cookieMap = get(url.uri(), new HashMap<String, List<String>>());
            for (List<String> items : cookieMap.values()) {
                for (String item : items) {
                    // For a header "a=1; flag", the split yields "a=1", which is parsed into a
                    // cookie scoped to url, and " flag", which lacks '=' and is reported to
                    // Crashlytics instead; Cookie.parse returns null for text it cannot read, and
                    // such entries are skipped.
                    for (String val : item.split(SPLIT_REGEX)) {
                        //evitamos capturar las que vengan con la key vacia
                        if (val.contains("=")) {
                            Cookie parsed = Cookie.parse(url, val);
                            if (parsed != null) cookieResponse.add(parsed);
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(new Throwable("La cookie llega con una key vacía"));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Cookies parsed before the exception are still returned, so a failure drops cookies
            // rather than the request.
            Log.e(TAG, ERROR_COOKIE, e);
        }
        return cookieResponse;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        // Unlike get, null arguments are ignored rather than rejected.
        if (uri == null || responseHeaders == null) return;
        String url = uri.toString();
        for (String key : responseHeaders.keySet()) {
            // HttpURLConnection header maps use a null key for the status line, which is skipped
            // here.
            if (key == null) continue;
            if (key.equalsIgnoreCase(SET_COOKIE_2) || key.equalsIgnoreCase(SET_COOKIE)) {
                for (String cookie : responseHeaders.get(key)) {
                    // Each header value goes to the WebView store, which applies its own domain,
                    // path and expiry rules.
                    webkitCookieManager.setCookie(url, cookie);
                }
            }
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, List<String>> cookieMap = new HashMap<>();
        List<String> cookieDump = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // Cookie.toString renders Set-Cookie syntax, so put can store each one as a raw
            // response header value.
            cookieDump.add(cookie.toString());
        }
        // All cookies go under Set-Cookie, one of the two header names put accepts; an empty list
        // stores nothing.
        cookieMap.put(SET_COOKIE, cookieDump);
        try {
            put(url.uri(), cookieMap);
        } catch (IOException e) {
            Log.e(TAG, ERROR_SAVING_RESPONSE, e);
        }

    }
}
