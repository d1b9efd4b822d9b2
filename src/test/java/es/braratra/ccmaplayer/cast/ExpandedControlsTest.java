package es.braratra.ccmaplayer.cast;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cat.ccma.news.AppStart;
import cat.ccma.news.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandedControlsTest {

    @Test
    public void theCastNotificationOpensTheControlsOfTheMediaOnTheDevice() throws Exception {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        cast.getSessionManager().startSession(null);
        RemoteMediaClient device = cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, "Telenotícies vespre");
        device.load(new MediaLoadRequestData.Builder().setAutoplay(true)
                .setMediaInfo(new MediaInfo.Builder("http://127.0.0.1:9/tn.mp4").setMetadata(metadata).build()).build());

        // the notification opens its target activity
        String target = cast.getCastOptions().getCastMediaOptions().getNotificationOptions().getTargetActivityClassName();
        Activity controls = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class)).setup().get();
        assertTrue(AppStart.visibleText(controls).contains("Telenotícies vespre"));
        assertNotNull(first(controls.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.media_route_menu_item));

        first(controls.getWindow().getDecorView(), ImageButton.class).performClick();
        assertFalse(device.isPlaying());
        cast.getSessionManager().endCurrentSession(true);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
