/*
 * Builds notifications on one low-importance channel. The media variant first pushes title,
 * artist, duration and playback state into the session and activates it, then adds one or three
 * actions, and the compact view shows all of them. The simple variant shares the channel, content
 * intent and ongoing flag but has no actions, style or session.
 */
package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

/**
 * Builds the audio player's notifications: a media one with transport actions, or a plain one
 * that opens the app.
 */
public final class MediaNotificationBuilder {
    /**
     * The id is shared by both variants. The channel is created again on each build on Android O
     * and later.
     */
    public static final String CHANNEL_ID = "mvp_player";

    /**
     * The stop intent starts playback (play action) and the pause intent pauses. Rewind and
     * forward are offered only for on-demand content outside ads.
     */
    public static Notification buildNotification(MediaSessionCompat session, Context context,
                                                 PendingIntent contentIntent, PendingIntent stopIntent,
                                                 PendingIntent pauseIntent, PendingIntent rewindIntent,
                                                 PendingIntent forwardIntent, String subtitle, String title,
                                                 int icon, boolean playing, boolean adPlaying, boolean isLive,
                                                 long duration, long position, Bitmap largeIcon) {
        // Example: live content, or an ad playing on-demand content, gives false, so only
        // play/pause is offered.
        boolean seekable = !isLive && !adPlaying;
        // A duration of -1 marks an unknown length when seeking is off.
        session.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subtitle)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, seekable ? duration : -1)
                .build());
        // ACTION_SEEK_TO is advertised only when seekable. The position is reported with playback
        // speed 1.
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | (seekable ? PlaybackStateCompat.ACTION_SEEK_TO : 0))
                .setState(playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, position, 1f)
                .build());
        session.setActive(true);

        NotificationCompat.Builder builder = builder(context, contentIntent, subtitle, title, icon)
                .setLargeIcon(largeIcon)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The compact indexes follow the addAction order. When seekable the actions are rewind 0,
        // play/pause 1 and forward 2. Otherwise play/pause is the only action, at 0. Reordering
        // the adds breaks these indexes.
        int[] compact;
        if (seekable) {
            builder.addAction(android.R.drawable.ic_media_rew, "Rewind", rewindIntent);
            compact = new int[]{0, 1, 2};
        } else {
            compact = new int[]{0};
        }
        // While playing, the button shows pause and fires pauseIntent. Otherwise it shows play and
        // fires stopIntent.
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                playing ? "Pause" : "Play", playing ? pauseIntent : stopIntent);
        if (seekable) {
            builder.addAction(android.R.drawable.ic_media_ff, "Forward", forwardIntent);
        }
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(session.getSessionToken())
                .setShowActionsInCompactView(compact));
        return builder.build();
    }

    public static Notification buildSimpleNotification(Context context, PendingIntent contentIntent,
                                                       String subtitle, String title, int icon) {
        return builder(context, contentIntent, subtitle, title, icon).build();
    }

    private static NotificationCompat.Builder builder(Context context, PendingIntent contentIntent,
                                                      String subtitle, String title, int icon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel name is the title, or the channel id when the title is null.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title == null ? CHANNEL_ID : title, NotificationManager.IMPORTANCE_LOW));
        }
        // The notification is ongoing and shows no timestamp.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setShowWhen(false);
    }
}
