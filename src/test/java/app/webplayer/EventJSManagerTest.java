/*
 * Checks that web player events registered by name reach their script callbacks. Dispatching an
 * event loads a "javascript:" URL into a WebView placed in an activity. lastScript drains the main
 * looper and reads the last URL that view loaded, so each test can see which script a call
 * produced.
 */
package app.webplayer;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventJSManagerTest {

    /** A web view shown in an activity, as the player's is, so that its posted scripts run. */
    private static WebView shownWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        return webView;
    }

    private String lastScript(WebView webView) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void eventsTheWebPlayerRegisteredReachItsCallbacks() {
        WebView webView = shownWebView();
        WebPlayerBridge bridge = new WebPlayerBridge(webView);
        bridge.addEvent("seeked", "onSeeked");
        // Adding "log" and then removing it leaves only onSeeked registered for "seeked", as the
        // next assertion shows.
        bridge.addEvent("seeked", "log");
        bridge.removeEvent("seeked", "log");

        bridge.seekTo(1000, 5000);
        assertEquals("javascript:onSeeked()", lastScript(webView));

        // After the reset no callbacks remain, so a seek loads only the currentTime assignment,
        // carrying the new 6000.
        bridge.resetEventManager();
        bridge.seekTo(1000, 6000);
        assertEquals("javascript:window.android.currentTime = 6000;", lastScript(webView));
    }

    @Test
    public void unknownEventLoadsNothing() {
        WebView webView = shownWebView();
        EventJSManager manager = new EventJSManager(webView);
        manager.addListener("play", "onPlay");
        // Removing a pair that was never added does no harm; "pause" has no listener, so
        // dispatching it loads nothing and the last URL stays null.
        manager.removeListener("pause", "onPause");

        manager.dispatchEvent("pause");
        assertEquals(null, lastScript(webView));
    }
}
