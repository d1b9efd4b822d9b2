/*
 * Static wrapper around the Didomi consent SDK singleton. Initialization runs through initialize,
 * then initialize2, then initializeWithOptions. Afterwards addConsentListener connects the SDK's
 * ready, error and notice events to a ConsentListener. The query helpers (web-view script and
 * vendor status) return an empty or false result instead of throwing while the SDK is not ready.
 * injectWebViewScript relies on that empty result to skip injection.
 */
package app.consent;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;
import io.didomi.sdk.events.ErrorEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.SyncErrorEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import app.web.UrlQueryAppender;

public class DidomiHelper {

    /**
     * Appends a query parameter to a provided URL. If the query already contains the
     * parameter it is not added again; if the URL cannot be parsed it is returned unchanged.
     */
    public static String appendQueryParam(final String url, final String newParam) {
        return UrlQueryAppender.appendQueryParam(url, newParam);
    }
    /**
     * Returns the SDK's consent script for web views, or an empty string while the SDK is not
     * ready.
     */
    public static String getWebViewScript() {
        try {
            return Didomi.getInstance().getJavaScriptForWebView();
        } catch (DidomiNotReadyException e) {
            return "";
        }
    }
    /**
     * True only when the id is in the globally enabled vendor set of the user's status; false
     * while the SDK is not ready.
     */
    public static boolean isVendorEnabled(String id) {
        try {
            return Didomi.getInstance().getUserStatus()
                    .getVendors()
                    .getGlobal()
                    .getEnabled().contains(id);
        } catch (DidomiNotReadyException e) {
            return false;
        }

    }

    /**
     * Any failure during SDK initialization is caught and only printed, so callers never receive
     * an exception from this method.
     */
    public static void initializeWithOptions(Application application, String apiKey, Boolean gdprRequired) {
        try {
            Didomi.getInstance().initialize(application, new DidomiInitializeParameters(apiKey));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Both entry points end in initializeWithOptions with gdprRequired set to false.
     */
    public static void initialize(Application application, String apiKey) {
        initialize2(application, apiKey);
    }

    public static void initialize2(Application application, String apiKey) {
        initializeWithOptions(application, apiKey, false);
    }

    @SuppressWarnings("deprecation")
    private static void notifyReady(ConsentListener listener) {
        // The flag passed on is the negation of shouldConsentBeCollected, so it is true when the
        // SDK reports that no consent needs collecting.
        final boolean gdprApplies = !Didomi.getInstance().shouldConsentBeCollected();
        listener.onDidomiReady(gdprApplies);
    }

    private static void notifyError(ConsentListener listener) {
        listener.onDidomiError(new Throwable("Error al obtener instancia"));
    }

    /**
     * Callbacks can fire more than once: onDidomiReady runs when the SDK becomes ready and again,
     * always with true, each time the notice is hidden. Failures while registering are reported
     * through onDidomiError instead of being thrown.
     */
    @SuppressWarnings("deprecation")
    public static void addConsentListener(ConsentListener listener) {
        try {
            Didomi.getInstance().onReady(() -> notifyReady(listener));
            Didomi.getInstance().onError(()->notifyError(listener));
            Didomi.getInstance().addEventListener(new EventListener(){
                @Override
                public void error(ErrorEvent event) {
                    super.error(event);
                    listener.onDidomiError(new Throwable("Error al mostrar consentimiento, "+event.getErrorMessage()));
                }

                @Override
                public void hideNotice(HideNoticeEvent event) {
                      listener.onDidomiReady(true);
                }

                @Override
                public void syncError(SyncErrorEvent event) {
                    super.syncError(event);
                    listener.onDidomiError(new Throwable("Error sincronizacion, "+event.getError()));
                }
            });
        }catch (Throwable t){
           listener.onDidomiError(t);
        }
    }

    public static void setupUi(AppCompatActivity activity) {
        Didomi.getInstance().setupUI(activity);
    }

    public static void showPreferences(AppCompatActivity activity) {
        try {
            Didomi.getInstance().showPreferences(activity);
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the script is empty, which covers the SDK-not-ready case; evaluation runs
     * with no result callback.
     */
    public static void injectWebViewScript(WebView webView) {
        final String script = getWebViewScript();
        if (!TextUtils.isEmpty(script)) {
            webView.evaluateJavascript(script, null);
        }
    }

}
