/*
 * Robolectric tests build the home activity from the "HomeView" view definition and check what
 * four of its controls do: the special banner, the radio button, the last navigation-bar child and
 * the bottom bar. Tres24Server.start runs once for the class. Before each test the config is
 * fetched again and a fresh home is built, so no test sees another's started activities. Anything
 * loaded in the background is awaited with Tres24Server.waitFor, which idles the main looper
 * between polls of up to 200 tries, 50 ms apart.
 */
package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24HomeViewActivity;
import com.vallanor.activity.Tres24MediaViewActivity;
import com.vallanor.activity.Tres24SpecialViewActivity;
import com.vallanor.activity.Tres24VerticalTableView;
import com.vallanor.utils.MVPPlayerHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The home view's special banner opens the special's feed, its radio button plays the live radio and
 * its TV button opens the live video, and its bottom bar opens a tab's screen under that screen's own title.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24HomeTest {

	/**
	 * The home under test, rebuilt by openHome before every test.
	 */
	private Tres24HomeViewActivity home;

	/**
	 * Tres24Server.start returns at once if its process already exists, so every test class can
	 * call it and they share one server.
	 */
	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	@Before
	public void openHome() throws Exception {
		// The config is fetched first, as the splash would, because these tests open the home
		// directly instead of going through the splash.
		Tres24Server.loadConfig(RuntimeEnvironment.getApplication());
		// The view definition returned for "HomeView" is the intent the activity is built with;
		// setup takes it through create, start and resume.
		home = Robolectric.buildActivity(Tres24HomeViewActivity.class, LIViewManager.getView(RuntimeEnvironment.getApplication(), "HomeView")).setup().get();
	}

	@Test
	public void specialBannerOpensSpecialFeed() throws Exception {
		final View banner = home.findViewById(com.vallanor.R.id.trescat24_special_thumbnail);
		// The click only counts once the banner's container has become visible after the
		// background load; if that never happens, waitFor throws an AssertionError after about ten
		// seconds.
		Tres24Server.waitFor(() -> ((View) banner.getParent()).getVisibility() == View.VISIBLE);
		banner.performClick();
		// The click only records the intent; the special activity is then built by hand from it.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Tres24SpecialViewActivity.class.getName(), intent.getComponent().getClassName());
		final Tres24SpecialViewActivity special = Robolectric.buildActivity(Tres24SpecialViewActivity.class, intent).setup().get();
		// The special's feed from the server holds two items, so the test waits until the adapter
		// has both before reading the first title.
		Tres24Server.waitFor(() -> special.getAdapter().getListItemArray().length == 2);
		LIListItem[] items = special.getAdapter().getListItemArray();
		assertEquals("Resultats de les eleccions", items[0].getTitle());
	}

	@Test
	public void radioButtonPlaysLiveRadio() throws Exception {
		// Robolectric's media player plays only the sources it is told of: the live radio stream.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Tres24Server.base + "/directe/radio"), new ShadowMediaPlayer.MediaInfo(0, 0));
		ImageButton radio = home.findViewById(com.vallanor.R.id.pausa_play_background);
		radio.performClick();
		// Idling the main looper runs whatever the click posted there, before the player state and
		// button image are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MVPPlayerHelper.getInstance().isRadioOn());
		// getCreatedFromResId names the resource the button's current drawable came from, so this
		// checks the button switched to the "on" image.
		assertEquals(com.vallanor.R.drawable.bt_radio_on, shadowOf(radio.getDrawable()).getCreatedFromResId());
		// A second click turns the radio off, and here the state is checked without idling the
		// looper.
		radio.performClick();
		assertFalse(MVPPlayerHelper.getInstance().isRadioOn());
	}

	@Test
	public void tvButtonOpensLiveVideo() throws Exception {
		RelativeLayout bar = home.findViewById(com.vallanor.R.id.navigation_bar);
		// The TV button is taken as the navigation bar's last child.
		bar.getChildAt(bar.getChildCount() - 1).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Tres24MediaViewActivity.class.getName(), intent.getComponent().getClassName());
		// The view definition travels in the intent under this key; its source is passed as the
		// failure message so a wrong URL shows up in the report.
		LIViewDefinition view = (LIViewDefinition) intent.getSerializableExtra(".model.config.LIViewDefinition");
		assertTrue(view.getSource(), view.getSource().endsWith("/directe/tv"));
	}

	@Test
	public void bottomBarOpensTabUnderItsOwnTitle() throws Exception {
		// The bottom bar is taken as the root layout's last child, and the tab clicked is that
		// bar's child at index 1.
		ViewGroup root = (ViewGroup) home.getRootLayout();
		((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(1).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The tab's screen is built from the started intent, and its title view must read
		// "SECCIONS", the tab's own title.
		assertEquals("SECCIONS", Robolectric.buildActivity(Tres24VerticalTableView.class, intent).setup().get().getTitleViewText());
	}
}
