/*
 * Plays audio through the main screen's audio bar and checks playback, pausing, seeking, headset
 * and notification commands, live radio with a preroll ad, and media-measurement logs. Before each
 * test, a freshly created audio service is bound, the splash runs through consent into
 * MainActivity, and the test waits for the bar's web view to load the player page. Tests ask
 * MainActivity to play an item, answer the bridge with the server's playlist, and advance the
 * looper in real time. A controller listener records item URLs, ad and content switches, and the
 * playlist end into events, which both the assertions and the timeout messages read.
 */
package cat.ccma.news.view.component;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import app.webplayer.WebPlayerBridge;

import cat.ccma.news.AppStart;
import cat.ccma.news.NewsApplication;
import cat.ccma.news.PacedAudioTrack;
import cat.ccma.news.R;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.model.MvpModel;
import cat.ccma.news.view.activity.MainActivity;
import cat.ccma.news.view.activity.SplashActivity;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.audio.receivers.MVPAudioMediaPlayerReceiver;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import media.player.PlayerEventListener;

import playlist.PlaylistItem;

import resources.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audio jobs from the audio bar as the main screen shows it, against the content stand-in. Robolectric's web
 * view runs no JavaScript, so the test does the player core page's part: it hands the bridge the stand-in's playlist
 * for the id that the app sent to the page. The audio track plays in step with the test's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PacedAudioTrack.class)
public class AudioJobsTest {

    /**
     * The catalogue URL with conf/ removed. It prefixes the player page, playlist and media URLs.
     */
    private String base;
    private MVPAudioMediaPlayerClientInterface service;
    private MainActivity main;
    private AudioPlayerView bar;
    private WebView core;

    @Before
    public void openMain() throws Exception {
        base = AppStart.startServer().replace("conf/", "");
        Application app = RuntimeEnvironment.getApplication();
        // Android hands a receiver of connectivity changes the sticky broadcast when it registers
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent intent = new Intent(app, MVPAudioMediaPlayerClientInterface.class);
        // The service is created directly so the test holds the instance whose notification it
        // reads and which it releases.
        service = Robolectric.buildService(MVPAudioMediaPlayerClientInterface.class, intent).create().get();
        // as in a new process, the service's static list holds no players of earlier tests
        ReflectionHelpers.<List<?>>getStaticField(MVPAudioMediaPlayerClientInterface.class, "listeners").clear();
        // Binding this component name returns the instance's binder, so the bar talks to the same
        // service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MVPAudioMediaPlayerClientInterface.class), service.onBind(intent));
        // the start: the splash, its consent notice, then the main screen
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.nextStarted(splash, 8000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main = Robolectric.buildActivity(MainActivity.class, AppStart.nextStarted(splash, 20000)).setup().get();
        bar = ((NewsApplication) main.getApplication()).getAudioPlayer();
        // The last URL this web view loaded shows the JavaScript calls the app makes into the
        // player page.
        core = bar.findViewById(ResourceIds.playerWebView);
        ((MVPController) bar.findViewById(R.id.mvp_controller)).addListener(recorder);
        // Nothing may be played until the page has loaded, because the app's calls go through it.
        await("the player core page", () -> String.valueOf(shadowOf(core).getLastLoadedUrl()).startsWith(base + "web/player.html"));
    }

    @After
    public void release() {
        // Releasing the service after each test keeps playback from running into the next one. The
        // idle runs whatever the release posts.
        service.releaseService();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to twenty seconds of wall time, advancing the looper 50 ms per pass. On
        // timeout, the message shows the recorded events and the position to tell how far playback
        // got.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + what + " in " + events + " at " + position());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The page's part: the app asked it for the item, it hands over the stand-in's playlist for it. */
    private void coreResolves(String call, String query) throws Exception {
        // Waits until the app has loaded the JavaScript call for the item. It then fetches the
        // playlist for the query and passes its text to the bridge registered as tvcNativePlayer,
        // as the page would.
        await("call " + call, () -> String.valueOf(shadowOf(core).getLastLoadedUrl()).contains(call));
        try (InputStream in = new URL(base + "api/playlist.json?" + query).openStream()) {
            ((WebPlayerBridge) shadowOf(core).getJavascriptInterface("tvcNativePlayer"))
                    .readyPlaylist(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Filled on the main looper by recorder. JUnit builds a new test instance per test, so the
     * list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    /** Lets the player play for the given time of the test's clock, which the paced audio track follows. */
    private void play(long millis) throws InterruptedException {
        // Runs 100 ms steps with a 10 ms sleep each. For example, play(7500) makes 75 steps,
        // moving the looper clock 7.5 seconds, which the paced track follows.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static int position() {
        return MVPAudioMediaPlayerClientInterface.currentPosition();
    }

    private static boolean playing() {
        return MVPAudioMediaPlayerClientInterface.isPlaying();
    }

    private void playAudio() throws Exception {
        MvpModel audio = new MvpModel();
        audio.setId("3001");
        audio.setTitle("Matins, de 8 a 9");
        main.reproduceAudio(audio);
        // The bar shows the title as soon as play is asked, before the playlist arrives.
        assertTrue(AppStart.visibleText(main).contains("Matins, de 8 a 9"));
        coreResolves("initAudioWithIdint('3001')", "idint=3001");
        // "00:01" on the bar means at least one second has played.
        await("the playback", () -> AppStart.visibleText(main).contains("00:01"));
    }

    /** Pauses with the bar's button and checks that the position stays. */
    private void pauseFromTheBar() throws InterruptedException {
        AudioPlayerButton button = bar.findViewById(R.id.player_play_button);
        assertTrue(button.isPlaying());
        play(300); // a user's click doesn't come in the same instant as the player's tick
        button.performClick();
        // Both the service and the button's own state must turn to paused.
        await("the pause on the bar", () -> !playing() && !button.isPlaying());
        int paused = position();
        play(2000);
        // Two more seconds of looper time must leave the position unchanged.
        assertEquals(paused, position());
    }

    @Test
    public void audioPlaysFromTheBarPausesSeeksAndCloses() throws Exception {
        playAudio();
        // The 3001 item plays the server's WAV file, whose 20000 ms duration shows on the bar as
        // "00:20".
        assertTrue(events.toString(), events.contains(base + "media/3001.wav"));
        assertEquals(20000, MVPAudioMediaPlayerClientInterface.getDuration());
        await("the duration", () -> AppStart.visibleText(main).contains("00:20"));

        pauseFromTheBar();
        int paused = position();
        // Pausing also sets the page's currentTime to the paused position, which appears at the
        // end of the last loaded call.
        assertTrue(String.valueOf(shadowOf(core).getLastLoadedUrl()).endsWith("currentTime = " + paused + ";"));
        bar.findViewById(R.id.player_play_button).performClick();
        await("the playback again", () -> position() > paused);

        SeekBar seekBar = bar.findViewById(R.id.seekBar);
        seekBar.setProgress(50);
        // setProgress from code sends no stop-tracking call, so the listener is called as it would
        // be at the end of a user's drag. The test expects progress 50 to land at or past 10000 ms
        // of the 20000 ms item.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        await("the seek", () -> position() >= 10000 && playing());

        bar.findViewById(R.id.iv_close_audio_player).performClick();
        assertFalse(bar.findViewById(R.id.player_base).isShown());
        // Closing hides the bar's base view and leaves the service stopped.
        assertTrue(MVPAudioMediaPlayerClientInterface.isStopped());
    }

    @Test
    public void headsetButtonTogglesThePlaybackAndUnpluggingPausesIt() throws Exception {
        playAudio();
        // The headset hook acts as a toggle: the first press pauses and the second resumes.
        main.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        await("the pause", () -> !playing());
        main.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        await("the playback again", MVPAudioMediaPlayerClientInterface::isPlaying);

        // Android sends this broadcast when the audio output becomes noisy, such as when
        // headphones are unplugged.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await("the pause on unplugging", () -> !playing());
    }

    /** What the notification's buttons send. */
    private void notificationSends(int message) {
        // Sends an explicit broadcast to the player's receiver with a message extra, which is how
        // the test reproduces the notification's buttons.
        main.sendBroadcast(new Intent(main, MVPAudioMediaPlayerReceiver.class).putExtra("message", message));
    }

    @Test
    public void notificationOpensTheAppAndItsCommandsReachTheService() throws Exception {
        playAudio();
        // The foreground notification carries the item title as its text and, when tapped, opens
        // MainActivity.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Matins, de 8 a 9", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        int before = position();
        // The test expects message 8 to move at least 15 seconds forward, 7 to move back, 6 to
        // pause and 5 to resume.
        notificationSends(8);
        await("fast forward", () -> position() >= before + 15000);
        notificationSends(7);
        await("rewind", () -> position() < before + 5000);
        notificationSends(6);
        await("the pause", () -> !playing());
        notificationSends(5);
        await("the playback again", MVPAudioMediaPlayerClientInterface::isPlaying);
    }

    private Playing radio() {
        Playing radio = new Playing();
        // The channel code r1 goes into the live init call and into the playlist query.
        radio.setChannelCode("r1");
        radio.setChannelName("Ràdio 1");
        radio.setDttTitle("Matins");
        return radio;
    }

    @Test
    public void liveRadioPlaysWithoutSeekOrDuration() throws Exception {
        main.reproduceLiveAudio(radio());
        // Live audio uses its own init call, and its playlist is looked up by channel rather than
        // by item id.
        coreResolves("initAudioLiveWithIdint('r1')", "canal=r1");
        await("the live stream", () -> events.contains(base + "media/directe/r1.wav"));

        // The bar shows the programme title above the channel name, joined by a newline in the
        // visible text.
        assertTrue(AppStart.visibleText(main).contains("Matins\nRàdio 1"));
        assertFalse(bar.findViewById(R.id.seekBar).isShown());
        assertFalse(bar.findViewById(R.id.duration).isShown());
    }

    @Test
    public void playlistPlaysItsVastAdSkippableAfterItsSecondsThenTheStreamOfItsM3u() throws Exception {
        main.reproduceLiveAudio(radio());
        coreResolves("initAudioLiveWithIdint('r1')", "canal=r1");
        // This channel's playlist starts with an ad, so no content event may have been recorded
        // yet.
        await("the ad", () -> events.contains("ad") && events.contains(base + "media/anunci.wav"));
        assertFalse(events.contains("content"));

        View skip = bar.findViewById(R.id.skipButton);
        // The skip button is still hidden after 7.5 seconds of play and shown by 8.5 seconds, so
        // it appears between the two.
        play(7500);
        assertFalse(skip.isShown());
        play(1000);
        assertTrue(skip.isShown());
        skip.performClick();
        await("the stream", () -> events.contains("content") && events.contains(base + "media/directe/r1.wav"));
    }

    @Test
    public void adobeMediaMeasurementFollowsPlayPauseAndEnd() throws Exception {
        playAudio();
        pauseFromTheBar();
        bar.findViewById(R.id.player_play_button).performClick();
        SeekBar seekBar = bar.findViewById(R.id.seekBar);
        // Seeking to 99 puts the position near the end, so the playlist end arrives quickly.
        seekBar.setProgress(99);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        await("the end", () -> events.contains("end"));

        StringBuilder hits = new StringBuilder();
        // Joins the AdobeMobile log lines in order. In the pattern, (?s) lets .* cross newlines,
        // and it requires a session start with media.id=3001, then play, pause, play and complete,
        // in that order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdobeMobile")) hits.append(item.msg).append('\n');
        assertTrue(hits.toString(), hits.toString().matches("(?s).*media session start.*media\\.id=3001.*media play.*media pause.*media play.*media complete.*"));
    }

    /** Notes what the player tells the bar: each item's URL, ad or content, the end. */
    private final PlayerEventListener recorder = new PlayerEventListener() {
        @Override public void onAdPlaying(boolean adPlaying) {
            events.add(adPlaying ? "ad" : "content");
        }

        @Override public void onCanSkipAdChange(boolean canSkipAd) { }

        @Override public void onItemPlayingChange(PlaylistItem item) {
            events.add(item.getUrl());
        }

        @Override public void onPlayerPlay() { }

        @Override public void onPlaylistEnd() {
            events.add("end");
        }

        @Override public void onMediaPlayerReady() { }
        @Override public void onNotificationPlayerPause() { }
        @Override public void onNotificationPlayerPlay() { }
        @Override public void onPlayerBuffering(boolean buffering) { }
        @Override public void onPlayerPause() { }
        @Override public void onPlayerReady() { }
        @Override public void onPlayerRecover(int position) { }
        @Override public void onPlaylistStart() { }
        @Override public void onSeekNotification(long position) { }
    };
}
