/*
 * Checks the splash screen's start-up path under Robolectric. With the content server up, the
 * splash must hold at the consent dialog on the first run, start MainActivity once the dialog is
 * accepted, and skip the dialog on later runs. With the catalogue unreachable, it must show a
 * no-connection view whose click retries. AppStart.nextStarted waits up to the given milliseconds
 * for the splash's next started activity and gives null when none started.
 */
package cat.ccma.news.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cat.ccma.news.AppStart;
import cat.ccma.news.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the splash runs its checks against the content stand-in, asks for consent on the
 * first run and then opens the main screen with its tabs and drawer menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void bindAudioService() {
        AppStart.bindAudioService();
    }

    @Test
    public void firstStartAsksConsentThenOpensMainAndTheChoiceIsKept() throws Exception {
        AppStart.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // A null within eight seconds means the splash is waiting on the notice rather than
        // starting the main screen.
        assertNull("the consent notice holds the start", AppStart.nextStarted(splash, 8000));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = AppStart.nextStarted(splash, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, and one idle lays out the menu so its entries count
        // as visible text.
        shadowOf(Looper.getMainLooper()).idle();
        String text = AppStart.visibleText(main);
        assertTrue(text, text.contains(main.getString(R.string.menu_news_by_topic)) && text.contains(main.getString(R.string.menu_forecast)));

        // The choice is kept: the next start asks nothing and opens the main screen.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent second = AppStart.nextStarted(again, 20000);
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheSplashOffersRetryWhichStartsAgain() throws Exception {
        int port;
        // Binding to port 0 picks a free port, which is closed again, so the catalogue URL points
        // at a port where nothing listens yet.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The returned catalogue URL is kept so the finally block can put it back for later tests.
        String before = AppStart.startServer();
        System.setProperty("news.catalogue.url", "http://127.0.0.1:" + port + "/conf/");
        Process server = null;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Three seconds is enough for the failed connection to bring up the no-connection
            // view.
            assertNull(AppStart.nextStarted(splash, 3000));
            View noConnection = splash.findViewById(R.id.no_connection_view);
            assertTrue(noConnection.isShown());

            // The script path is resolved against project.root, which defaults to the parent
            // directory.
            server = new ProcessBuilder("python3", "stubs/content-server/server.py", "--port", String.valueOf(port))
                    .directory(new File(System.getProperty("project.root", ".."))).start();
            // readLine blocks until the server prints its first line, so the retry click comes
            // after the server has started.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            // The click hides the view at once and runs the checks again, which this time reach
            // the consent notice.
            noConnection.performClick();
            assertFalse(noConnection.isShown());
            assertNull("the consent notice holds the start", AppStart.nextStarted(splash, 8000));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent next = AppStart.nextStarted(splash, 20000);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            System.setProperty("news.catalogue.url", before);
            if (server != null) {
                // Stops the server so that its port is freed.
                server.destroy();
            }
        }
    }
}
