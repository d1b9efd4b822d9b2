/*
 * Drives the app's browse screens under Robolectric, starting each test from a main activity built
 * in setup. A test taps a view or calls a navigation handler, waits for lists to fill by pumping
 * the main looper, and checks which activity the tap started. The audio player service is bound to
 * its own binder before any activity exists, so a bind made during setup reaches a real service.
 * The static helpers are shared by every test: until polls with a deadline, row lays a list out
 * one row at a time to find a holder, and click combines the two before tapping.
 */
package cat.ccma.news.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cat.ccma.news.AppStart;
import cat.ccma.news.Jobs;
import cat.ccma.news.R;
import cat.ccma.news.view.fragment.MainFragment;
import cat.ccma.news.view.fragment.SectionFragment;
import cat.ccma.news.view.fragment.weather.WeatherFragment;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Search, sections, weather, the on-demand tabs and the show screens, each opened from the main
 * screen as the app opens it, against the content stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Main screen, built fresh by openMain before each test; every test navigates from it.
     */
    private MainActivity main;

    @After
    public void idleAfter() {
        // ButterKnife's click debounce is re-enabled by a post on the main looper; let it run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Order matters: the service binding is registered and Jobs.catalogue() is called before
     * MainActivity is set up, because setup already runs the activity's create and start.
     */
    @Before
    public void openMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MVPAudioMediaPlayerClientInterface.class);
        // Creates the real service and hands its onBind result to the shadow application, so a
        // bindService for that component is connected with this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MVPAudioMediaPlayerClientInterface.class),
                Robolectric.buildService(MVPAudioMediaPlayerClientInterface.class, intent).create().get().onBind(intent));
        Jobs.catalogue();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked at once.
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.getCallingIntent(app, false)).setup().get();
    }

    /** Runs the main looper until the condition holds, at most 15 s. */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, because background work needs real time to finish; each
        // turn idles the looper and then sleeps 20 ms. For example, a list filled after 300 ms is
        // seen after about 15 turns.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Takes the next start made by `from`, waiting up to 5000 ms, asserts that it targets `type`,
     * and builds that activity from the same intent as the system would. When nothing was started,
     * it fails with the starting screen's class name.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent next = AppStart.nextStarted(from, 5000);
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the list's row that shows the text (or the view with the id inside it), laid out first. */
    static void click(RecyclerView list, String text, int id) throws InterruptedException {
        try {
            until("a row with " + text, () -> row(list, text) != null);
        } catch (AssertionError e) {
            // On timeout the message adds the adapter's item count and every text in the list, so
            // a failing run shows which rows were present.
            throw new AssertionError(e.getMessage() + " in " + list.getAdapter().getItemCount() + ":\n" + texts(list));
        }
        // The row is looked up again because the condition does not keep it; row() scrolls and
        // lays the list out on each call.
        View row = row(list, text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For each position the list is scrolled there, then measured and laid out at a fixed
     * 1080×1920, and only then asked for its holder; positions that layout did not bind have no
     * holder. Returns the first row whose joined texts contain the text as a substring, or null if
     * no row matches.
     */
    static View row(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && texts(holder.itemView).contains(text)) return holder.itemView;
        }
        return null;
    }

    /**
     * Joins the text of every TextView under the view, depth first, each followed by a newline.
     * Other leaf views add nothing, and a TextView's subclasses, such as EditText and Button,
     * count as one text.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /**
     * getView() is null until the fragment has created its view, so this is called only after the
     * fragment is shown.
     */
    static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void searchPagesOpensADetailAndPlaysAnAudio() throws Exception {
        // The search icon starts SearchActivity. A query is first sent with the field still empty.
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = open(main, SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search_text);
        RecyclerView list = search.findViewById(R.id.recycler_view);

        // Idling before reading the count lets any request posted by the empty search run, so the
        // zero count is final.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("an empty query asks nothing", 0, list.getAdapter().getItemCount());

        field.setText("e");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("first page", () -> list.getAdapter().getItemCount() > 0);
        int first = list.getAdapter().getItemCount();
        // Laying the list out and scrolling to its last row lets it ask for the next page; the
        // wait then needs the count to grow past the first page.
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(first - 1);
        until("next page", () -> list.getAdapter().getItemCount() > first);
        assertEquals("page 2 continues page 1", 23 + 1, list.getAdapter().getItemCount()); // one ad row on page 1

        // Tapping a row's image plays the audio inline instead of opening a detail, and the player
        // bar's title must match the row.
        click(list, "Matins, de 8 a 9", R.id.iv_relateditem_image);
        TextView playing = search.findViewById(R.id.player_title);
        until("the audio player", () -> playing != null && playing.isShown());
        assertEquals("Matins, de 8 a 9", playing.getText().toString());

        // A tap on the whole row of a news item starts DetailActivity instead.
        click(list, "El Parlament aprova el pressupost", 0);
        Intent detail = AppStart.nextStarted(search, 5000);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void sectionListsItsNewsAndOpensADetail() throws Exception {
        // Calls the drawer's handler directly with the politics id and its title. Idling lets the
        // fragment transaction commit before the container is read.
        main.onNavigationMenuItemClick(R.id.nav_news_politics, "Política");
        shadowOf(Looper.getMainLooper()).idle();
        SectionFragment section = (SectionFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        click(list(section, R.id.recycler_view), "El Parlament aprova el pressupost", 0);
        assertEquals(DetailActivity.class.getName(), AppStart.nextStarted(main, 5000).getComponent().getClassName());
    }

    @Test
    public void weatherShowsItsNews() throws Exception {
        // The weather entry takes an empty title. Its news list is reached through the
        // bt_weather_news button.
        main.onNavigationMenuItemClick(R.id.nav_weather, "");
        shadowOf(Looper.getMainLooper()).idle();
        WeatherFragment weather = (WeatherFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        weather.getView().findViewById(R.id.bt_weather_news).performClick();
        click(list(weather, R.id.rv_weather_news), "Arriba un episodi de pluja i vent", 0);
        assertEquals(DetailActivity.class.getName(), AppStart.nextStarted(main, 5000).getComponent().getClassName());
    }

    @Test
    public void onDemandTabsListAndOpenDetailShowAndAudio() throws Exception {
        // The on-demand screen's ViewPager holds one list per tab.
        main.onNavigationMenuItemClick(R.id.nav_on_demand, "");
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        ViewPager tabs = home.getView().findViewById(R.id.vpOnDemand);
        until("on demand tab", () -> tabs != null && tabs.isShown());
        // One row per tab, in tab order, paired by index with the activity its tap must start.
        // row() matches substrings, so a short name also matches any row whose texts contain it,
        // and the first matching row in the tab is tapped.
        String[] rows = {"Què canvia amb el nou calendari escolar", "Informatiu del vespre, edició completa", "Informatiu del vespre",
                "Matins, de 8 a 9", "Matins"};
        for (int tab = 0; tab < rows.length; tab++) {
            // setCurrentItem without smooth scrolling, followed by an idle, makes the tab's page
            // current at once.
            tabs.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab);
            click(list(shown, R.id.recycler_view), rows[tab], 0);
            Intent next = AppStart.nextStarted(main, 5000);
            assertNotNull(rows[tab], next);
            assertEquals(rows[tab], new Class<?>[] {DetailActivity.class, DetailActivity.class, ShowTvActivity.class, DetailActivity.class,
                    ShowRadioActivity.class}[tab].getName(), next.getComponent().getClassName());
        }
        // Back on tab 3, the play control of the programme row starts audio in the main screen's
        // player bar instead of opening a detail.
        click(list(((FragmentPagerAdapter) tabs.getAdapter()).getItem(3), R.id.recycler_view), "Matins, de 8 a 9", R.id.ly_audiovideoitem_play);
        TextView playing = main.findViewById(R.id.player_title);
        until("the audio player", () -> playing != null && playing.isShown());
    }

    @Test
    public void tvShowHeaderInfoListsMoreAndShare() throws Exception {
        // Built directly from its calling intent for show 501, without going through the main
        // screen.
        ShowTvActivity show = Robolectric.buildActivity(ShowTvActivity.class, ShowTvActivity.getCallingIntent(main, "501")).setup().get();
        RecyclerView list = show.findViewById(R.id.rv_show_list);
        until("the show's header", () -> row(list, "Informatiu del vespre") != null);
        // The short list's end is on screen, so the next page of full programs is asked at once; the
        // stand-in has one page: the header, two programs and the ad row stay, none repeated.
        View more = show.findViewById(R.id.pb_loadmore);
        // pb_loadmore turns GONE once the page request ends; only then is the row count final.
        until("load more", () -> more.getVisibility() == View.GONE);
        assertEquals(4, list.getAdapter().getItemCount());
        // The info menu item must open a dialog, which is dismissed so that the later list taps
        // reach the list.
        shadowOf(show).clickMenuItem(R.id.menu_item_info);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(list, "Informatiu del vespre, edició completa", 0);
        assertEquals(DetailActivity.class.getName(), AppStart.nextStarted(show, 5000).getComponent().getClassName());
        // After bt_show_clips the same list must show the clips, so the next tap looks for a clip
        // row in it.
        show.findViewById(R.id.bt_show_clips).performClick();
        click(list, "Així ha anat la votació del pressupost", 0);
        assertEquals(DetailActivity.class.getName(), AppStart.nextStarted(show, 5000).getComponent().getClassName());


        // Share wraps its text in a chooser intent. The inner EXTRA_INTENT carries the text, which
        // must contain the show's name in link form.
        shadowOf(show).clickMenuItem(R.id.menu_item_share);
        Intent share = AppStart.nextStarted(show, 5000);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("informatiu-del-vespre"));
    }

    @Test
    public void radioShowHeaderAndEpisodes() throws Exception {
        // Radio show 511 is built from its calling intent. click already waits for the episode
        // row, so no separate wait is needed.
        ShowRadioActivity show = Robolectric.buildActivity(ShowRadioActivity.class, ShowRadioActivity.getCallingIntent(main, "511")).setup().get();
        RecyclerView list = show.findViewById(R.id.rv_show_list);
        click(list, "Matins, de 9 a 10", 0);
        assertEquals(DetailActivity.class.getName(), AppStart.nextStarted(show, 5000).getComponent().getClassName());
    }
}
