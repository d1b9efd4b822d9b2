/*
 * WebView that hosts a JW Player page and pushes analytics and user values into it. The
 * constructor builds a user id resolver, takes the shared PlayerSettings and enables JavaScript,
 * DOM storage, databases and file access. When a page starts loading, the script returned by
 * getDidomiJs is evaluated. When the page finishes, visitor and user ids are written into the
 * page's window.s object. Followed links are sent to other apps, and every touch asks the player
 * to go fullscreen. setVisitorId has to be called before a page finishes loading, because
 * injectVisitorData reads the field at that moment.
 */
package cat.tv3.mvp.players.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.VersionInfo;

import app.settings.PlayerSettings;

import ids.IdProvider;

import device.DeviceIdProvider;

import userid.UserIdResolver;

/**
 * JW Player wrapper based on a WebView
 *
 */
public class JWPlayerVideoPlayer extends WebView {

    /**
     * Written into the page as both visitorID and eVar73; it is null until setVisitorId is called.
     */
    private String visitorId;
    private Context context;
    /**
     * Supplies the user id written to eVar65; init builds it from id, device and version
     * providers.
     */
    private UserIdResolver analytics;
    private PlayerSettings appState;


    public JWPlayerVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private JWPlayerVideoPlayer init() {
        analytics = new UserIdResolver(
                new IdProvider(context),
                new DeviceIdProvider(context),
                new VersionInfo(context));
        appState = PlayerSettings.getInstance();

        configureWebView();
        return this;
    }

    private void configureWebView() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);

        getSettings().setBuiltInZoomControls(false);
        getSettings().setSupportZoom(false);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectVisitorData();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs at the start of every page load, including the one started by
                // JWPlayerFSActivity.loadPlayerUrl.
                injectPlayerScript();
            }

            /**
             * Override URL Loading to force URL to open System Web Browser.
             * If this is not used, the URL is open inside the app.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the page follows is handed to an ACTION_VIEW intent, and true is
                // returned so the WebView itself does not navigate. URLs loaded through loadUrl do
                // not pass through here.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(i);
                return true;
            }
        });
    }

    private void injectVisitorData() {
        // visitorId is HTML-encoded before it goes into the JavaScript string; the app name and
        // user id are inserted as they are. eVar23 gets the app name plus ".app", so "tv3" becomes
        // "tv3.app".
        evaluateJavascript("javascript:window.s.visitorID = \"" + TextUtils.htmlEncode(visitorId) + "\"", null);
        evaluateJavascript("javascript:window.s.eVar23 = \"" + appState.getApp() + ".app\"", null);
        evaluateJavascript("javascript:window.s.eVar65 = \"" + analytics.getUserId() + "\"", null);
        evaluateJavascript("javascript:window.s.eVar73 = \"" + TextUtils.htmlEncode(visitorId) + "\"", null);
    }

    private void injectPlayerScript(){
        evaluateJavascript(appState.getDidomiJs(), null);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent){
        // Returning false without calling super reports that no over-scroll happened and skips
        // WebView's own over-scroll handling.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch event, not only taps. It hides the fullscreen icon through jQuery in
        // the page and asks jwplayer to go fullscreen, then dispatches the event as usual.
        evaluateJavascript("$('.jw-icon-fullscreen').hide()", null);
        evaluateJavascript("javascript:jwplayer().setFullscreen(true)", null);
        return super.dispatchTouchEvent(ev);
    }

    public JWPlayerVideoPlayer setVisitorId(String visitorId) {
        this.visitorId = visitorId;
        return this;
    }
}
