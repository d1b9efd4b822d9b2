/*
 * Starts the local content server, launches the app from SplashActivity through each started
 * activity until MainActivity shows, then prints its visible text and saves a PNG, once as
 * launched and once with the drawer open. The qualifiers fix a 360x640 dp xhdpi screen, and native
 * graphics mode draws real pixels. The assertions look for string resources in the visible text.
 */
package cat.ccma.news;

import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cat.ccma.news.view.activity.MainActivity;
import cat.ccma.news.view.activity.SplashActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The README's start: the content stand-in, then the app from its launcher to the main screen, shown as text and a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void startShowsTheMainScreen() throws Exception {
        AppStart.startServer();
        MainActivity main = AppStart.launchUntil(SplashActivity.class, MainActivity.class);
        // Runs the main looper for up to 3 more seconds so pending loads settle; any intent it
        // returns is ignored.
        AppStart.nextStarted(main, 3000);
        String text = show(main, "main screen", "target/main-screen.png");
        assertTrue(text, text.contains(main.getString(R.string.menu_tab_home)));

        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        text = show(main, "main screen, menu open", "target/main-screen-menu.png");
        assertTrue(text, text.contains(main.getString(R.string.menu_forecast)));
    }

    /**
     * Paths are relative to the working directory; the printed text and path let a run be checked
     * by eye.
     */
    private static String show(MainActivity main, String title, String path) throws Exception {
        String text = AppStart.visibleText(main);
        System.out.println("--- " + title + " ---\n" + text + "---");
        AppStart.screenshot(main, new File(path));
        System.out.println("screenshot: " + new File(path).getAbsolutePath());
        return text;
    }
}
