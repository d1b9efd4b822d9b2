/*
 * Cast helpers for the native video player. Cast is available only when Google Play services is.
 * The session manager lookup accepts a missing CastContext. formatDuration also formats the audio
 * player's position and duration labels. buildMediaInfo turns the player's strings into a buffered
 * MediaInfo with metadata, an optional subtitle track and optional custom data.
 */
package castutil;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.images.WebImage;

import app.playservices.PlayServicesUtils;

import java.util.Collections;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cast helpers of the native video player.
 */
public final class CastUtils {

    /**
     * Cast needs Google Play services on the device.
     */
    public static boolean isCastAvailable(Context context) {
        return PlayServicesUtils.isGooglePlayServicesAvailable(context);
    }

    public static SessionManager getSessionManager(CastContext castContext) {
        // Null in, null out, so callers must check the result.
        return castContext == null ? null : castContext.getSessionManager();
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on; 3725000 ms gives "1:02:05".
     */
    public static String formatDuration(int millis) {
        // Integer division drops the milliseconds: 59999 ms gives "00:59".
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.ROOT, "%02d:%02d", seconds / 60 % 60, seconds % 60);
    }

    /**
     * A buffered video with its titles, image and info; a subtitle URL becomes text track 1.
     */
    public static MediaInfo buildMediaInfo(String subtitle, String info, String mediaName, String url,
                                           String subtitleUrl, String mimeType, String title) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // A null title or subtitle is stored as an empty string.
        metadata.putString(MediaMetadata.KEY_TITLE, title == null ? "" : title);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle == null ? "" : subtitle);
        if (!TextUtils.isEmpty(mediaName)) {
            // mediaName is used as the image address, and only when it is non-empty.
            metadata.addImage(new WebImage(Uri.parse(mediaName)));
        }
        // url is the content id, and mimeType becomes the content type as given.
        MediaInfo.Builder builder = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(metadata);
        if (!TextUtils.isEmpty(subtitleUrl)) {
            // The single text track has id 1 and carries the subtitle URL as WebVTT.
            builder.setMediaTracks(Collections.singletonList(new MediaTrack.Builder(1, MediaTrack.TYPE_TEXT)
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(subtitleUrl)
                    .setContentType("text/vtt")
                    .build()));
        }
        if (!TextUtils.isEmpty(info)) {
            try {
                // The custom data is {"info": info}, sent only when info is non-empty.
                builder.setCustomData(new JSONObject().put("info", info));
            } catch (JSONException e) {
                // not reached: the key is a plain string
            }
        }
        return builder.build();
    }
}
