/*
 * Full-screen activity that drives an MVPController player and keeps its position in step with a
 * Cast session. On a fresh start, onCreate fills the shared PlayerSettings from the intent extras
 * or by parsing the intent's data URI, then configures the controller. When an init base URL is
 * set it fetches remote configuration, and both the result and a failure lead to resumeOrRestart,
 * which hands the player URL and script to the controller. Player callbacks then start playback,
 * reconcile local and cast positions, and finish at the end of the playlist. The position lives in
 * the "mvp" preferences under "position". It is written with the current position only when the
 * activity is destroyed behind the lock screen, and it is reset to 0 on back or at the end of the
 * playlist.
 */
package cat.tv3.mvp.view.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.media.Constants;

import app.settings.PlayerSettings;

import cat.tv3.mvp.players.MVPController;

import castutil.CastUtils;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import device.AppInfo;

import device.DeviceInfo;

import http.ConfigRequest;

import media.player.PlayerEventListener;

import mvpfs.MvpfsView;

import playlist.PlaylistItem;

import resources.BoolIds;

import resources.LayoutIds;

import resources.ResourceIds;

import cat.ccma.news.domain.subscriber.DefaultSubscriber;

import model.PlaybackOptions;

import java.util.HashMap;

/**
 * Fullscreen Media player app.
 *
 */
public class MVPFSActivity extends AppCompatActivity implements MvpfsView, PlayerEventListener {

    public static String TAG = MVPFSActivity.class.getSimpleName();

    /** Current Controller */
    protected MVPController controller;

    private CastContext castContext;
    protected PlayerSettings appState;

    /**
     * Resume point: read from preferences in resumeOrRestart, taken from the controller in
     * onPause, and raised to the cast position in onMediaPlayerReady.
     */
    private int savedPosition;
    /**
     * Last approximate stream position read from the cast session, in onPause or
     * onMediaPlayerReady; it keeps its old value when a read throws.
     */
    private int castPosition;
    /**
     * Passed to controller.configure and playMedia; it stays -1 throughout this class.
     */
    private int startIndex = -1;
    private WebView webView;

    /**
     * Subscriber
     */
    private DefaultSubscriber<PlaybackOptions> loadSubscriber = new DefaultSubscriber<PlaybackOptions>(){
        @Override
        public void onNext(PlaybackOptions item) {
            super.onNext(item);
            if (item != null) {
                String res = getResources().getBoolean(BoolIds.TABLET) ? "tablet" : "mobil";
                appState.configureFrom(item, res);
            }
            // Runs whether or not a response arrived; a null item leaves the settings as restored
            // from the intent.
            resumeOrRestart();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error still continues start-up with the current settings.
            resumeOrRestart();
        }
    };

    private void readIntentExtras(){
        appState.restoreFromBundle(getIntent().getExtras());
    }

    /**
     * Example: "...?name=x/1/3/abc&title=News/2&core=u" gives autoplay true, type 3, params "abc",
     * title "News" and player URL "u". The data string needs a "?" and a name with at least four
     * "/" parts. Otherwise an exception propagates to the try in onCreate, leaving any settings
     * already applied in place.
     */
    private void loadIntentData(){
        String dataString = getIntent().getDataString();
        Log.d("MVP", "getDataString-->" + dataString);
        HashMap<String, String> params = parseQuery(dataString);
        String[] nameParts = splitPath(params.get("name"));
        String core = params.get("core");
        Log.d("MVP", "core-->" + core);

        // Queues and comscore mode are cleared first, so nothing from an earlier media stays in
        // the singleton.
        appState.setQueueItems(null);
        appState.setPendingQueueItems(null);
        PlayerSettings.getInstance().setComscoreMode(0);

        // Only the exact string "1" turns autoplay on; parseInt throws on a non-numeric type
        // segment.
        appState.setAutoplay(nameParts[1].equals("1"));
        Log.d("MVP", "autoPlay-->" + appState.isAutoplay());
        appState.setType(Integer.parseInt(nameParts[2]));
        Log.d("MVP", "mediaType-->" + appState.getType());
        appState.setParams(nameParts[3]);
        Log.d("MVP", "mediaParams-->" + appState.getParams());
        appState.setVideoImage(params.get("image"));
        String[] titleParts = splitPath(params.get("title"));
        // Only the part of the title before the first "/" is kept.
        if (titleParts.length > 0) {
            appState.setVideoTitle(titleParts[0]);
        }
        // Without a core parameter, a fixed default player URL is used.
        if (core != null) {
            appState.setPlayerUrl(core);
        } else {
            appState.setPlayerUrl("https://media.example/_serveis/statics/apps/mobils/players/mvp/v7.0/index.html");
        }
        Log.d("MVP", "playerCoreURL-->" + appState.getPlayerUrl());
    }

    private String[] splitPath(String value) {
        return value.split("/");
    }

    /**
     * Reads the query parameters that follow the first '?' of the given data string.
     */
    private HashMap<String, String> parseQuery(String dataString) {
        HashMap<String, String> params = new HashMap<>();
        // Only the text between the first and second "?" is read. A pair without "=" maps to the
        // empty string, and a value containing "=" keeps only its first part, so "a=b=c" stores
        // "b" under "a". Values are not URL-decoded, and a repeated key keeps its last value.
        for (String pair : dataString.split("\\?")[1].split("&")) {
            String[] keyValue = pair.split("=");
            params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return params;
    }

    private void syncCastSession() {
        SessionManager mgr = CastUtils.getSessionManager(castContext);
        // Each step is null-checked because there may be no session, no remote client or no loaded
        // media.
        if (mgr != null && mgr.getCurrentCastSession() != null) {
            CastSession session = mgr.getCurrentCastSession();
            if (session.getRemoteMediaClient() != null && session.getRemoteMediaClient().getMediaInfo() != null) {
                String castId = session.getRemoteMediaClient().getMediaInfo().getContentId();
                if (castId != null && !castId.equals(appState.getClientId())) {
                    session.isConnected();
                }
            }
        }
    }

    private void resumeOrRestart() {
        // Skipped once onDestroy has set the controller to null, for instance when the config
        // response arrives afterwards.
        if (controller != null) {
            // With neither extras nor a data URI, the controller is stopped instead of receiving
            // session params.
            if (getIntent().getExtras() == null && getIntent().getDataString() == null) {
                controller.stop();
            } else {
                syncCastSession();

                KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                // Session params are passed only when the device is not in keyguard restricted
                // input mode, that is, not at the lock screen.
                if(!myKM.inKeyguardRestrictedInputMode()) {
                    controller.setSessionParams(appState.getPlayerUrl(), appState.getDidomiJs());
                }
            }

            // Whichever branch ran, the stored position (0 when absent) becomes the resume point
            // that onMediaPlayerReady uses later.
            SharedPreferences preferences = getSharedPreferences("mvp", MODE_PRIVATE);
            savedPosition = preferences.getInt("position", 0);
        }
    }

    private void savePosition() {
        SharedPreferences.Editor editor = getSharedPreferences("mvp", MODE_PRIVATE).edit();
        // Writes 0, not the current position, so the next start begins from the beginning; only
        // onDestroy behind the lock screen stores a real position.
        editor.putInt("position", 0);
        editor.apply();
    }

    private void saveAndFinish() {
        savePosition();
        finish();
    }

    private void applyFirstPlayState() {
        // mediaId 0 marks the first play. The flag set here is the one CastMediaIntentReceiver
        // checks: it passes notification rewinds on only while the flag is false.
        boolean firstPlay = controller.mediaId == 0;
        appState.setPlaybackEnabled(firstPlay);
    }

    @Override
    public void returnToPreviousActivity() {
        try {
            // The class name comes from the settings. Any exception, including one from a null or
            // unknown name, is only logged, and the activity finishes in every case.
            Class previous = Class.forName(appState.getPreviousActivityClass());
            Intent intent = new Intent(this, previous);
            this.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "Missing EXTRA_PREVIOUS_ACTIVITY_CLASS intent param");
        }
        this.finish();
    }

    /**
     * Return the activity hosting the fragments
     *
     */
    @Override
    public FragmentActivity getFragmentHost() {
        return this;
    }

    /**
     * Setup the layout of the activity
     *
     */
    protected void setupLayout(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activity_mvp_fs);
    }

    /**
     * Return the current context
     *
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Destroy webview session
     *
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // The real current position is persisted only when the activity is destroyed behind the
        // lock screen; otherwise the stored value is left as it was.
        if(myKM.inKeyguardRestrictedInputMode()) {
            savedPosition = controller.getCurrentPosition();

            SharedPreferences preferences = getSharedPreferences("mvp", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("position", savedPosition);
            editor.apply();
        }
        webView.destroy();
        // The controller is set to null after restart, and resumeOrRestart checks for that null
        // when a config response arrives late.
        controller.restart();
        controller = null;
    }

    /**
     * Playlist current item callback
     *
     */
    @Override
    public void onItemPlayingChange(PlaylistItem item) {

    }

    /**
     * Function called onBackPressed.
     *
     */
    @Override
    public void onBackPressed() {
        // super is not called; the stored position is reset to 0 and the activity finishes
        // directly.
        savePosition();
        finish();
    }

    /**
     * Event listener for Player ready
     */
    @Override
    public void onPlayerReady() {
        // Autoplay is set before playMedia, and applyFirstPlayState then reads mediaId as it
        // stands after playMedia has run.
        controller.setAutoplay(appState.isAutoplay());
        controller.playMedia(appState, startIndex);
        applyFirstPlayState();
        // setVideoInfo goes through runOnUiThread, which runs it at once when already on the UI
        // thread and queues it otherwise.
        runOnUiThread(new Runnable() {
            public void run() {
                controller.setVideoInfo(appState.getVideoInfo());
            }
        });
    }

    /**
     * Event listener for Player seek notification
     */
    @Override
    public void onSeekNotification(long seek) {

    }

    /**
     * Player play event listener
     */
    @Override
    public void onPlayerPlay() {
        Log.d("MVP", "onPlay-->");
    }

    /**
     * Event listener for api playlist start
     */
    @Override
    public void onPlaylistStart() {
        Log.d("MVP", "onPlaylistStart-->");
    }

    /**
     * Event listener for api playlist end
     */
    @Override
    public void onPlaylistEnd() {
        Log.d("MVP", "onPlaylistEnd-->");
        // Reaching the end of the playlist resets the stored position and closes the activity.
        saveAndFinish();
    }
    /**
     * Player pause event listener
     */
    @Override
    public void onPlayerPause() {
        Log.d("MVP", "onPause-->");
    }

    /**
     * Player notification pause event listener
     */
    @Override
    public void onNotificationPlayerPause() {
        Log.d("MVP", "onNotificationPause-->");
    }

    /**
     * Player notification play event listener
     */
    @Override
    public void onNotificationPlayerPlay() {
        Log.d("MVP", "onNotificationPlay-->");
    }

    /**
     * Player state buffering event listener
     */
    @Override
    public void onPlayerBuffering(boolean state) {
    }

    /**
     * Player ads playing event listener
     */
    @Override
    public void onAdPlaying(boolean state) {
    }

    /**
     * Player can skip ad playing event listener
     */
    @Override
    public void onCanSkipAdChange(boolean state) {
    }

    /**
     * Player recover event listener
     */
    @Override
    public void onPlayerRecover(int state) {
    }

    /**
     * Function called onMediaPlayerReady.
     *
     */
    @Override
    public void onMediaPlayerReady() {
        SessionManager mgr = CastUtils.getSessionManager(castContext);
        try {
            if (mgr != null && mgr.getCurrentCastSession() != null) {
                CastSession session = mgr.getCurrentCastSession();

                // With a connected session and no ad, the larger position wins: saved 12000 with
                // cast 15000 gives 15000, while cast 8000 keeps 12000. During an ad, the cast
                // position read earlier in onPause is used. Cast reports the stream position in
                // milliseconds.
                if (session.isConnected()) {
                    if (!controller.isAdPlaying()) {
                        castPosition = (int) session.getRemoteMediaClient().getApproximateStreamPosition();
                        if (castPosition > savedPosition) {
                            savedPosition = castPosition;
                        }
                    } else {
                        savedPosition = castPosition;
                    }
                }
            }

            // The position goes to the controller only for a non-zero mediaId; destroy follows
            // unless an earlier step threw.
            if (controller.mediaId != 0) {
                controller.onPlayerStateChange(savedPosition);
            }
            controller.destroy();
        } catch (Exception e){
            e.printStackTrace();
        }

        // When a session exists but is disconnected, a controller that was playing is resumed
        // locally.
        if (mgr != null && mgr.getCurrentCastSession() != null && !mgr.getCurrentCastSession().isConnected() && controller.isPlaying()) {
            controller.resume();
        }
    }

    /**
     * Function called onCreate.
     *
     * @param savedInstanceState Bundle with the activity preferences
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deviceType = getResources().getBoolean(BoolIds.TABLET) ? Constants.tabletType : Constants.mobileType;
        // castContext stays null when Cast is unavailable; later code reaches it only through
        // CastUtils.getSessionManager and checks the manager for null.
        if (CastUtils.isCastAvailable(getContext())) {
            castContext = CastContext.getSharedInstance(getContext());
        }

        appState = PlayerSettings.getInstance();

        // setupLayout is overridable; PortraitMVPActivity supplies its own layout without the
        // fullscreen flag.
        setupLayout();

        controller = (MVPController) findViewById(ResourceIds.mvp_controller);
        webView = (WebView) findViewById(ResourceIds.web_view);
        controller.addListener(this);

        // Settings are filled only on a fresh start; after recreation, the shared PlayerSettings
        // instance still holds the earlier values.
        if (savedInstanceState == null) {
            if(getIntent().getExtras() == null) {
                try {
                    if (getIntent().getDataString() != null) {
                        loadIntentData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                readIntentExtras();
            }
        }

        // The controller is configured on every creation, after the settings are filled and before
        // the remote request.
        controller.setMVPFSView(this);
        controller.configure(appState, startIndex);
        controller.pauseForNotification();

        // On recreation neither the request nor resumeOrRestart runs.
        if (savedInstanceState == null) {
            if (!TextUtils.isEmpty(appState.getInitBaseUrl())) {
                new ConfigRequest(DeviceInfo.getInstance(), AppInfo.getInstance()).request(
                        appState.getInitBaseUrl(),
                        appState.getInitServiceUrl(),
                        deviceType,
                        appState.getApp(),
                        loadSubscriber);
            } else {
                resumeOrRestart();
            }
        }
    }

    /**
     * Function called onResume.
     *
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resuming pauses the controller, which onPause had reset.
        controller.pause();
        MobileCore.setApplication(getApplication());
        MobileCore.lifecycleStart(null);
    }

    /**
     * Function called onPause.
     *
     */
    @Override
    protected void onPause() {
        super.onPause();

        MobileCore.lifecyclePause();

        // Positions are recorded before reset. The cast read sits in a try because there may be no
        // current session, in which case castPosition keeps its last value.
        savedPosition = controller.getCurrentPosition();
        SessionManager mgr = CastUtils.getSessionManager(castContext);
        if (mgr != null) {
            try{
                castPosition = (int) mgr.getCurrentCastSession().getRemoteMediaClient().getApproximateStreamPosition();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        controller.reset();

        // With a session present but disconnected, the local player starts again after the reset.
        if (mgr != null && mgr.getCurrentCastSession() != null && !mgr.getCurrentCastSession().isConnected()) {
            controller.play();
        }
    }
}
