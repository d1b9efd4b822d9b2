/*
 * Drives DidomiHelper through its consent notice and preferences dialogs under Robolectric,
 * checking vendor consent and the ready callbacks. start() initializes the helper and registers a
 * listener that appends each ready report to the shared ready list and turns any error into a test
 * failure. click() presses a button on the latest AlertDialog and drains the main looper. setupUi
 * must run on a started activity before click() has a dialog to press.
 */
package app.consent;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent stand-in's answers as the app reads them through DidomiHelper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DidomiHelperTest {

    /**
     * Each onDidomiReady argument in arrival order; JUnit makes a new instance per test, so the
     * list starts empty in each one.
     */
    private final List<Boolean> ready = new ArrayList<>();

    /**
     * The first assertion in the first test shows that one ready report, with false, has arrived
     * by the time this returns.
     */
    private AppCompatActivity start() {
        DidomiHelper.initialize(RuntimeEnvironment.getApplication(), "key");
        DidomiHelper.addConsentListener(new ConsentListener() {
            @Override public void onDidomiReady(boolean gdprApplies) { ready.add(gdprApplies); }
            // Rethrown as an AssertionError so that a consent failure stops the test instead of
            // passing unnoticed.
            @Override public void onDidomiError(Throwable throwable) { throw new AssertionError(throwable); }
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return activity;
    }

    /**
     * The cast assumes the newest dialog is an AlertDialog; idling lets the button's result reach
     * DidomiHelper before the next assertion reads it.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vendorsAreEnabledOnlyOnceTheUserAgrees() {
        AppCompatActivity activity = start();
        assertFalse(DidomiHelper.isVendorEnabled("755"));
        assertEquals(List.of(false), ready);

        DidomiHelper.setupUi(activity);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(DidomiHelper.isVendorEnabled("755"));
        // closing the notice reports ready again
        assertEquals(List.of(false, true), ready);

        // the user changes their mind in the preferences
        DidomiHelper.showPreferences(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Clicking list position 1 and then confirming withdraws the vendor's consent, as the next
        // assertion checks.
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(DidomiHelper.isVendorEnabled("755"));
    }

    @Test
    public void vendorsStayDisabledWhenTheUserDisagrees() {
        AppCompatActivity activity = start();
        DidomiHelper.setupUi(activity);
        // Refusing still produces a second ready report (true), and the web view script is not
        // empty even after a refusal.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(DidomiHelper.isVendorEnabled("755"));
        assertEquals(List.of(false, true), ready);
        assertFalse(DidomiHelper.getWebViewScript().isEmpty());
    }
}
