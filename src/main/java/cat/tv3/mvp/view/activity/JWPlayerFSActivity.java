/*
 * Full-screen activity that shows a JW Player page in a JWPlayerVideoPlayer with an overlay of
 * controls. onCreate restores PlayerSettings from the intent extras and then takes one of two
 * paths. When an init base URL is set, it requests remote configuration, whose result updates the
 * settings before the embed URL is loaded. Otherwise it loads the URL straight away. A failed
 * request still loads the URL with the settings as they stand. Tapping the player toggles the
 * controls, which hide themselves four seconds after being shown.
 */
package cat.tv3.mvp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.media.Constants;

import app.settings.PlayerSettings;

import cat.tv3.mvp.players.video.JWPlayerVideoPlayer;

import com.adobe.marketing.mobile.MobileCore;

import device.AppInfo;

import device.DeviceInfo;

import http.ConfigRequest;

import resources.BoolIds;

import resources.LayoutIds;

import resources.ResourceIds;

import cat.ccma.news.domain.subscriber.DefaultSubscriber;

import model.PlaybackOptions;

/**
 * Full-screen JW Player activity
 *
 */
public class JWPlayerFSActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Read from the videoCatalystId extra and passed to the player as its visitor id; it stays
     * null when the intent has no extras.
     */
    private String videoCatalystId;
    private RelativeLayout controls;
    /**
     * handler and hideControlsTask hold the pending auto-hide so it can be cancelled when
     * rescheduled and in onDestroy.
     */
    private Handler handler;
    private Runnable hideControlsTask;

    private JWPlayerVideoPlayer videoPlayer;
    private PlayerSettings appState;

    /**
     * Subscriber
     */
    private DefaultSubscriber<PlaybackOptions> loadSubscriber = new DefaultSubscriber<PlaybackOptions>(){
        @Override
        public void onNext(PlaybackOptions item) {
            super.onNext(item);
            if (item != null) {
                // The "tablet" or "mobil" string selects the matching options from the response.
                String res = getResources().getBoolean(BoolIds.TABLET) ? "tablet" : "mobil";
                appState.configureFrom(item, res);
            }
            // The player is loaded even when the response is null, so the page opens in every
            // outcome of onNext.
            loadPlayerUrl();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the player is still loaded, using the settings restored from the extras.
            loadPlayerUrl();
        }
    };

    private void readIntentExtras(){
        // restoreFromBundle runs even when the extras are null; only the id lookup is guarded.
        appState.restoreFromBundle(getIntent().getExtras());
        if (getIntent().getExtras() != null) {
            // A missing key gives the empty string, not null.
            videoCatalystId = getIntent().getExtras().getString("videoCatalystId", "");
        }
    }

    private void loadPlayerUrl(){
        String res = getResources().getBoolean(BoolIds.TABLET) ? "tablet" : "mobil";
        // The URL is built from the current params and device string, so a call made after
        // configureFrom picks up the remote configuration.
        videoPlayer.loadUrl(appState.buildEmbedUrl(appState.getParams(), res));
    }

    private void scheduleHideControls() {
        // Cancels the previous auto-hide so only the newest one fires; a fresh Handler is created
        // on each call.
        if (hideControlsTask != null && handler != null)
            handler.removeCallbacks(hideControlsTask);

        hideControlsTask = new Runnable() {
            @Override
            public void run() {
                // Hides the controls only if they are still showing when the 4000 ms delay ends.
                if (controls.getVisibility() == View.VISIBLE) {
                    controls.setVisibility(View.GONE);
                }
            }
        };

        handler = new Handler();
        handler.postDelayed(hideControlsTask, 4000L);
    }

    protected void setupWindow(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activity_jwplayer_fs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deviceType = getResources().getBoolean(BoolIds.TABLET) ? Constants.tabletType : Constants.mobileType;
        appState = PlayerSettings.getInstance();

        setupWindow();
        readIntentExtras();

        videoPlayer = (JWPlayerVideoPlayer) findViewById(ResourceIds.jw_player);
        controls = (RelativeLayout) findViewById(ResourceIds.controls_layout);
        videoPlayer.setOnTouchListener(this);
        // The visitor id is set here, before any loadUrl, because the player reads it when a page
        // finishes loading.
        videoPlayer.setVisitorId(videoCatalystId);

        // A null or empty init base URL skips the remote request.
        if (!TextUtils.isEmpty(appState.getInitBaseUrl())) {
            new ConfigRequest(DeviceInfo.getInstance(), AppInfo.getInstance()).request(
                    appState.getInitBaseUrl(),
                    appState.getInitServiceUrl(),
                    deviceType,
                    appState.getApp(),
                    loadSubscriber);
        } else {
            loadPlayerUrl();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending auto-hide is removed so it cannot run after the activity is destroyed.
        if (handler != null && hideControlsTask != null)
            handler.removeCallbacks(hideControlsTask);
        videoPlayer.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Adobe lifecycle pause here pairs with lifecycleStart in onResume.
        MobileCore.lifecyclePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobileCore.setApplication(getApplication());
        MobileCore.lifecycleStart(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent me) {
        // Example: with the controls hidden, ACTION_UP schedules the hide and then shows them. A
        // second tap within 4 s hides them, and the queued task then finds them gone and does
        // nothing.
        if (me.getAction() == MotionEvent.ACTION_UP) {
            if(controls.getVisibility() != View.VISIBLE){
                scheduleHideControls();
            }
            controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        // Returning false lets the WebView still handle the touch itself.
        return false;
    }

    /**
     * The View argument is ignored; the activity just finishes.
     */
    public void toBackBtn(View view) {
        finish();
    }
}
