// Stand-in for the Didomi consent SDK, which isn't served: keeps the user's choice on the device.
package io.didomi.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.ArrayList;
import java.util.List;

/**
 * The vendor list lives on the consent vendor's server, which can't be had, so one choice
 * (agree or disagree) covers every vendor and purpose.
 */
public class Didomi {

    private static final String PREFS = "didomi_consent";
    private static final String KEY_AGREED = "agreed";
    private static final Didomi INSTANCE = new Didomi();

    private SharedPreferences prefs;
    private final List<Callable> readyCallables = new ArrayList<>();
    private final List<Callable> errorCallables = new ArrayList<>();
    private final List<EventListener> eventListeners = new ArrayList<>();

    public interface Callable {
        void call() throws Exception;
    }

    public static Didomi getInstance() {
        return INSTANCE;
    }

    /**
     * In this stub the API key is ignored and readiness comes inside this call, as soon as the
     * preferences open; the SDK becomes ready asynchronously, after loading its remote
     * configuration.
     */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        try {
            prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (RuntimeException e) {
            runAll(errorCallables);
            throw e;
        }
        runAll(readyCallables);
    }

    public void onReady(Callable callable) {
        if (prefs != null) {
            run(callable);
        } else {
            readyCallables.add(callable);
        }
    }

    public void onError(Callable callable) {
        errorCallables.add(callable);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public boolean shouldConsentBeCollected() {
        return prefs == null || !prefs.contains(KEY_AGREED);
    }

    /**
     * This stub returns only a small object with two flags, not the SDK's consent script for web
     * views.
     */
    public String getJavaScriptForWebView() throws DidomiNotReadyException {
        checkReady();
        return "window.didomiConsent = {\"collected\": " + !shouldConsentBeCollected()
                + ", \"agreed\": " + isAgreed() + "};";
    }

    public UserStatus getUserStatus() throws DidomiNotReadyException {
        checkReady();
        return new UserStatus(isAgreed());
    }

    /** Shows the consent notice once the SDK is ready, if the user has not chosen yet. */
    public void setupUI(AppCompatActivity activity) {
        onReady(() -> {
            if (shouldConsentBeCollected() && !activity.isFinishing()) {
                // This stub shows a plain dialog with fixed English text, not the notice
                // configured for the app.
                new AlertDialog.Builder(activity)
                        .setTitle("Your privacy")
                        .setMessage("We and our partners use cookies and device data to measure audience and show ads. Do you agree?")
                        .setCancelable(false)
                        .setPositiveButton("Agree", (d, w) -> choose(true, true))
                        .setNegativeButton("Disagree", (d, w) -> choose(false, true))
                        .show();
            }
        });
    }

    public void showPreferences(AppCompatActivity activity) throws DidomiNotReadyException {
        checkReady();
        final int[] choice = {isAgreed() ? 0 : 1};
        new AlertDialog.Builder(activity)
                .setTitle("Consent preferences")
                .setSingleChoiceItems(new String[]{"Agree to all", "Disagree to all"}, choice[0],
                        (d, which) -> choice[0] = which)
                .setPositiveButton("Save", (d, w) -> choose(choice[0] == 0, false))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void choose(boolean agreed, boolean fromNotice) {
        prefs.edit().putBoolean(KEY_AGREED, agreed).apply();
        if (fromNotice) {
            for (EventListener listener : new ArrayList<>(eventListeners)) {
                listener.hideNotice(new HideNoticeEvent());
            }
        }
    }

    private boolean isAgreed() {
        return prefs != null && prefs.getBoolean(KEY_AGREED, false);
    }

    private void checkReady() throws DidomiNotReadyException {
        if (prefs == null) {
            throw new DidomiNotReadyException();
        }
    }

    private static void runAll(List<Callable> callables) {
        List<Callable> pending = new ArrayList<>(callables);
        callables.clear();
        for (Callable callable : pending) {
            run(callable);
        }
    }

    private static void run(Callable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
