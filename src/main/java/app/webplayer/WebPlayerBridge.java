/*
 * Connects a JavaScript player running in a WebView with native code, in both directions. Native
 * calls become javascript: URLs, mostly on the page's require('app') module, and are posted to the
 * view so they run in call order. String arguments go through jsString or jsValue first. The page
 * calls back through the methods exposed as tvcNativePlayer, which fan out to every added
 * PlayerListener, register event callbacks in the EventJSManager, read and write shared
 * preferences, or show dialogs. loadPage installs that interface together with a page-start
 * script.
 */
package app.webplayer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import app.media.AjaxTask;

import resources.LayoutIds;
import resources.ResourceIds;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebPlayerBridge {
    private static String TAG = "MVPjsPlayer";
    /**
     * Maps event names to the JS function names the page registered for them. resetEventManager
     * replaces it wholesale, which drops every registration.
     */
    private EventJSManager eventManager;
    private int playTime;
    private int duration;
    private boolean playing;
    /**
     * Holds the confirm dialog's checkbox state. It is written when the dialog is built and again
     * on confirm, then handed to the page's callback.
     */
    private boolean dontAskAgain;
    private WebView webView;

    /**
     * Listeners are notified in the order they were added. Nothing here removes an entry, so a
     * listener added twice is notified twice.
     */
    private ArrayList<PlayerListener> listeners = new ArrayList<PlayerListener>();


    //region Prepare
    public WebPlayerBridge(WebView webView) {
        this.eventManager = new EventJSManager(webView);
        this.webView = webView;
        webView.setVisibility(View.GONE);

        configureWebView();

    }
    //endregion

    //region Alert
    private void showConfirmDialog(String dialogTitle, String dialogText, String yes, String no, final DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {

        Context ctx = this.webView.getContext();

        // Wraps the context so the builder uses the platform dialog style rather than the caller's
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ctx, android.R.style.Theme_Dialog));

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertView = inflater.inflate(LayoutIds.confirmDialog, null);
        TextView title = (TextView)alertView.findViewById(ResourceIds.confirmDialogTitle);
        TextView text = (TextView)alertView.findViewById(ResourceIds.confirmDialogMessage);
        final CheckBox checkBox = (CheckBox)alertView.findViewById(ResourceIds.confirmDialogCheckbox);
        // Takes the checkbox's inflated default. A later cancel does not update it, so the field
        // keeps the last confirmed or initial value.
        dontAskAgain = checkBox.isChecked();

        builder.setView(alertView);

        title.setText(dialogTitle);
        text.setText(dialogText);

        // The checkbox state is read again when the user confirms
        builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before onYes runs, so the confirm callback in showAlertMessage sees the
                // state the user left the box in.
                dontAskAgain = checkBox.isChecked();
                if (onYes != null) {
                    onYes.onClick(dialog, which);
                }
            }
        });
        // Passed through unwrapped, so cancelling leaves dontAskAgain untouched.
        builder.setNegativeButton(no, onNo);

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showInfoDialog(String dialogTitle, String dialogText, String accept, DialogInterface.OnClickListener onAccept) {

        Context ctx = this.webView.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ctx, android.R.style.Theme_Dialog));

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertView = inflater.inflate(LayoutIds.infoDialog, null);
        TextView title = (TextView)alertView.findViewById(ResourceIds.infoDialogTitle);
        TextView text = (TextView)alertView.findViewById(ResourceIds.infoDialogMessage);

        builder.setView(alertView);

        title.setText(dialogTitle);
        text.setText(dialogText);

        builder.setPositiveButton(accept, onAccept);

        AlertDialog alert = builder.create();
        alert.show();
    }
    //endregion

    //region ConfigureWebView
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }
    //endregion

    //region GetCurrentNetwork
    private String currentNetworkType() {
        ConnectivityManager conman = (ConnectivityManager) this.webView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Devices without a given radio report no network info for it
        NetworkInfo mobileInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing radio yields a null state, which matches neither check below.
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

        // Mobile is checked first, so when both mobile and Wi-Fi are connected or connecting the
        // result is "3G". With neither, the result is an empty string.
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
            return "3G";
        } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            return "wifi";
        }

        return "";
    }
    //endregion

    //region RunScript
    private void callApp(String script) {
        // Targets the page's app module, so callApp("destroy()") loads
        // javascript:require('app').destroy();
        this.runScript("require('app')." + script);
    }

    private void sendPlayerCommand(String command) {
        // Each caller in this class passes a fixed word such as play or skipAd, which is placed
        // between single quotes as is.
        this.callApp("playerController.sendCommand('"+command+"')");
    }

    private void runScript(final String script) {
        // Posting to the view puts scripts and EventJSManager dispatches in one queue, so they
        // execute in the order requested even when called from the JavaScript-interface thread.
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + script + ";");
            }
        });
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    private static String jsValue(String value) {
        try {
            JSONTokener tokener = new JSONTokener(value);
            Object parsed = tokener.nextValue();
            // A parsed number counts only when String.valueOf gives back exactly the stored text.
            // Any other written form stays a string, so its text reaches the page unchanged.
            if (tokener.more() || (parsed instanceof Number && !String.valueOf(parsed).equals(value))) {
                return jsString(value);
            }
            if (parsed instanceof String) {
                return jsString((String) parsed);
            }
            // String.valueOf renders objects and arrays as JSON text and numbers and booleans as
            // literals. The escaped text is decoded by JS and then parsed back into a value.
            return "JSON.parse(" + jsString(String.valueOf(parsed)) + ")";
        } catch (JSONException e) {
            return jsString(value);
        }
    }
    //endregion

    public void setFullscreen3(boolean active) {
        this.callApp("playerController.sendCommand('fullscreen'," + active + ");");
    }

    public void seekTo(int timeBeforeSeeking, int currentTime) {
        // Each value is set before its event is fired. Both go through webView.post, so page
        // handlers for seeking and seeked read the matching value.
        this.runScript("window.android.timebeforeseeking = " + timeBeforeSeeking);
        this.fireEvent("seeking");
        this.runScript("window.android.currentTime = " + currentTime);
        this.fireEvent("seeked");
    }

    public void initWithId(String id) {
        // The id is encoded with jsString, so it reaches the function as one string argument
        // whatever characters it holds.
        this.callApp("initWithIdint(" + jsString(id) + ")");
    }

    public void initWithUrlFeeds(String url) {
        this.callApp("initWithURLFeeds(" + jsString(url) + ")");
    }

    public void initWithXmlFeeds(String text) {
        this.callApp("initWithXMLFeeds(" + jsString(text) + ")");
    }

    public void destroy2() {
        this.callApp("destroy()");
    }

    public void setAutoplay(boolean active) {
        this.callApp("setAutoplay(" + active + ")");
    }

    /**
     * Runs every JS function the page registered for this name through addEvent. Names with no
     * registrations are ignored.
     */
    public void fireEvent(String event) {
        this.eventManager.dispatchEvent(event);
    }

    public void startVideo2() {
        this.callApp("startVideo()");
    }

    public void onSkipClick() {
        this.sendPlayerCommand("skipAd");
    }

    public void onCloseClick() {
        this.sendPlayerCommand("close");
    }

    public void notifyCastStarted() {
        this.fireEvent("casting");
    }

    public void setVideoHeight(int height) {
        this.runScript("window.android.videoHeight = " + height);
        this.fireEvent("resize");
    }

    public void setQuality(int q) {
        this.runScript("window.android.quality = " + q);
        this.fireEvent("quality");
    }

    public void setAppVersion(String appVersion) {
        this.callApp("appVersion(" + jsString(appVersion) + ")");
    }

    public void notifyTimeUpdate(int time) {
        // Follows the same set-then-fire order as seekTo, so timeupdate handlers read the new
        // currentTime.
        this.runScript("window.android.currentTime = "+time);
        this.fireEvent("timeupdate");
    }

    public void setUniqueId(String uniqueId) {
        this.callApp("uniqueId(" + jsString(uniqueId) + ")");
    }

    public void initAudioWithId(String id) {
        this.callApp("initAudioWithIdint(" + jsString(id) + ")");
    }

    public void initAudioLiveWithId(String id) {
        this.callApp("initAudioLiveWithIdint(" + jsString(id) + ")");
    }

    public void initLiveWithId(String id) {
        this.callApp("initLiveWithIdint(" + jsString(id) + ")");
    }

    /**
     * Called by the page on the WebView's JavaScript-interface thread rather than the UI thread.
     * This notification and the others like it reach each listener on that thread.
     */
    @JavascriptInterface
    public void networkError() {
        for (PlayerListener listener : listeners) {
            listener.onNetworkError();
        }
    }

    public void playNextElement() {
        this.sendPlayerCommand("playNextElement");
    }

    public void pause() {
        this.sendPlayerCommand("pause");
    }

    @JavascriptInterface
    public void showPlayButton() {
        for (PlayerListener listener : listeners) {
            listener.setPlayButtonVisible(true);
        }
    }

    @JavascriptInterface
    public void showSkipAdButton() {
        for (PlayerListener listener : listeners) {
            listener.setSkipAdButtonVisible(true);
        }
    }

    @JavascriptInterface
    public void hidePlayButton() {
        for (PlayerListener listener : listeners) {
            listener.setPlayButtonVisible(false);
        }
    }

    @JavascriptInterface
    public void hideSkipAdButton() {
        for (PlayerListener listener : listeners) {
            listener.setSkipAdButtonVisible(false);
        }
    }

    @JavascriptInterface
    public void showPubliLabel() {
        for (PlayerListener listener : listeners) {
            listener.setPubliLabelVisible(true);
        }
    }

    @JavascriptInterface
    public void hidePubliLabel() {
        for (PlayerListener listener : listeners) {
            listener.setPubliLabelVisible(false);
        }
    }

    @JavascriptInterface
    public void getAppInfo(String callback) {
        String appInfo = "";

        Context ctx = this.webView.getContext();
        try {
            PackageInfo info =  ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            // Produces packageName - versionName. If the package lookup fails, the page receives
            // an empty string instead.
            appInfo = ctx.getPackageName() + " - " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        // The callback name is inserted as code, while the info text goes through jsString.
        this.callApp(callback + "(" + jsString(appInfo) + ")");
    }

    @JavascriptInterface
    public void getNetworkType(String params) {

        // The result is "3G", "wifi" or empty, a fixed word that is placed inside quotes directly.
        String type = this.currentNetworkType();

        try {
            // params must be a JSON object with a callback key. Malformed JSON or a missing key
            // throws JSONException, which is swallowed, so the page gets no reply.
            JSONObject data = new JSONObject(params);
            this.runScript(data.getString("callback")+"('"+type+"')");
        } catch (JSONException e) {}
    }

    @JavascriptInterface
    public void ajaxNative(String params, String callback, String failed, String dataType) {
        // Hands the request string and the page's callback names and data type to AjaxTask, built
        // against this WebView.
        new AjaxTask(this.webView, callback, failed, dataType).execute(params);
    }
    //region playerController

    //region Listeners
    public void loadPage(String url, final String script){
        // Replaces any earlier WebViewClient. The script is evaluated at the start of every page
        // load in this view, including later navigations.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view,url,favicon);
                view.evaluateJavascript(script,null);
            }
        });
        // Registered before loadUrl so the interface is present in the page being loaded.
        webView.addJavascriptInterface(this, "tvcNativePlayer");
        webView.loadUrl(url);
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }
    //endregion

    public void play() {
        this.sendPlayerCommand("play");
    }

    //region EventListeners
    @JavascriptInterface
    public void addEvent(String key, String value) {
        // value is a JS function name, called with no arguments each time fireEvent dispatches
        // key.
        eventManager.addListener(key, value);
    }

    @JavascriptInterface
    public void saveSharedPreference(String key, String value) {
        SharedPreferences sharedPref = this.webView.getContext().getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public String getSharedPreference(String key) {
        SharedPreferences sharedPref = this.webView.getContext().getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE);
        // Missing keys read as "0", which jsValue turns into JSON.parse('0').
        return sharedPref.getString(key, "0");
    }

    @JavascriptInterface
    public void loadSharedPreference(String key, String callback) {
        // Stored text passes through jsValue, so JSON-looking values reach the callback as values
        // and anything else as a string.
        this.callApp(callback + "(" + jsValue(this.getSharedPreference(key)) + ")");
    }

    @JavascriptInterface
    public void removeEvent(String key, String value) {
        eventManager.removeListener(key, value);
    }

    public void resetEventManager() {
        // Uses a local copy for the null check. A null view leaves the current manager in place.
        WebView webView = this.webView;
        if (webView != null) {
            // The new manager starts empty, so every event registered through addEvent is dropped.
            this.eventManager = new EventJSManager(webView);
            Log.d(TAG, "Regenerated EventJSManager");
        }
    }
    //endregion

    //region Actions
    @JavascriptInterface
    public void startPlaylist() {
        for (PlayerListener listener : listeners) {
            listener.startPlaylist2();
        }
    }

    @JavascriptInterface
    public void endPlaylist() {
        for (PlayerListener listener : listeners) {
            listener.endPlaylist2();
        }
    }

    @JavascriptInterface
    public void activeClickThroughView(String url) {
        for (PlayerListener listener : listeners) {
            listener.activateClickThrough(url);
        }
    }

    @JavascriptInterface
    public void deactiveClickThroughView() {
        // Deactivation is signalled as activation with a null url, so listeners must accept null.
        this.activeClickThroughView(null);
    }

    @JavascriptInterface
    public void readyPlaylist(String url) {
        for (PlayerListener listener : listeners) {
            listener.readyPlaylist2(url);
        }
    }

    @JavascriptInterface
    public void loaded() {
        for (PlayerListener listener : listeners) {
            listener.onLoaded();
        }
    }

    @JavascriptInterface
    public void playVideo() {
        for (PlayerListener listener : listeners) {
            listener.play();
        }
    }

    @JavascriptInterface
    public void pauseVideo() {
        for (PlayerListener listener : listeners) {
            listener.pause();
        }
    }

    @JavascriptInterface
    public void stopVideo() {
        for (PlayerListener listener : listeners) {
            listener.stopVideo2();
        }
    }
    //endregion

    //region Setters
    @JavascriptInterface
    public void setSrc(String src) {
        for (PlayerListener listener : listeners) {
            listener.setSource(src, false);
        }
        // Listeners get the new source first, then the page's currentTime is reset to 0.
        // setCastSrc follows the same order with isCast true.
        this.runScript("window.android.currentTime = 0");
    }

    @JavascriptInterface
    public void setSrcType(int type) {
        for (PlayerListener listener : listeners) {
            listener.setSourceType(type);
        }
    }

    @JavascriptInterface
    public void setCastSrc(String src) {
        for (PlayerListener listener : listeners) {
            listener.setSource(src, true);
        }
        this.runScript("window.android.currentTime = 0");
    }

    @JavascriptInterface
    public void setCurrentTime(int currentTime) {
        for (PlayerListener listener : listeners) {
            listener.setCurrentTime2(currentTime);
        }
    }

    @JavascriptInterface
    public void setMediaControls(boolean enabled) {
        for (PlayerListener listener : listeners) {
            listener.setMediaControlsEnabled(enabled);
        }
    }

    @JavascriptInterface
    public void setPoster(String src) {
        for (PlayerListener listener : listeners) {
            listener.setPoster2(src);
        }
    }

    @JavascriptInterface
    public void setVideoSize(int width, int height) {

    }

    @JavascriptInterface
    public void setMute(boolean mute) {

    }
    //endregion

    //region Getters
    @JavascriptInterface
    public boolean isPaused() {
        return !this.playing;
    }

    @JavascriptInterface
    public int getPlayTime() {
        return playTime;
    }

    @JavascriptInterface
    public boolean isMuted() {
        return false;
    }

    @JavascriptInterface
    public int getDuration() {
        return this.duration;
    }
    //endregion
    //endregion

    @JavascriptInterface
    public void showAlertMessage(String params) {

        try {
            JSONObject data = new JSONObject(params);
            // Only dialogType, cancelbutton and callback are optional. A missing title, message or
            // okbutton throws, and the alert is dropped silently.
            final String dialogType = data.has("dialogType") ? data.getString("dialogType") : "";
            final String title = data.getString("title");
            final String text = data.getString("message");
            final String ok = data.getString("okbutton");
            final String cancel = data.has("cancelbutton") ? data.getString("cancelbutton") : "";
            final String callback = data.has("callback") ? data.getString("callback") : "";

            // Dialogs are built on the view's thread, because this method runs on the
            // JavaScript-interface thread.
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    // Any dialogType other than information, including none, shows the confirm
                    // dialog.
                    if (dialogType.equals("information")) {
                        showInfoDialog(title, text, ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (!callback.isEmpty()) runScript(callback + "()");
                            }
                        });
                    } else {
                        showConfirmDialog(title, text, ok, cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On confirm the callback receives (1, dontAskAgain), and on
                                // cancel it receives (0). The information dialog calls it with no
                                // arguments. An empty callback sends no reply.
                                if (!callback.isEmpty()) runScript(callback + "(1," + dontAskAgain + ")");
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!callback.isEmpty()) runScript(callback + "(0)");
                            }
                        });
                    }
                }
            });
        } catch (JSONException e) {}
    }

    @JavascriptInterface
    public void showLoading() {
        Log.d(TAG, "SHOW LOADING");
        for (PlayerListener listener : listeners) {
            listener.setLoadingVisible(true);
        }
    }

    @JavascriptInterface
    public void hideLoading() {
        Log.d(TAG, "HIDE LOADING");
        for (PlayerListener listener : listeners) {
            listener.setLoadingVisible(false);
        }
    }

    @JavascriptInterface
    public void fullscreenVideo(boolean fullscreen) {
        for (PlayerListener listener : listeners) {
            listener.setFullscreen(fullscreen);
        }
    }

    @JavascriptInterface
    public void log(final String msg, final String objs) {

    }
}
