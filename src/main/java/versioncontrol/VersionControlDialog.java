/*
 * Fetches the version JSON on OkHttp's worker thread and parses it there, then posts every
 * callback and all UI work to the main thread through one Handler. display decides from two
 * version comparisons whether a dialog is needed and reports onSuccess with whether it showed one.
 * Network, HTTP, parse and package lookup errors all reach onFailure instead. compare and number
 * turn dotted version names into integer comparisons.
 */
package versioncontrol;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Update notice. Reads the version file at the given URL ({@code versio_minima},
 * {@code versio_actual}, {@code titol}, {@code missatge}, {@code url}) and compares the app's version
 * name with it: below the current version a dialog offers the update (below the minimum it can't be
 * cancelled); otherwise nothing is shown.
 */
public final class VersionControlDialog {

    private VersionControlDialog() {
    }

    public static void show(final Context context, String url, final String lang, final Callback callback) {
        // A Handler on the main looper, so the callback and the dialog run on the UI thread
        // whichever thread OkHttp calls back on.
        final Handler main = new Handler(Looper.getMainLooper());
        // A new client for each call; enqueue returns at once and runs the request off the calling
        // thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A failed status is thrown as an IOException so it takes the same
                        // onFailure path as an unreadable body.
                        throw new IOException("HTTP " + response.code());
                    }
                    // Reading and parsing happen here, off the main thread; a malformed body
                    // throws into the catch below.
                    JSONObject version = new JSONObject(response.body().string());
                    main.post(() -> {
                        try {
                            display(context, version, lang, callback);
                        } catch (Exception e) {
                            // Errors raised in display, such as a failed package lookup, are
                            // reported on the main thread as well.
                            callback.onFailure(e);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(e));
                } finally {
                    // Closed in finally so the response is released on every path, including when
                    // an exception was thrown.
                    response.close();
                }
            }
        });
    }

    private static void display(final Context context, JSONObject version, String lang, Callback callback)
            throws PackageManager.NameNotFoundException {
        String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // Forced when installed is below versio_minima, for example 1.2 against 1.3; a missing key
        // gives an empty string, which reads as 0, so it never forces an installed version above
        // 0.
        boolean forced = compare(installed, version.optString("versio_minima")) < 0;
        // With no force and the installed version at least versio_actual, no dialog is shown; a
        // missing versio_actual reads as 0, so it also shows nothing.
        if (!forced && compare(installed, version.optString("versio_actual")) >= 0) {
            callback.onSuccess(false);
            return;
        }
        final String storeUrl = version.optString("url");
        boolean catalan = "ca".equals(lang);
        // A forced dialog can't be cancelled and gets a null negative label, which adds no
        // negative button; the labels are Catalan when lang is ca, English otherwise.
        new AlertDialog.Builder(context)
                .setTitle(version.optString("titol"))
                .setMessage(version.optString("missatge"))
                .setCancelable(!forced)
                .setPositiveButton(catalan ? "Actualitza" : "Update", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))))
                .setNegativeButton(forced ? null : (catalan ? "Més tard" : "Later"), null)
                .setOnDismissListener(dialog -> callback.onAlertDialogDismissed())
                .show();
        // Reported right after show, before the user answers; the dismissal comes later through
        // onAlertDialogDismissed.
        callback.onSuccess(true);
    }

    /** Compares dotted version names number by number; a missing number counts as 0. */
    static int compare(String a, String b) {
        // A null name becomes an empty string, whose single empty part reads as 0.
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        // Walks the longer list with missing parts read as 0, so 1.2 equals 1.2.0 and 1.10 is
        // above 1.9 (10 - 9 = 1).
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = number(x, i) - number(y, i);
            if (diff != 0) {
                // Returns the raw difference of the first unequal parts, not just its sign.
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            // Non-digits are stripped first, so 3-beta reads as 3 and 2b1 as 21; a part with no
            // digits, or too large for an int, reads as 0.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * onSuccess(true) when the dialog was shown, onSuccess(false) when no update is due, onFailure
     * on any error; show runs all of them on the main thread.
     */
    public interface Callback {
        void onSuccess(boolean show);

        void onAlertDialogDismissed();

        void onFailure(Exception e);
    }
}
