/*
 * Opens MVPFSActivity from an ACTION_VIEW deep link and checks what it takes from the link. The
 * shared PlayerSettings instance is expected to hold autoplay on, type 1 and params "6120443" from
 * the link's name value, and the controller's web view to have loaded the address given in the
 * core parameter.
 */
package cat.tv3.mvp.view.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.settings.PlayerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resources.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MVPFSActivityTest {

    @Test
    public void deepLinkOpensThePlayerCoreForItsMedia() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mvp://play?name=video/1/1/6120443&core=http://127.0.0.1:9/mvp/index.html&title=Telenoticies"));
        // setup() takes the activity through create, start and resume, so the link has been read
        // by the time settings are checked.
        MVPFSActivity activity = Robolectric.buildActivity(MVPFSActivity.class, link).setup().get();

        PlayerSettings settings = PlayerSettings.getInstance();
        assertTrue(settings.isAutoplay());
        assertEquals(1, settings.getType());
        assertEquals("6120443", settings.getParams());
        // The web view sits inside the view with id mvp_controller, so it is found through that
        // view.
        WebView player = activity.findViewById(ResourceIds.mvp_controller).findViewById(ResourceIds.playerWebView);
        assertEquals("http://127.0.0.1:9/mvp/index.html", shadowOf(player).getLastLoadedUrl());
    }
}
