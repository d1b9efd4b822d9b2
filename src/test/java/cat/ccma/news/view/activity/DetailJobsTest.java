/*
 * Checks the detail screens by opening them as a list screen would: a plain Activity asks a
 * Navigator for gotoDetail, and the intent that call started is used to build DetailActivity.
 * Setup binds the audio service, starts the content server through AppStart and reads the API
 * catalogue once with a blocking call. Tests wait with until, which moves the main looper's clock
 * forward in 10 ms steps so that delayed posts and background results are delivered. They then
 * inspect pager pages, toolbar menu items, WebViews and started intents. The per-més-tard test
 * also signs in through LoginUseCase and queries the server directly to confirm what was saved.
 */
package cat.ccma.news.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cat.ccma.news.AppStart;
import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.internal.di.component.ApplicationComponent;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.view.adapter.DetailPagerAdapter;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import es.braratra.ccmaplayer.CCMAPlayerFS;
import playlist.PlaylistController;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;

/** The detail jobs, each opened as the app opens it: Navigator.gotoDetail with the stand-in's items. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    /**
     * Dependency graph of the running application; tests take executors, repositories and
     * preferences from it.
     */
    private ApplicationComponent app;
    /**
     * Read once in start(), then passed to initCCMAPlayer.
     */
    private ApiCatalogue catalogue;
    /**
     * A bare activity used as the screen that starts each detail; the intent it was asked to start
     * is read back from its shadow.
     */
    private Activity list;

    @After
    public void idleAfter() {
        // ButterKnife's click debounce is re-enabled by a post on the main looper; let it run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Order matters: the service binding comes before any activity is built, and the server is
     * started before the catalogue is fetched from it.
     */
    @Before
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent service = new Intent(application, MVPAudioMediaPlayerClientInterface.class);
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, MVPAudioMediaPlayerClientInterface.class),
                Robolectric.buildService(MVPAudioMediaPlayerClientInterface.class, service).create().get().onBind(service));
        AppStart.startServer();
        app = ((NewsApplication) application).getApplicationComponent();
        // toBlocking().first() waits on the observable for its first catalogue and fails the setup
        // if the observable ends empty or with an error.
        catalogue = app.apiCatalogueRepository().getApiCatalogue().toBlocking().first(); // as the splash does
        list = Robolectric.buildActivity(Activity.class).setup().get(); // the list screen that opens a detail
    }

    private Navigator navigator() {
        return new Navigator(app.preferencesUtil(), app.adobeSiteCatalystHelper());
    }

    /**
     * Index 0 makes the first id the page shown first. The ids and typologies lists are parallel,
     * with one typology per id.
     */
    private DetailActivity open(String[] ids, String[] typologies) throws Exception {
        navigator().gotoDetail(list, new ArrayList<>(Arrays.asList(ids)), new ArrayList<>(Arrays.asList(typologies)), 0,
                ViewIncomingType.DEFAULT, null, null);
        return show(DetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Scrolls the list to its end; a list not laid out yet takes the scroll on a later turn. */
    private static boolean scrolled(RecyclerView list) {
        // Always returns true so it can sit inside an until condition, where the scroll is
        // repeated on every turn until the awaited text appears.
        list.scrollBy(0, 10000);
        return true;
    }

    /** Runs the main looper, its clock and the app's threads until the condition holds (10 s at most). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Unlike a plain idle, idleFor moves the looper's clock forward 10 ms on each turn, so
        // messages posted with a delay also run; the real sleep gives background threads time to
        // finish.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(DetailActivity detail, int index) {
        // Pages come from DetailPagerAdapter.getItem by index, with 0 being the item opened first.
        ViewPager pager = detail.findViewById(R.id.vpMainNewsDetail);
        return (T) ((DetailPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** A tap; the looper then runs, as on a device, so that the click handlers take taps again. */
    private static void click(View view) {
        // performClick returns true only when the view has a click listener, so a view that
        // ignores taps fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Menu items are reached through the Toolbar's own menu. The item must exist before its action
     * runs with flags 0.
     */
    private static void menu(DetailActivity detail, int id) {
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(id));
        menu.performIdentifierAction(id, 0);
    }

    @Test
    public void newsDetailShowsHeaderBodyAndOpensRelatedNews() throws Exception {
        DetailActivity detail = open(new String[]{"1002", "1005"}, new String[]{"NOT_NOTICIA", "NOT_NOTICIA"});
        WebView body = page(detail, 0).getView().findViewById(R.id.wv_embedded_webview);
        // The body is a WebView that loads the article page; the wait lasts until it has loaded a
        // URL.
        until(() -> shadowOf(body).getLastLoadedUrl() != null);
        View news = page(detail, 0).getView();
        assertTrue(news.findViewById(R.id.ivNewsDetailHeader).isShown());
        assertEquals("Més places de lloguer social a la ciutat", text(news, R.id.tvNewsDetailHeaderDesc));
        String url = shadowOf(body).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/web/noticia/1002.html"));

        // The body page lists the related news; a tap on one opens its detail.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The loaded page is fetched again from its URL, and the first link after the related-news
        // heading is taken.
        Matcher related = Pattern.compile("relacionades</h2><ul><li><a href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, related.find());
        // The WebViewClient must claim that link by returning true and start a new DetailActivity
        // for it, instead of loading it in place.
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, related.group(1)));
        DetailActivity relatedDetail = show(DetailActivity.class, shadowOf(detail).getNextStartedActivity());
        until(() -> AppStart.visibleText(relatedDetail).contains("Les escoles estrenen un nou calendari"));
    }

    @Test
    public void swipingToTheNextNewsThenSharingSharesThatNews() throws Exception {
        DetailActivity detail = open(new String[]{"1002", "1005"}, new String[]{"NOT_NOTICIA", "NOT_NOTICIA"});
        // Waits until the second page has its view and headline, so that both pages exist before
        // the drag.
        until(() -> page(detail, 1).getView() != null
                && text(page(detail, 1).getView(), R.id.tvNewsDetailHeaderDesc).equals("L'atur baixa per tercer mes consecutiu"));
        ViewPager pager = detail.findViewById(R.id.vpMainNewsDetail);
        // A fake drag to the left of 70% of the pager's width goes past the paging threshold, so
        // the pager settles on page 1. computeScroll is called on each turn to advance that
        // settling scroll.
        assertTrue(pager.beginFakeDrag());
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        until(() -> {
            pager.computeScroll();
            // The user-visible hint shows that the second page's fragment was told it is on
            // screen. Sharing must then give that item's headline and link.
            return pager.getCurrentItem() == 1 && page(detail, 1).getUserVisibleHint();
        });
        menu(detail, R.id.action_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("L'atur baixa per tercer mes consecutiu\n") && shared.endsWith("/noticia/1005/"));
    }

    @Test
    public void audioDetailShowsItsClipsByTabAndLoadsMore() throws Exception {
        // An audio item shows its clips in a RecyclerView, grouped under tab headers.
        DetailActivity detail = open(new String[]{"3001"}, new String[]{"WCR_AUDIO_MM"});
        RecyclerView clips = page(detail, 0).getView().findViewById(R.id.rv_media_item_details);
        // The first wait needs more than 3 rows. The second scrolls to the end on each turn until
        // a clip that is only reached that way shows.
        until(() -> clips.getAdapter().getItemCount() > 3);
        until(() -> scrolled(clips) && AppStart.visibleText(detail).contains("Matins, de 9 a 10"));
        String text = AppStart.visibleText(detail);
        assertTrue(text, text.contains("Matins, de 8 a 9") && text.contains("Hora a hora") && text.contains("Millors moments"));

        // The tab header is found inside the list. After the tap, the second tab's clip must show
        // and the first tab's later clip must be gone.
        click(clips.findViewById(R.id.tv_header_second_tab));
        until(() -> AppStart.visibleText(detail).contains("Millor moment: l'entrevista del dia"));
        assertFalse(AppStart.visibleText(detail).contains("Matins, de 9 a 10"));
    }

    @Test
    public void headerImageOpensTheImageViewer() throws Exception {
        DetailActivity detail = open(new String[]{"1002"}, new String[]{"NOT_NOTICIA"});
        until(() -> page(detail, 0).getView().findViewById(R.id.ivNewsDetailHeader).isShown());
        click(page(detail, 0).getView().findViewById(R.id.ivNewsDetailHeader));
        ImageViewerActivity viewer = show(ImageViewerActivity.class, shadowOf(detail).getNextStartedActivity());
        ViewPager images = viewer.findViewById(R.id.vpImageViewer);
        // A news item with one header image gives a viewer pager with exactly one page; the wait
        // needs that page's image to have loaded.
        assertEquals(1, images.getAdapter().getCount());
        until(() -> ((ImageView) images.getChildAt(0)).getDrawable() != null);
        click(viewer.findViewById(R.id.ivCloseImageViewer));
        // The close button finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void perMesTardAsksToLogInThenAddsAndRemoves() throws Exception {
        DetailActivity detail = open(new String[]{"1002"}, new String[]{"NOT_NOTICIA"});
        until(() -> page(detail, 0).getView().findViewById(R.id.ivNewsDetailHeader).isShown());
        // With no user signed in, the menu action opens a confirm dialog, and its positive button
        // leads to LoginActivity.
        menu(detail, R.id.action_per_mes_tard);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it polled, because getNextStartedActivity
        // removes that intent from the queue.
        until(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        Intent login = next[0];
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The user signs in; back on the detail, it reloads and asks the stand-in for the item's state.
        boolean[] signedIn = {false};
        // Signs in directly through the use case; only the login screen's intent is checked. until
        // waits on the flag because the use case runs on the thread executor and reports back
        // through the post-execution thread.
        new LoginUseCase(app.threadExecutor(), app.postExecutionThread(), app.apiCatalogueRepository(), app.userRepository())
                .execute("usuari@example.com", "contrasenya", null, new DefaultSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        signedIn[0] = true;
                    }
                });
        until(() -> signedIn[0]);
        // Delivers RESULT_OK for the login intent to the detail, as returning from the login
        // screen would.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        String add = detail.getString(R.string.accessibility_per_mes_tard_toast_message);
        String remove = detail.getString(R.string.accessibility_per_mes_tard_removed_toast_message);
        // The menu item's content description shows the state: it reads the add text while the
        // item is not saved and the removed text once it is saved.
        until(() -> add.equals(perMesTard(detail)));
        menu(detail, R.id.action_per_mes_tard);
        until(() -> remove.equals(perMesTard(detail)));
        // Each toggle is checked on the server as well, not only in the menu.
        assertTrue(savedOnTheStandIn("1002"));
        menu(detail, R.id.action_per_mes_tard);
        until(() -> add.equals(perMesTard(detail)));
        assertFalse(savedOnTheStandIn("1002"));
    }

    private boolean savedOnTheStandIn(String id) throws Exception {
        // Builds the query URL from the catalogue URL property by replacing its "/conf/" segment
        // with the per-més-tard query path, then appends the item id and the signed-in user's
        // access token, which exists only after the sign-in above.
        URL url = new URL(System.getProperty("news.catalogue.url").replace("/conf/", "/api/permestard/consulta?tipus=noticia&contingut_id=")
                + id + "&usuari_id=" + app.preferencesUtil().getUser().getAccessToken());
        // Reads the whole reply as text and looks for the flag with its exact spacing.
        return new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"te_el_contingut\": true");
    }

    private static String perMesTard(DetailActivity detail) {
        CharSequence description = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_per_mes_tard).getContentDescription();
        // Returns null when no description is set, so until keeps waiting instead of throwing.
        return description == null ? null : description.toString();
    }

    @Test
    public void newsVideoPlaysInlineAndGoesFullScreen() throws Exception {
        // Item 1001 has a video header whose embedded player must load player.html for media 2001.
        DetailActivity detail = open(new String[]{"1001"}, new String[]{"NOT_NOTICIA"});
        View[] player = new View[1];
        // The array keeps the header view found inside the condition, so the WebView is read from
        // that same view after the wait.
        until(() -> (player[0] = page(detail, 0).getView().findViewById(R.id.headerVideoDetail)).isShown()
                && shadowOf((WebView) player[0].findViewById(R.id.player_web_view)).getLastLoadedUrl() != null);
        WebView web = player[0].findViewById(R.id.player_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/web/player.html?id=2001&"));
        assertNotNull(shadowOf(web).getJavascriptInterface("appCCMAStorage"));

        // The player page asks for full screen, then for the embed again.
        PlaylistController page = (PlaylistController) shadowOf(web).getJavascriptInterface("tvcMobileApp");
        // The object that the page calls as tvcMobileApp is a PlaylistController, and calling its
        // methods here does what the page's script would do. Full screen must hide the action bar,
        // and embed must show it again.
        page.toggleFullScreen();
        until(() -> !detail.getSupportActionBar().isShowing());
        page.toggleEmbed();
        until(() -> detail.getSupportActionBar().isShowing());
    }

    @Test
    public void mediaWithoutAnEmbedPlaysInTheFullScreenPlayer() throws Exception {
        // initCCMAPlayer is called for media 2001, and the wait is for the full-screen player
        // activity that it starts from the list screen.
        navigator().initCCMAPlayer(list, catalogue, "-", "2001", null, null, null, null);
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        // resolveActivity finds the activity only if the manifest declares it, and a real start
        // would need that.
        assertNotNull("declared in the manifest", list.getPackageManager().resolveActivity(next[0], 0));
        CCMAPlayerFS fullScreen = show(CCMAPlayerFS.class, next[0]);
        WebView web = fullScreen.findViewById(R.id.player_web_view);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The full-screen page must be loaded for that media with autoplay on.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("id=2001&autoplay=true"));
    }
}
