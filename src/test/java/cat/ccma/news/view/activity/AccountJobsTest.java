/*
 * Drives the real activities against the local server. start() runs the splash, accepts its
 * consent dialog if one shows, and builds MainActivity from the intent the splash started. From
 * there the tests tap views, read the intents that were started, and build the next activity from
 * each one. signIn() completes LoginActivity and hands its result back to the main screen the way
 * the lifecycle would. Background jobs finish off the main thread, so waitFor polls by idling the
 * main looper between short sleeps. Server state is checked with plain HTTP GETs under base(), and
 * the stored user is read through the PreferencesUtil field.
 */
package cat.ccma.news.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cat.ccma.news.AppStart;
import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.data.util.preferences.PreferencesUtil_Factory;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.push.utils.CcmaPushSettings;
import cat.ccma.news.view.fragment.ParticipateFragment;
import cat.ccma.news.view.fragment.PerMesTardFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.urbanairship.UAirship;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account and settings jobs, from the main screen as the start opens it: login (requests 100,
 * 101, 103), logout, the stored user's check on start, the settings screen with About and Legal,
 * participate with a camera photo, and the "per més tard" list.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Built on the same application the activities run in, so it sees the user that login stores
     * and logout clears.
     */
    private final PreferencesUtil preferences = PreferencesUtil_Factory.create(RuntimeEnvironment::getApplication, Gson::new).get();

    @Before
    public void bindAudioService() {
        AppStart.bindAudioService();
    }

    @After
    public void idle() {
        // ButterKnife's click debounce is re-enabled by a post on the main looper; let it run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then what it posts. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted, so results of the tap are visible right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with the positive button, then idling, runs the dialog's handler before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds with a 20 ms sleep each, about 20 seconds plus idle time, stopping
        // as soon as the condition holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time to post their results to the main looper.
            Thread.sleep(20);
        }
        // Checked once more so a timeout fails with the given description.
        assertTrue(what, done.getAsBoolean());
    }

    private static AlertDialog dialog() throws InterruptedException {
        // The latest dialog must be an AlertDialog and showing, not just created.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The start: the splash, its consent notice accepted, then the main screen it opens. */
    private ActivityController<MainActivity> start() throws Exception {
        AppStart.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // null after 3 seconds is taken as the splash waiting on its consent notice.
        Intent next = AppStart.nextStarted(splash, 3000);
        if (next == null) {
            confirm(dialog());
            // After consent, up to 20 seconds for the splash to open the main screen.
            next = AppStart.nextStarted(splash, 20000);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Cleared so that later calls to dialog() cannot return the consent dialog.
        ShadowDialog.reset();
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The login screen that the main screen started, past others as in started(). */
    private static ShadowActivity.IntentForResult loginStarted(MainActivity main) {
        ShadowActivity.IntentForResult started;
        do {
            // Each call takes the next intent started for a result, so intents for other screens
            // are skipped.
            started = shadowOf(main).getNextStartedActivityForResult();
        } while (!LoginActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        return started;
    }

    /** Signs in on the login screen that the main screen started, and hands its result back. */
    private ShadowActivity.IntentForResult signIn(ActivityController<MainActivity> main, int requestCode) throws Exception {
        ShadowActivity.IntentForResult started = loginStarted(main.get());
        // The request code shows which path asked for login: 101 from the menu, 100 from
        // participate, 103 from the "per més tard" list.
        assertEquals(requestCode, started.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("usuari@example.com");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("contrasenya");
        click(login, R.id.bt_login_enter);
        // The login screen finishes only after a successful sign-in.
        waitFor("login ends", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        main.pause().stop();
        // The result is delivered while the main screen is stopped, between pause/stop and
        // restart, as Android delivers it before the screen resumes.
        shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static String get(String url, String cookie) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) http.setRequestProperty("Cookie", cookie);
        // A non-200 answer yields the status as text, for example "401", which the logout test
        // compares against.
        if (http.getResponseCode() != 200) return String.valueOf(http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first link of a page whose address holds the given part. */
    private static String firstLink(String html, String part) {
        // part goes into the regex unescaped. For example, href="…/noticia/1001/" with part
        // "/noticia/" captures the whole address between the quotes.
        Matcher link = Pattern.compile("href=\"([^\"]*" + part + "[^\"]*)\"").matcher(html);
        // The page is the failure message, so a missing link shows the HTML.
        assertTrue(html, link.find());
        return link.group(1);
    }

    private static String base() {
        // The catalogue address with "conf/" removed, the same root used in StartJobsTest.
        return System.getProperty("news.catalogue.url").replace("conf/", "");
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws InterruptedException {
        // Waits until the main container holds a fragment of the requested type, then returns it
        // cast.
        waitFor(type.getSimpleName(), () -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment));
    }

    @Test
    public void loginFromTheMenuChecksTheFormRefusesAWrongPasswordAndSignsIn() throws Exception {
        ActivityController<MainActivity> main = start();
        // The menu's login entry starts LoginActivity with request code 101.
        click(main.get(), R.id.nav_login);
        ShadowActivity.IntentForResult started = loginStarted(main.get());
        assertEquals(101, started.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        // With an empty form, both fields get their empty-field error.
        click(login, R.id.bt_login_enter);
        assertEquals(login.getString(R.string.sign_in_error_empty_email), ((TextInputLayout) login.findViewById(R.id.ti_login_email)).getError());
        assertEquals(login.getString(R.string.sign_in_error_empty_password), ((TextInputLayout) login.findViewById(R.id.ti_login_password)).getError());
        ((EditText) login.findViewById(R.id.et_login_email)).setText("usuari@example.com");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("dolenta");
        click(login, R.id.bt_login_enter);
        // A wrong password shows the server's message in a dialog and stores no user.
        assertEquals("Revisa l'adreça i la contrasenya, o crea un compte nou.",
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(preferences.getUser());

        ((EditText) login.findViewById(R.id.et_login_password)).setText("contrasenya");
        click(login, R.id.bt_login_enter);
        waitFor("login ends", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A full stop and restart without passing the result. The assertions then read the stored
        // user and the header refreshed on resume.
        main.pause().stop().restart().start().resume();
        assertEquals("Anna", preferences.getUser().getName());
        assertTrue(((TextView) main.get().findViewById(R.id.tv_navheader_loginname)).getText().toString().contains("Anna"));
    }

    @Test
    public void logoutFromTheMenuEndsTheSession() throws Exception {
        ActivityController<MainActivity> main = start();
        click(main.get(), R.id.nav_login);
        // Signs in first, so the second tap on nav_login opens the session menu instead of the
        // login screen.
        signIn(main, 101);
        String token = preferences.getUser().getAccessToken();
        // The server check answers with the user's data while the token is valid.
        assertTrue(get(base() + "api/usuari/check?access_token=" + token, null).contains("Anna"));

        click(main.get(), R.id.nav_login);
        // Closing the session asks for confirmation through a dialog.
        click(main.get(), R.id.tv_close_session);
        confirm(dialog());
        // Polls until the server refuses the old token. get() throws checked exceptions, so they
        // are rethrown as AssertionError inside the BooleanSupplier.
        waitFor("session ended on the server", () -> {
            try {
                return get(base() + "api/usuari/check?access_token=" + token, null).equals("401");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNull(preferences.getUser());
        // The header goes back to the sign-in text once no user is stored.
        assertEquals(main.get().getString(R.string.menu_sign_in), ((TextView) main.get().findViewById(R.id.tv_navheader_loginname)).getText().toString());
    }

    @Test
    public void theStartChecksTheStoredUserAndRefreshesAnExpiredToken() throws Exception {
        AppStart.startServer();
        // Signs in over plain HTTP only to obtain a valid refresh token.
        JsonObject session = new Gson().fromJson(get(base() + "api/usuari/login?username=usuari@example.com&password=contrasenya", null), JsonObject.class);
        User stored = new User();
        stored.setName("Anna");
        // The server does not accept this access token, so the start has to refresh it.
        stored.setAccessToken("caducat");
        stored.setRefreshToken(session.get("refresh_token").getAsString());
        // Stored before start() so the splash finds the user when it runs.
        preferences.putUser(stored);

        ActivityController<MainActivity> main = start();
        // The splash passes the outcome of its user check in the extra.userValid extra.
        assertTrue(main.get().getIntent().getBooleanExtra("extra.userValid", false));
        User now = preferences.getUser();
        // A changed token shows the refresh took place; the next line checks the server accepts
        // it.
        assertNotEquals("caducat", now.getAccessToken());
        assertTrue(get(base() + "api/usuari/check?access_token=" + now.getAccessToken(), null).contains("Anna"));
    }

    /** The settings screen as the main screen's settings icon opens it. */
    private ConfigurationActivity settings() throws Exception {
        MainActivity main = start().get();
        click(main, R.id.iv_settings);
        // Builds the settings screen from the intent the icon tap started.
        return Robolectric.buildActivity(ConfigurationActivity.class, started(main, ConfigurationActivity.class)).setup().get();
    }

    /** The screen that a tap on the settings screen opens. */
    private <T extends Activity> T openedFromSettings(int id, Class<T> type) throws Exception {
        ConfigurationActivity settings = settings();
        click(settings, id);
        // The tapped view's screen, built from the intent the settings screen started.
        return Robolectric.buildActivity(type, started(settings, type)).setup().get();
    }

    /** The started intent for the given screen, past any that the consent stand-in (kept between tests) started. */
    private static Intent started(Activity activity, Class<?> type) {
        Intent next;
        do {
            // Takes started intents one by one until one targets the given screen.
            next = shadowOf(activity).getNextStartedActivity();
        } while (!type.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    @Test
    public void settingsSwitchPushCopyTheDeviceInfoAndOpenTheirPages() throws Exception {
        ConfigurationActivity settings = settings();

        // Read before the tap, so the test works whichever state the previous test left.
        boolean before = new CcmaPushSettings(settings).isNotificationsEnabled();
        click(settings, R.id.switchEnableNotifications);
        assertEquals(!before, new CcmaPushSettings(settings).isNotificationsEnabled());
        // The tap updates both the app's setting and the push manager.
        assertEquals(!before, UAirship.shared().getPushManager().getUserNotificationsEnabled());

        // A long click on the version copies device details, which must include the push channel
        // id.
        settings.findViewById(R.id.tvVersion).performLongClick();
        String copied = settings.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains(UAirship.shared().getChannel().getId()));

        click(settings, R.id.tv_about_ccma_apps);
        // Waits up to 5 seconds for the intent and checks the page address it carries.
        Intent apps = AppStart.nextStarted(settings, 5000);
        assertTrue(apps.getDataString(), apps.getDataString().startsWith(base() + "web/apps.html"));
        click(settings, R.id.tv_app_alert);
        Intent support = AppStart.nextStarted(settings, 5000);
        assertTrue(support.getDataString(), support.getDataString().startsWith(base() + "web/suport.html"));
        click(settings, R.id.tv_congifuration_text_settings);
        // This entry opens the system accessibility settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutShowsTheInfoPageOfThisVersion() throws Exception {
        AboutApplicationActivity about = openedFromSettings(R.id.tvAboutApp, AboutApplicationActivity.class);
        WebView page = about.findViewById(R.id.wv_about_application).findViewById(R.id.wv_embedded_webview);
        // The page URL is loaded asynchronously, so the test waits for it.
        waitFor("the about page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base() + "web/info.html"));
        // Fetches the loaded page over HTTP and checks it names this app version.
        assertTrue(get(url, null).contains("Versió 3.6.1"));
    }

    @Test
    public void legalShowsTheConditionsAndReopensTheConsentPreferences() throws Exception {
        LegalConditionsActivity legal = openedFromSettings(R.id.tvLegalConditions, LegalConditionsActivity.class);
        // Both the fragment and its view must exist before the text is read.
        waitFor("the legal text", () -> legal.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && legal.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        String text = AppStart.visibleText(legal);
        // The visible text includes the cookies page address.
        assertTrue(text, text.contains(base() + "web/cookies.html"));
        // The button of the conditions' page opens it.
        click(legal, R.id.top_legal_url_button);
        assertTrue(shadowOf(legal).getNextStartedActivity().getDataString().startsWith(base() + "web/avis-legal.html"));
        click(legal, R.id.top_legal_show_again_button);
        AlertDialog preferencesDialog = dialog();
        // Selects the list item at position 1 before confirming, which the last line checks as
        // vendor "565" being disabled.
        preferencesDialog.getListView().performItemClick(null, 1, 1);
        confirm(preferencesDialog);
        assertTrue(!app.consent.DidomiHelper.isVendorEnabled("565"));
    }

    @Test
    public void participateAfterLoginAttachesACameraPhoto() throws Exception {
        ActivityController<MainActivity> main = start();
        // A participation link of the home page.
        String link = firstLink(get(base() + "web/portada.html", null), "/continguts-usuari/");
        WebView homePage = main.get().findViewById(R.id.wv_home).findViewById(R.id.wv_embedded_webview);
        // Calls the page's client as a tap on the link would; without a session it asks the user
        // to log in.
        shadowOf(homePage).getWebViewClient().shouldOverrideUrlLoading(homePage, link);
        confirm(dialog());
        // Accepting the prompt leads to login with request code 100.
        signIn(main, 100);
        ParticipateFragment participate = shown(main.get(), ParticipateFragment.class);
        WebView page = participate.getView().findViewById(R.id.wv_participate).findViewById(R.id.wv_embedded_webview);
        // Waits until the participate page has loaded the same link.
        waitFor("the participate page", () -> link.equals(shadowOf(page).getLastLoadedUrl()));

        // An array holder lets the chooser callback hand its value back to the test.
        Uri[][] attached = {null};
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // The params ask for images with capture enabled, so the app offers the camera.
        chrome.onShowFileChooser(page, value -> attached[0] = value, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return true; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        ShadowActivity.IntentForResult chooser = shadowOf(main.get()).getNextStartedActivityForResult();
        // The camera capture intent is the first of the chooser's initial intents.
        Intent camera = ((Intent[]) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app chose this output file, and the test writes bytes into it as the camera would.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // OK with null data, so the file the app chose must be what it passes on.
        shadowOf(main.get()).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The page's callback received exactly that file's URI.
        assertEquals(Uri.fromFile(photo), attached[0][0]);
    }

    @Test
    public void perMesTardAfterLoginListsTheSavedItemsAndOpensOne() throws Exception {
        ActivityController<MainActivity> main = start();
        // Opening the list without a session asks for login, which signIn completes with request
        // code 103.
        main.get().onNavigationMenuItemClick(R.id.nav_per_mes_tard);
        confirm(dialog());
        signIn(main, 103);
        String token = preferences.getUser().getAccessToken();
        // Adds news 1001 over HTTP, with the access token as usuari_id.
        assertTrue(get(base() + "api/permestard/afegir?usuari_id=" + token + "&tipus=noticia&contingut_id=1001", null).contains("OK"));

        PerMesTardFragment later = shown(main.get(), PerMesTardFragment.class);
        WebView page = later.getView().findViewById(R.id.per_mes_tard__webview__main);
        waitFor("the list page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // The fetch sends the WebView's cookies for that URL, so the server serves the signed-in
        // user's list.
        String item = firstLink(get(url, CookieManager.getInstance().getCookie(url)), "/noticia/");
        assertTrue(item, item.endsWith("/noticia/1001/"));

        // Following the item's link from the page opens DetailActivity.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, item);
        Intent detail = AppStart.nextStarted(main.get(), 5000);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
