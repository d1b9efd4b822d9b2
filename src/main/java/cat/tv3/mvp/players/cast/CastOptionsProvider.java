/*
 * Builds the Cast configuration that the Cast framework asks for. The notification carries rewind,
 * play/pause and stop actions and opens MVPFSActivity. Notification intents go to
 * CastMediaIntentReceiver, and MVPFSActivity also serves as the expanded controller. Artwork comes
 * from ArtworkPicker, and the receiver application id comes from the app's string resources.
 */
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
        // The int array indexes into the action list, so only TOGGLE_PLAYBACK (1) and STOP_CASTING
        // (2) appear in the compact notification. The 30000 ms skip step makes rewind jump back 30
        // seconds.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(Arrays.asList(
                        "com.google.android.gms.cast.framework.action.REWIND",
                        "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                        "com.google.android.gms.cast.framework.action.STOP_CASTING"),
                        new int[]{1, 2})
                .setSkipStepMs(30000L)
                .setTargetActivityClassName(MVPFSActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder().setImagePicker(new ArtworkPicker())
                .setNotificationOptions(notificationOptions)
                .setMediaIntentReceiverClassName(CastMediaIntentReceiver.class.getName())
                .setExpandedControllerActivityClassName(MVPFSActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(AppStrings.cast_app_id))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null registers no session providers beyond the default Cast one.
        return null;
    }

    /**
     * Picks the first image for type 0 or when only one exists, otherwise the second one.
     */
    private static class ArtworkPicker extends ImagePicker {
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
            // No metadata, or metadata without images, yields null rather than an image.
            if ((mediaMetadata == null) || (!mediaMetadata.hasImages())) {
                return null;
            } else {
                List<WebImage> images = mediaMetadata.getImages();
                // Example: with images [a, b], type 0 gives a and any other type gives b; with
                // [a], every type gives a. Images past the second are never picked.
                return (images.size() == 1 || type == 0)
                        ? images.get(0) : images.get(1);
            }
        }
    }
}
