/*
 * Builds an MVPController on the "mvpaudio" layout and follows one playlist from the player page
 * into MVPAudioMediaPlayerClientInterface under Robolectric. The service is created first and
 * registered with the shadow application, so the bind the controller makes resolves to this exact
 * instance, which getAudioService then returns. The page's side is played by calling the
 * WebPlayerBridge that the controller exposes to its web view as "tvcNativePlayer". Play state is
 * read through the static isStopped and isPlaying queries on the service class.
 */
package cat.tv3.mvp.players;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.webplayer.WebPlayerBridge;

import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resources.R;
import resources.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioControllerTest {

    @Test
    public void audioControllerHandsTheWebPlayersPlaylistToTheAudioService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The service is created but not bound; the binder from its onBind is what the shadow
        // application returns to a bindService call for this component.
        MVPAudioMediaPlayerClientInterface service = Robolectric.buildService(MVPAudioMediaPlayerClientInterface.class).create().get();
        // Registered before the controller is built, so a bind made during construction or session
        // setup already finds the service.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, MVPAudioMediaPlayerClientInterface.class), service.onBind(new Intent()));
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mvpLayout, "mvpaudio").addAttribute(R.attr.audioMode, "false").build();

        // The attribute set chooses the layout; the web view with id playerWebView is later looked
        // up inside this controller.
        MVPController controller = new MVPController(activity, attrs);
        activity.setContentView(controller);
        controller.setSessionParams("http://127.0.0.1:9/mvp/index.html", "");
        // Runs the tasks queued on the main looper so the page load has happened before the web
        // view's last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView core = controller.findViewById(ResourceIds.playerWebView);
        assertEquals("http://127.0.0.1:9/mvp/index.html", shadowOf(core).getLastLoadedUrl());
        assertSame(service, controller.getAudioService());
        controller.setAutoplay(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Player commands reach the page as javascript: URLs loaded into the same web view, so the
        // last loaded URL now holds this script and no longer the page address.
        assertEquals("javascript:require('app').setAutoplay(true);", shadowOf(core).getLastLoadedUrl());

        // the web player core resolves the media into a playlist
        ((WebPlayerBridge) shadowOf(core).getJavascriptInterface("tvcNativePlayer"))
                .readyPlaylist("{\"isLive\":false,\"elements\":[],\"elementsCast\":[]}");
        // The playlist reaches the service through tasks on the main looper, so they are run
        // before the stopped flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MVPAudioMediaPlayerClientInterface.isStopped());

        // a screen's pause hook reaches the audio controller too
        controller.reset();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MVPAudioMediaPlayerClientInterface.isPlaying());

        // closing the audio bar releases the service
        controller.getAudioService().releaseService();
        // No idle is needed here: the assert runs straight after releaseService and already sees
        // the stopped flag set.
        assertTrue(MVPAudioMediaPlayerClientInterface.isStopped());
    }
}
