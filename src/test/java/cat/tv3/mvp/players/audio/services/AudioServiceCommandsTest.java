/*
 * Checks the commands that MVPAudioMediaPlayerReceiver carries to the audio service. The service
 * is created in-process, registered for bindService, and listed as running in the shadow
 * ActivityManager, so isServiceRunning reports it. Message 0 is delivered by calling onReceive
 * directly, with the playlist JSON as an extra; message 3 goes out as a package-scoped broadcast
 * that reaches the receiver the service registered for itself. The static isStopped flag is read
 * after each step to see that the playlist was taken and then released.
 */
package cat.tv3.mvp.players.audio.services;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cat.tv3.mvp.players.audio.receivers.MVPAudioMediaPlayerReceiver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioServiceCommandsTest {

    @Test
    public void receiverLoadsThePlaylistIntoTheServiceAndReleasesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The ServiceController is kept so the service can be destroyed at the end of the test.
        ServiceController<MVPAudioMediaPlayerClientInterface> controller = Robolectric.buildService(MVPAudioMediaPlayerClientInterface.class).create();
        MVPAudioMediaPlayerClientInterface service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MVPAudioMediaPlayerClientInterface.class), service.onBind(new Intent()));
        // isServiceRunning is asserted true only after this one entry, naming the service's
        // component, has been placed in the shadow ActivityManager's list of running services.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MVPAudioMediaPlayerClientInterface.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        assertTrue(MVPAudioMediaPlayerClientInterface.isServiceRunning(app));

        // 0: the notification's receiver binds the service and hands it the playlist
        new MVPAudioMediaPlayerReceiver().onReceive(app, new Intent(app, MVPAudioMediaPlayerReceiver.class)
                .putExtra("message", 0).putExtra("playlist", "{\"isLive\":false,\"elements\":[],\"elementsCast\":[]}"));
        // The receiver's bind and playlist handoff finish in tasks on the main looper, which must
        // run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MVPAudioMediaPlayerClientInterface.isStopped());

        // 3: the service's own receiver releases it
        app.sendBroadcast(new Intent("cat.tv3.mvp.players.audio.receivers.MVPAudioMediaPlayerReceiver")
                .setPackage(app.getPackageName()).putExtra("message", 3));
        // Running the main looper delivers the broadcast to the receiver registered under that
        // action.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MVPAudioMediaPlayerClientInterface.isStopped());
        // Destroying the service ends its lifecycle after the release has been checked.
        controller.destroy();
    }
}
