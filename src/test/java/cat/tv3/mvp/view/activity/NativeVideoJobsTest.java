/*
 * Drives the native video screens under Robolectric while the test plays the player page itself,
 * calling WebPlayerBridge methods in its place. Each check looks at both sides: native views and
 * players, and the javascript: URLs each screen loads back into its web view, read with lastScript
 * or told. The helpers share a pattern: open waits for the first page load, core fetches the
 * bridge, prepare hands the VideoView a prepared shadow MediaPlayer, and idle or waitFor advance
 * the main looper. The Cast tests read the shared CastContext session's RemoteMediaClient, and
 * settings singletons are set before the code that reads them runs.
 */
package cat.tv3.mvp.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cast.CastListener;
import app.cast.CastManager;
import app.cast.CastMediaInfo;
import app.player.PlayerMode;
import app.settings.AppSettings;
import app.settings.PlayerSettings;
import app.webplayer.WebPlayerBridge;
import cat.ccma.news.AppStart;
import cat.ccma.news.R;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.cast.CastMediaIntentReceiver;
import es.braratra.ccmaplayer.cast.ExpandedControlsActivity;
import resources.ResourceIds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native video screens as the host opens them (their deep link or extras), driven by the player core page
 * through its native object, and Cast against the stand-in device. The content stand-in answers the player's
 * init service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeVideoJobsTest {
    /**
     * Content source used by most tests; prepare registers shadow media info for whatever URI the
     * VideoView holds.
     */
    private static final String VIDEO = "http://127.0.0.1:9/video/6120443.mp4";

    /**
     * Base address of the content server, filled before each test; extras passes it as
     * INIT_BASE_GET_MVP and the web player test expects it as the prefix of its URL.
     */
    private String host;

    @Before
    public void startContentServer() throws Exception {
        // The address returned by startServer has "conf/" removed so only the base remains, which
        // is then joined with paths such as "init/mvp" and "web/player.html".
        host = AppStart.startServer().replace("conf/", "");
    }

    @Test
    public void theDeepLinkedVideoPlaysPausesSeeksAndCloses() {
        MVPFSActivity activity = open(MVPFSActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mvp://play?name=video/1/1/6120443&core=http://127.0.0.1:9/mvp/index.html&title=Telenoticies")));
        WebPlayerBridge core = core(activity);
        // Once the bridge reports the page loaded, the screen answers with initWithIdint carrying
        // the id taken from the link's name value.
        core.loaded();
        idle();
        assertTrue(lastScript(activity).contains("initWithIdint('6120443')"));

        // setSrc gives the VideoView its URI; prepare reads that URI back, so setSrc must come
        // first.
        core.setSrc(VIDEO);
        MediaPlayer player = prepare(activity);
        // play, pause and seek reach the MediaPlayer that prepare passed to the screen's prepared
        // listener, which is why that player's state is asserted.
        core.playVideo();
        idle();
        assertTrue(player.isPlaying());
        core.pauseVideo();
        idle();
        assertFalse(player.isPlaying());
        // A seek of 30000 lands as a player position of exactly 30000.
        core.setCurrentTime(30000);
        idle();
        assertEquals(30000, player.getCurrentPosition());

        // The close button does not finish the screen itself; it asks the page with
        // sendCommand('close').
        activity.findViewById(R.id.video_close_button).performClick();
        idle();
        assertTrue(lastScript(activity).contains("sendCommand('close')"));
        // The screen finishes only when the page ends the playlist, and no idle is run before the
        // check.
        core.endPlaylist();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDisabledMediaControllerKeepsItsControlsDisabled() {
        // Built without open, so this test does not wait for the page to load.
        MVPFSActivity activity = Robolectric.buildActivity(MVPFSActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mvp://play?name=video/1/1/6120443&core=http://127.0.0.1:9/mvp/index.html"))).setup().get();
        View controls = ((MVPController) activity.findViewById(R.id.mvp_controller)).getMediaController();
        // Disabling the controller's view is expected to disable its play/pause child as well.
        controls.setEnabled(false);
        assertFalse(controls.findViewById(ResourceIds.playPauseButtonId).isEnabled());
    }

    @Test
    public void closingTheScreenReleasesThePlayersVolumeObserver() {
        ActivityController<MVPFSActivity> screen = Robolectric.buildActivity(MVPFSActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mvp://play?name=video/1/1/6120443&core=http://127.0.0.1:9/mvp/index.html"))).setup();
        ContentResolver resolver = screen.get().getContentResolver();
        // After setup, exactly one content observer is registered on the Settings.System URI.
        assertEquals(1, shadowOf(resolver).getContentObservers(Settings.System.CONTENT_URI).size());
        // Going through pause, stop and destroy is expected to unregister that observer, leaving
        // none.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(resolver).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void theFullscreenButtonAsksTheCoreWhichSwitchesTheScreen() {
        MVPFSActivity activity = open(MVPFSActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mvp://play?name=video/1/1/6120443&core=http://127.0.0.1:9/mvp/index.html")));
        // The button only sends sendCommand('fullscreen',true) to the page; the screen changes
        // once the page calls fullscreenVideo back.
        activity.findViewById(R.id.button_fullscreen).performClick();
        idle();
        assertTrue(lastScript(activity).contains("sendCommand('fullscreen',true)"));

        core(activity).fullscreenVideo(true);
        idle();
        View player = activity.findViewById(R.id.mvp_controller);
        // assertEquals requires the controller's system UI flags to be exactly
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION, with no other flag set.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, player.getSystemUiVisibility());
    }

    @Test
    public void subtitlesFromTheExtrasShowTheCueOfThePosition() throws Exception {
        // The file holds two cues, 1.000 to 4.000 s and 5.000 to 8.000 s; a position of 5500 ms
        // lies only in the second, so "Adéu" is expected.
        File vtt = File.createTempFile("subs", ".vtt");
        Files.write(vtt.toPath(), "WEBVTT\n\n00:00:01.000 --> 00:00:04.000\nBon dia\n\n00:00:05.000 --> 00:00:08.000\nAdéu\n"
                .getBytes(StandardCharsets.UTF_8));
        // The subtitle source is a file URI, and the subtitle button only matters because this
        // extra is present.
        Intent intent = extras(MVPFSActivity.class).putExtra("subtitleURL", vtt.toURI().toString()).putExtra("subtitleFormat", "vtt");
        MVPFSActivity activity = open(MVPFSActivity.class, intent);
        WebPlayerBridge core = core(activity);
        core.loaded();
        core.setSrc(VIDEO);
        MediaPlayer player = prepare(activity);
        core.playVideo();
        // Seeking to 5500 puts playback between the two cues' starts, inside the second cue.
        core.setCurrentTime(5500);
        idle();

        View button = activity.findViewById(R.id.button_subtitles);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        TextView text = activity.findViewById(R.id.subtitles_text);
        // Polls for up to ten seconds until the cue text is shown, since it does not appear within
        // the click.
        waitFor(() -> text.getText().length() > 0);
        // Turning subtitles on must leave the video playing.
        assertTrue(player.isPlaying());
        assertEquals("Adéu", text.getText().toString());
    }

    @Test
    public void aVastAdPlaysBeforeTheContentWithItsLabelAndSkip() {
        MVPFSActivity activity = open(MVPFSActivity.class, extras(MVPFSActivity.class));
        WebPlayerBridge core = core(activity);
        core.loaded();
        // The ad is given as an ordinary source; the label and skip button appear only because the
        // page calls for them.
        core.setSrc("http://127.0.0.1:9/vast/ad.mp4");
        core.showPubliLabel();
        core.showSkipAdButton();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.publi_label).getVisibility());
        // Skipping is left to the page: the click sends sendCommand('skipAd') and changes no
        // native state by itself.
        activity.findViewById(R.id.skip_button).performClick();
        idle();
        assertTrue(lastScript(activity).contains("sendCommand('skipAd')"));

        // After the page hides the label and gives the content source, the label is GONE and the
        // VideoView holds the content URI.
        core.hidePubliLabel();
        core.setSrc(VIDEO);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.publi_label).getVisibility());
        assertEquals(VIDEO, shadowOf((VideoView) activity.findViewById(R.id.video_textureview)).getVideoURIString());
    }

    @Test
    public void thePortraitScreenShowsItsTitleAndStartsOnPlay() {
        PortraitMVPActivity activity = open(PortraitMVPActivity.class, extras(PortraitMVPActivity.class)
                .putExtra("videoInfo", "Telenotícies migdia"));
        assertEquals("Telenotícies migdia", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        // No idle is needed between this call and the check, because lastScript runs the main
        // looper first.
        core(activity).loaded();
        assertTrue(lastScript(activity).contains("initWithIdint('6120443')"));
        // Pressing play hides player_container and sends sendCommand('play') to the page.
        activity.findViewById(R.id.play_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.player_container).getVisibility());
        assertTrue(lastScript(activity).contains("sendCommand('play')"));
    }

    @Test
    public void theWebPlayerScreenOpensTheConfiguredEmbed() {
        // Built without open, since open waits on the mvp_controller web view and this screen
        // loads jw_player instead.
        JWPlayerFSActivity activity = Robolectric.buildActivity(JWPlayerFSActivity.class, extras(JWPlayerFSActivity.class))
                .setup().get();
        WebView web = activity.findViewById(R.id.jw_player);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The expected URL joins the content server base, the params extra as id, the app extra
        // and a fixed device value.
        assertEquals(host + "web/player.html?id=6120443&app=noticies&device=mobil", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theCastButtonStartsASessionThatPlaysTheQueueOnTheDeviceUntilItEnds() {
        MVPFSActivity activity = open(MVPFSActivity.class, extras(MVPFSActivity.class).putExtra("videoTitle", "Telenotícies migdia")
                .putExtra("subtitleURL", "http://127.0.0.1:9/subs/6120443.vtt").putExtra("subtitleFormat", "vtt"));
        WebPlayerBridge core = core(activity);
        core.loaded();
        // addEvent registers page callbacks by event name; the screen later reports those events
        // by loading the named functions as scripts, which told then looks for.
        core.addEvent("activate_chromecast", "onCast");
        core.addEvent("deactivate_cast", "onCastEnd");
        core.setSrc(VIDEO);
        prepare(activity);
        core.playVideo();
        idle();

        MediaRouteButton button = activity.findViewById(R.id.media_route_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        // performClick returns true only if the route button handled the click.
        assertTrue(button.performClick());
        idle();
        MediaRouter router = MediaRouter.getInstance(activity);
        boolean picked = false;
        for (int tries = 0; !picked && tries < 100; tries++) { // the device's route may come a turn later
            idle();
            for (MediaRouter.RouteInfo route : router.getRoutes()) {
                if (route.matchesSelector(button.getRouteSelector())) {
                    route.select();
                    picked = true;
                }
            }
        }
        // told runs tasks one at a time because several scripts may be loaded in a row, and a full
        // idle would leave only the last one visible.
        assertTrue(told(activity, "onCast()"));
        idle();
        RemoteMediaClient device = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession()
                .getRemoteMediaClient();
        // The device's media carries the local source as content id and the videoTitle extra as
        // its title.
        assertEquals(VIDEO, device.getMediaInfo().getContentId());
        assertEquals("Telenotícies migdia", device.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
        // The expanded controls screen, built fresh, shows the title of the media in the current
        // session.
        assertTrue(AppStart.visibleText(Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get())
                .contains("Telenotícies migdia"));
        assertTrue(device.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ChromeCastControls).getVisibility());

        // Once a session is active, the native controls act on the device and no longer on the
        // local player.
        activity.findViewById(R.id.mvp_play_pause).performClick();
        assertFalse(device.isPlaying());
        long at = device.getApproximateStreamPosition();
        activity.findViewById(R.id.mvp_fast_forward).performClick();
        // Fast forward moves the device position by exactly 15000 ms from where it was paused.
        assertEquals(at + 15000, device.getApproximateStreamPosition());
        activity.findViewById(R.id.button_subtitles).performClick();
        // The subtitle button activates track id 1 on the device, the only active track expected.
        assertArrayEquals(new long[]{1}, device.getMediaStatus().getActiveTrackIds());

        // Ending the session is expected to be reported to the page through onCastEnd.
        CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
        assertTrue(told(activity, "onCastEnd()"));
    }

    @Test
    public void theNotificationsRewindReachesTheDeviceOnlyOnDemand() {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        assertEquals(ExpandedControlsActivity.class.getName(),
                cast.getCastOptions().getCastMediaOptions().getNotificationOptions().getTargetActivityClassName());
        // startSession(null) opens a session on the shared CastContext without choosing a route
        // through the UI.
        cast.getSessionManager().startSession(null);
        RemoteMediaClient device = cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        // Loads media 600000 ms long, paused at 60000 ms, so a position change can only come from
        // the receiver.
        device.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(new MediaInfo.Builder(VIDEO).setStreamDuration(600000).build())
                .setCurrentTime(60000).setAutoplay(false).build());
        // Rewind intent with a 30000 ms step, sent to CastMediaIntentReceiver twice under
        // different settings.
        Intent rewind = new Intent(MediaIntentReceiver.ACTION_REWIND).putExtra(MediaIntentReceiver.EXTRA_SKIP_STEP_MS, 30000L);

        // With playback enabled the receiver leaves the device alone, so the position stays at
        // 60000.
        PlayerSettings.getInstance().setPlaybackEnabled(true);
        new CastMediaIntentReceiver().onReceive(RuntimeEnvironment.getApplication(), rewind);
        assertEquals(60000, device.getApproximateStreamPosition());
        // With playback disabled the rewind reaches the device: 60000 - 30000 = 30000.
        PlayerSettings.getInstance().setPlaybackEnabled(false);
        new CastMediaIntentReceiver().onReceive(RuntimeEnvironment.getApplication(), rewind);
        assertEquals(30000, device.getApproximateStreamPosition());
    }

    @Test
    public void theCastNotificationsTargetShowsTheMediaOnTheDeviceAndPausesIt() {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        cast.getSessionManager().startSession(null);
        RemoteMediaClient device = cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, "Telenotícies vespre");
        // Autoplay is on, so the device is playing before the controls screen is opened.
        device.load(new MediaLoadRequestData.Builder().setAutoplay(true)
                .setMediaInfo(new MediaInfo.Builder(VIDEO).setMetadata(metadata).build()).build());

        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get();
        assertTrue(AppStart.visibleText(controls).contains("Telenotícies vespre"));
        // The toolbar's media route item must be visible on the expanded controls screen.
        assertTrue(first(controls.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.media_route_menu_item).isVisible());
        // Clicks the first ImageButton met in depth-first order; afterwards the device must be
        // paused.
        first(controls.getWindow().getDecorView(), ImageButton.class).performClick();
        assertFalse(device.isPlaying());
    }

    /**
     * Depth-first, pre-order search that returns the view itself when it matches, else the first
     * match among its children in child order, or null when there is none; views that are not
     * ViewGroups end the loop at once.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theWebPlayersCastManagerHearsTheSessionAndCastsItsAudio() {
        Context app = RuntimeEnvironment.getApplication();
        // The media URL and player mode are set before the CastManager is built, for the manager
        // to read when a session starts.
        AppSettings.getInstance().setMediaUrl("http://127.0.0.1:9/live/radio.m3u8");
        AppSettings.getInstance().setPlayerMode(PlayerMode.AUDIO);
        List<CastMediaInfo> heard = new ArrayList<>();
        // The listener records each update it is given, so both the values and their order can be
        // compared.
        CastManager manager = new CastManager(app, new CastListener() {
            @Override public void onCastUpdated(CastMediaInfo mediaInfo) { heard.add(mediaInfo); }
            @Override public void onSeekBarChangeValue(long pos, long duration) { }
        });
        SessionManager sessions = CastContext.getSharedInstance(app).getSessionManager();
        try {
            sessions.startSession(null);
            idle();
            MediaInfo playing = sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
            assertEquals("http://127.0.0.1:9/live/radio.m3u8", playing.getContentId());
            // In audio mode the URL is loaded on the device as a live stream.
            assertEquals(MediaInfo.STREAM_TYPE_LIVE, playing.getStreamType());
            sessions.endCurrentSession(true);
            // Ending the session must produce exactly CONNECTED then DISCONNECTED, with nothing
            // between them.
            assertEquals(Arrays.asList(CastMediaInfo.CONNECTED, CastMediaInfo.DISCONNECTED), heard);
        } finally {
            // Releasing the manager and clearing the mode keeps this state from reaching later
            // tests that share these singletons.
            manager.release();
            AppSettings.getInstance().setPlayerMode(null);
        }
    }

    // ---- helpers

    private Intent extras(Class<? extends Activity> screen) {
        // Extras for a screen opened without a link: type 1 and params name the media, and the
        // init base and service path point the screen at the content server's init service.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", 1).putExtra("params", "6120443")
                .putExtra("INIT_BASE_GET_MVP", host).putExtra("INIT_SERVICE_GET_MVP", "init/mvp").putExtra("app", "noticies");
    }

    /** Opens a player screen from its intent; it asks the init service when it has one (the player settings keep the last), then opens the player core page. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The extra findViewById calls assume the screen's layout has an mvp_controller view
        // holding the player web view.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        WebView web = activity.findViewById(R.id.mvp_controller).findViewById(ResourceIds.playerWebView);
        // Waits for a first loaded URL, real time included, before the test starts driving the
        // bridge.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return activity;
    }

    /**
     * The bridge is the object the screen registered on its web view as "tvcNativePlayer"; calling
     * its methods stands in for the page calling native code.
     */
    private static WebPlayerBridge core(Activity activity) {
        WebView web = activity.findViewById(R.id.mvp_controller).findViewById(ResourceIds.playerWebView);
        return (WebPlayerBridge) shadowOf(web).getJavascriptInterface("tvcNativePlayer");
    }

    private static String lastScript(Activity activity) {
        // Runs the main looper first so scripts still queued are loaded before the last URL is
        // read.
        idle();
        WebView web = activity.findViewById(R.id.mvp_controller).findViewById(ResourceIds.playerWebView);
        // String.valueOf turns a missing URL into "null", so callers can use contains without a
        // null check.
        return String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    /** Whether the page is told the script, running the main looper's tasks one by one. */
    private static boolean told(Activity activity, String script) {
        WebView web = activity.findViewById(R.id.mvp_controller).findViewById(ResourceIds.playerWebView);
        // The last loaded URL is checked after every single task, catching a script even if a
        // later task replaces it.
        while (!String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(script)) {
            // Gives up as soon as the main looper reports idle while the script is still absent.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return true;
    }

    /** The video view's media player prepares the source it was given. */
    private static MediaPlayer prepare(Activity activity) {
        idle();
        VideoView video = activity.findViewById(R.id.video_textureview);
        String url = shadowOf(video).getVideoURIString();
        // The shadow MediaPlayer needs info registered for a data source before it can prepare it:
        // 600000 ms long and ready with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        MediaPlayer player = new MediaPlayer();
        try {
            // Any failure in setting the source or preparing is rethrown as AssertionError,
            // failing the test.
            player.setDataSource(url);
            player.prepare();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The screen's own prepared listener receives this player, which from then on is the one
        // the screen controls.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        idle();
        return player;
    }

    /**
     * Polls for up to 10000 ms of wall-clock time, each round sleeping 20 ms and advancing the
     * main looper clock by 20 ms, so both real threads and delayed tasks move on; on timeout it
     * returns without failing and leaves the verdict to the caller's assert.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Runs every task currently due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
