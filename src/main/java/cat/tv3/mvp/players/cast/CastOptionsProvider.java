package cat.tv3.mvp.players.cast;

import android.content.Context;

import cat.tv3.mvp.view.activity.MVPFSActivity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.List;

import resources.AppStrings;

/**
 * Provides the Cast options of the app.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .b(Arrays.asList(
                        "com.google.android.gms.cast.framework.action.REWIND",
                        "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                        "com.google.android.gms.cast.framework.action.STOP_CASTING"),
                        new int[]{1, 2})
                .c(30000L)
                .d(MVPFSActivity.class.getName())
                .a();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder().c(new ArtworkPicker())
                .e(notificationOptions)
                .d(CastMediaIntentReceiver.class.getName())
                .b(MVPFSActivity.class.getName())
                .a();

        return new CastOptions.Builder()
                .c(context.getString(AppStrings.cast_app_id))
                .b(mediaOptions)
                .a();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }

    /**
     * Picks the first image for type 0 or when only one exists, otherwise the second one.
     */
    private static class ArtworkPicker extends ImagePicker {
        @Override
        public WebImage a(MediaMetadata mediaMetadata, int type) {
            if ((mediaMetadata == null) || (!mediaMetadata.t0())) {
                return null;
            } else {
                List<WebImage> images = mediaMetadata.a0();
                return (images.size() == 1 || type == 0)
                        ? images.get(0) : images.get(1);
            }
        }
    }
}
