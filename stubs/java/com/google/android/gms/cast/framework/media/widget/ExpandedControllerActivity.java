// Stand-in for the Cast framework's ExpandedControllerActivity, whose controls bind through Cast internals tied to
// Google Play services (not on these machines): a toolbar for the app's menu, the title of the media on the device
// and a button that plays or pauses it. Without media on a device it closes, as the real one does.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class ExpandedControllerActivity extends AppCompatActivity {
    private TextView title;
    private ImageButton playPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        title = new TextView(this);
        playPause = new ImageButton(this);
        layout.addView(toolbar);
        layout.addView(title);
        layout.addView(playPause);
        setContentView(layout);
        setSupportActionBar(toolbar);
        playPause.setOnClickListener(v -> {
            client().togglePlayback();
            show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        show();
    }

    private RemoteMediaClient client() {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    private void show() {
        RemoteMediaClient client = client();
        MediaInfo media = client == null ? null : client.getMediaInfo();
        if (media == null) {
            finish();
            return;
        }
        title.setText(media.getMetadata() == null ? null : media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        playPause.setImageResource(client.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
