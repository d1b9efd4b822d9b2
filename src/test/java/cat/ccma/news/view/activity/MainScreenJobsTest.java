/*
 * Drives MainActivity through its user jobs under Robolectric. Every test runs the splash against
 * the local content server, accepts the consent dialog and builds the main screen from the intent
 * the splash starts. Helpers find visible text by walking the view tree, tap the nearest clickable
 * ancestor, and advance the paused main looper in step with real time so that server replies can
 * land. Assertions read the fragment in the main container, the activities started and the text
 * shown. mainIntent must run before MainActivity is built, because it registers the live-channels
 * binder the activity binds to.
 */
package cat.ccma.news.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adsconfig.AdsConfig;
import cat.ccma.news.AppStart;
import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.service.LiveChannelsService;
import cat.ccma.news.view.adapter.HomePagerAdapter;
import cat.ccma.news.view.fragment.SectionFragment;
import cat.ccma.news.view.fragment.weather.WeatherFragment;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's jobs, each from MainActivity as the splash starts it against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Runs before each test so that the audio service binding is in place before any activity is
     * built.
     */
    @Before
    public void bindAudioService() {
        AppStart.bindAudioService();
    }

    /** Runs the splash to the main screen's intent, as the app starts it, with the consent accepted. */
    private static Intent mainIntent() throws Exception {
        // The splash's checks read from this server, so it has to be running before the splash is
        // built.
        AppStart.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This first wait is expected to end at the consent dialog rather than at a started
        // activity, so its result is dropped and the dialog's positive button is clicked.
        AppStart.nextStarted(splash, 8000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After consent the splash may take up to 20 seconds of checks before it starts the next
        // screen.
        Intent next = AppStart.nextStarted(splash, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Android creates the service that MainActivity binds; Robolectric needs its binder.
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, LiveChannelsService.class);
        // The service is created once here, and its binder is registered under the component name
        // that MainActivity's bind uses.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LiveChannelsService.class),
                Robolectric.buildService(LiveChannelsService.class, service).create().get().onBind(service));
        // The caller builds MainActivity from this exact intent, so any extras the splash set
        // reach the activity.
        return next;
    }

    /**
     * Each pass advances the looper clock by 40 ms and then sleeps 20 ms of wall time, so that
     * background threads can post their results. For example, idle(300) makes at most about
     * fifteen passes, moving the looper clock up to roughly 600 ms.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(20);
        }
    }

    /** The first TextView under root whose text starts with the given text, or null. */
    private static TextView findText(View root, String text) {
        // Text matches by prefix and only on a shown view, so hidden copies on other pages or in
        // closed drawers are skipped.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view that listens to clicks. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        assertNotNull(text + " not shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // This gives the click's effects, such as fragment transactions and started activities,
        // time to run before the caller asserts.
        idle(300);
    }

    private static Fragment shown(MainActivity main) {
        // Returns the fragment that currently fills the main container; menu entries replace it.
        return main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    /** Opens the left drawer and taps the menu entry, scrolling the menu down to it. */
    private static void tapMenu(MainActivity main, String text) throws InterruptedException {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, and the idle lets the menu's RecyclerView lay out
        // its rows.
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        idle(200);
        // Only rows in view are laid out, so the loop scrolls one position at a time until the
        // entry appears or the list ends. If the entry never appears, tap fails with "not shown".
        for (int i = 0; i < menu.getAdapter().getItemCount() && findText(menu, text) == null; i++) {
            menu.scrollToPosition(i);
            idle(60);
        }
        tap(menu, text);
    }

    @Test
    public void leftDrawerOpensTopicsWeatherPerMesTardParticipateSearchAndSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        tapMenu(main, main.getString(R.string.menu_news_by_topic));
        // After the topics entry is tapped, the society entry appears in the same menu list, so
        // the second tap searches rv_menu.
        tap(main.findViewById(R.id.rv_menu), main.getString(R.string.menu_topic_society));
        assertTrue(shown(main) instanceof SectionFragment);
        // Three seconds lets the section load from the server before its headline is sought. The
        // visible text serves as the failure message.
        idle(3000);
        assertNotNull(AppStart.visibleText(main), findText(main.getWindow().getDecorView(), "Més places de lloguer social"));
        tapMenu(main, main.getString(R.string.menu_forecast));
        assertTrue(shown(main) instanceof WeatherFragment);

        // Saving for later needs a signed-in user: accepting the dialog it opens starts
        // LoginActivity for a result.
        tapMenu(main, main.getString(R.string.menu_per_mes_tard));
        idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        while (login.requestCode == -1) login = shadowOf(main).getNextStartedActivityForResult(); // plain starts are listed too
        assertEquals("login first", 103, login.requestCode);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        tapMenu(main, main.getString(R.string.menu_contest));
        // The custom tab shows up as an ACTION_VIEW start recorded by the shadow activity.
        idle(1500);
        assertEquals("the participate link in a custom tab", Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle(100); // ButterKnife takes the next click once the looper has run, also in the next test
        main.findViewById(R.id.iv_settings).performClick();
        // The settings click is handled only once the looper has run, so the test idles before
        // reading the started activity.
        idle(100);
        assertEquals(ConfigurationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInShowsTheUserInTheDrawerHeaderWhichLogsOut() throws Exception {
        // The controller is kept so that MainActivity can be paused and resumed after the login,
        // as happens when the user returns from the login screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        MainActivity main = controller.get();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle(300);
        tap(main, main.getString(R.string.menu_sign_in));
        // LoginActivity is built from the intent MainActivity started, so it runs as if the app
        // had launched it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) login.findViewById(R.id.et_login_email)).setText("usuari@example.com");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("contrasenya");
        login.findViewById(R.id.bt_login_enter).performClick();
        idle(100);
        // Polls for up to ten seconds of wall time until the login against the server finishes the
        // activity.
        for (long end = System.currentTimeMillis() + 10000; !login.isFinishing() && System.currentTimeMillis() < end; ) idle(100);
        assertTrue(login.isFinishing());
        // The header is expected to show the signed-in user's name only after this resume.
        controller.pause().resume();
        idle(300);
        assertTrue(AppStart.visibleText(main), findText(main.getWindow().getDecorView(), "Anna") != null);

        // Tapping the user's name in the header offers the logout entry. Confirming its dialog
        // puts the sign-in label back in the header.
        tap(main, "Anna");
        tap(main, main.getString(R.string.alert_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals(main.getString(R.string.menu_sign_in), ((TextView) main.findViewById(R.id.tv_navheader_loginname)).getText().toString());
    }

    @Test
    public void liveChannelsFromTheServiceFillTheRightDrawerAndBadgeAndARadioChannelPlays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        // Three seconds lets the live-channels service deliver its list, which fills both the
        // badge and the right drawer.
        idle(3000);
        TextView badge = main.findViewById(R.id.live_notification);
        assertEquals("one live stream (code oca) on air", "1", badge.getText().toString());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.END, false);
        idle(500);
        String text = AppStart.visibleText(main);
        assertTrue(text, text.contains("Final de bàsquet"));
        RecyclerView channels = main.findViewById(R.id.rv_on_live_items);
        // Only the first row's logo is checked; a null drawable would mean the image was not set.
        assertNotNull("the channel logo", ((ImageView) channels.getChildAt(0).findViewById(R.id.iv_on_live_icon)).getDrawable());
        // The test accepts either radio title and taps the first one found.
        String radio = findText(channels, "Matins") != null ? "Matins" : "Tarda esportiva";
        tap(main, radio);
        idle(1000);
        // Playback is judged by the application's audio bar becoming shown.
        assertTrue(AppStart.visibleText(main), ((NewsApplication) main.getApplication()).getAudioPlayer().isShown());
    }

    @Test
    public void tabsShowHomeHappeningPopularAndOnDemandAndPopularOpensADetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        idle(2000);
        TabLayout tabs = main.findViewById(R.id.tab_home);
        // Four tabs are expected. The first two pages host embedded WebViews, and each page is
        // identified by its last loaded URL.
        assertEquals(4, tabs.getTabCount());
        WebView home = main.findViewById(R.id.wv_home).findViewById(R.id.wv_embedded_webview);
        assertTrue(shadowOf(home).getLastLoadedUrl(), shadowOf(home).getLastLoadedUrl().contains("portada"));
        HomePagerAdapter pages = (HomePagerAdapter) ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter();
        // The adapter is read so that a page's own view can be searched after its tab is selected.
        // The idle lets the ViewPager create that page.
        tabs.getTabAt(1).select();
        idle(1500);
        WebView happening = pages.getItem(1).getView().findViewById(R.id.wv_embedded_webview);
        assertTrue(shadowOf(happening).getLastLoadedUrl(), shadowOf(happening).getLastLoadedUrl().contains("actualitat"));
        tabs.getTabAt(3).select();
        idle(2000);
        String onDemand = AppStart.visibleText(main);
        assertTrue(onDemand, onDemand.contains("Programes de ràdio") && onDemand.contains("Informatiu del vespre"));
        tabs.getTabAt(2).select();
        idle(2000);
        // A popular item is tapped inside page 2's view. The detail intent carries the item id as
        // the first entry of its items list.
        tap(pages.getItem(2).getView(), "El Parlament aprova el pressupost");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringArrayListExtra("cat.ccma.news.INTENT_EXTRA_PARAM_ITEMS_LIST").get(0));
    }

    @Test
    public void breakingNewsFromTheServiceShowsInTheSnackbarAndOpensItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        idle(3000);
        // The snackbar lives in the application's audio player view, not in the activity's window,
        // so tap searches that view directly.
        tap(((NewsApplication) main.getApplication()).getAudioPlayer().getT21NewsSnackbar(), "Les escoles estrenen un nou calendari");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringArrayListExtra("cat.ccma.news.INTENT_EXTRA_PARAM_ITEMS_LIST").get(0));
    }

    @Test
    public void theInterstitialIsAskedOfTheAdStandInAndNoneShows() throws Exception {
        Intent intent = mainIntent();
        PreferencesUtil preferences = ((NewsApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().preferencesUtil();
        assertTrue(AdsConfig.getInstance().isEnabled() && preferences.isShowAds());
        // Only create() runs here, so the flag can be checked before the activity starts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        // Right after create the interstitial flag is still false.
        assertFalse("asked, not yet answered", preferences.getIfInterstitialAdShow());
        controller.start().resume();
        idle(500);
        // The flag becomes true only after start, resume and idling. No activity is started,
        // because no ad shows.
        assertTrue(preferences.getIfInterstitialAdShow());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void pushAndDeepLinksOpenTheirScreens() throws Exception {
        String extra = "ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        MainActivity main = controller.get();
        idle(500);
        // An intent without the deep-link extra must start nothing.
        controller.newIntent(new Intent());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A news link opens DetailActivity with the id and the NOT_NOTICIA typology. The video and
        // audio links below map to their own typologies.
        controller.newIntent(new Intent().putExtra(extra, "app324://noticia/1003/").putExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_SENDED", true));
        idle(500);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringArrayListExtra("cat.ccma.news.INTENT_EXTRA_PARAM_ITEMS_LIST").get(0));
        assertEquals("NOT_NOTICIA", detail.getStringArrayListExtra("cat.ccma.news.INTENT_EXTRA_PARAM_TYPOLOGIES_LIST").get(0));
        // No idle is needed here, because these detail starts are expected to happen within
        // newIntent itself.
        controller.newIntent(new Intent().putExtra(extra, "app324://video/2001/"));
        assertEquals("DTY_VIDEO_MM", shadowOf(main).getNextStartedActivity().getStringArrayListExtra("cat.ccma.news.INTENT_EXTRA_PARAM_TYPOLOGIES_LIST").get(0));
        controller.newIntent(new Intent().putExtra(extra, "app324://audio/3001/"));
        assertEquals("WCR_AUDIO_MM", shadowOf(main).getNextStartedActivity().getStringArrayListExtra("cat.ccma.news.INTENT_EXTRA_PARAM_TYPOLOGIES_LIST").get(0));

        controller.newIntent(new Intent().putExtra(extra, "app324://directe/"));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Twenty 50 ms steps give the drawer's slide a full second of looper time.
        for (int i = 0; i < 20; i++) {
            // Robolectric draws nothing, so the drawer's slide advances only when its scroll is computed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        // This link restarts MainActivity with FLAG_ACTIVITY_CLEAR_TOP set instead of opening
        // another screen.
        controller.newIntent(new Intent().putExtra(extra, "app324://i/1/"));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A web link opens in a custom tab. Its data only has to start with the link, so any
        // appended parameters still pass.
        controller.newIntent(new Intent().putExtra(extra, "https://example.com/una-pagina"));
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.getDataString(), tab.getDataString().startsWith("https://example.com/una-pagina"));
    }
}
