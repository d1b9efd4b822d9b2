/*
 * Tests open screens directly from named view definitions and check four of them: the camera list
 * and its favourites, the weather segments, the info text and an HTML page. The @Before method
 * fetches the config before every test. open builds and resumes an activity from a view name, and
 * titles reduces a list to the titles of its LIListItem entries.
 */
package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.manager.LIFavoriteManager;
import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24FeedCameraItemViewActivity;
import com.vallanor.activity.Tres24FeedCamerasFavViewActivity;
import com.vallanor.activity.Tres24FeedCamerasViewActivity;
import com.vallanor.activity.Tres24FeedWeatherItemViewActivity;
import com.vallanor.activity.Tres24ForecastHTMLViewActivity;
import com.vallanor.activity.Tres24HTMLViewActivity;
import com.vallanor.activity.Tres24InfoViewActivity;
import com.vallanor.activity.Tres24VerticalTableView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Screens reached from the bottom bar's menus: cameras and their favourites, the segmented weather
 * screen, and an HTML page whose iam:// link opens a view.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24ScreensTest {

	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	@Before
	public void config() throws Exception {
		Tres24Server.loadConfig(RuntimeEnvironment.getApplication());
	}

	/**
	 * The view definition for the name is the intent the activity is built with; setup takes it to
	 * resumed.
	 */
	private static <T extends Activity> T open(Class<T> type, String view) {
		return Robolectric.buildActivity(type, LIViewManager.getView(RuntimeEnvironment.getApplication(), view)).setup().get();
	}

	/**
	 * Adapter items that aren't LIListItem are skipped, so the count covers only real entries and
	 * not any other rows the adapter returns.
	 */
	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof LIListItem) titles.add(((LIListItem) item).getTitle());
		}
		return titles;
	}

	@Test
	public void cameraAddedToFavouritesIsListedThere() throws Exception {
		final Tres24FeedCamerasViewActivity cameras = open(Tres24FeedCamerasViewActivity.class, "Tres24FeedCamerasView");
		// The wait is on three camera titles, since the list fills in the background.
		Tres24Server.waitFor(() -> titles(cameras.getListView()).size() == 3);
		ListView list = cameras.getListView();
		int position = list.getHeaderViewsCount() + 1;
		// The camera is captured before the click so that the favourites check can look for it
		// later.
		final LIFeedItem camera = (LIFeedItem) list.getAdapter().getItem(position);
		list.performItemClick(null, position, position);
		Intent itemIntent = shadowOf(cameras).getNextStartedActivity();
		final Tres24FeedCameraItemViewActivity item = Robolectric.buildActivity(Tres24FeedCameraItemViewActivity.class, itemIntent).setup().get();

		// The menu choice is simulated by hand: a RoboMenuItem with id 20 and the add_fav title
		// goes straight to onOptionsItemSelected.
		RoboMenuItem add = new RoboMenuItem(20);
		add.setTitle(item.getString(com.dormedor.aam.R.string.add_fav));
		item.onOptionsItemSelected(add);
		// Saving the favourite may finish later, so the test polls existsFavoriteFeedItem under
		// the "cameres" key.
		Tres24Server.waitFor(() -> LIFavoriteManager.existsFavoriteFeedItem(item, camera, "cameres"));

		final Tres24FeedCamerasFavViewActivity favourites = open(Tres24FeedCamerasFavViewActivity.class, "Tres24FeedCamerasFavView");
		Tres24Server.waitFor(() -> titles(favourites.getListView()).contains(camera.getTitle()));
		// After the wait, the favourites list must hold exactly one entry, the camera just added.
		assertEquals(1, titles(favourites.getListView()).size());
	}

	@Test
	public void weatherShowsItsSegments() throws Exception {
		Tres24FeedWeatherItemViewActivity weather = open(Tres24FeedWeatherItemViewActivity.class, "WeatherView");
		// Robolectric's TabHost keeps its tabs as specs (no indicator views).
		TabHost.TabSpec forecast = shadowOf(weather.getTabHost()).getSpecByTag("li_segment_1");
		// The first segment is labelled "Previsió" and its content intent starts the forecast HTML
		// screen.
		assertEquals("Previsió", shadowOf(forecast).getIndicatorLabel());
		assertEquals(Tres24ForecastHTMLViewActivity.class.getName(), shadowOf(forecast).getContentAsIntent().getComponent().getClassName());
		// For the second segment only its existence is checked.
		assertNotNull(shadowOf(weather.getTabHost()).getSpecByTag("li_segment_2"));
	}

	@Test
	public void infoShowsConditionsWithVersion() {
		Tres24InfoViewActivity info = open(Tres24InfoViewActivity.class, "InfoView");
		String text = ((TextView) info.findViewById(com.vallanor.R.id.textViewConditionalTerms)).getText().toString();
		// The conditions text is the failure message, so a missing "versió 1.0" shows the text
		// that was there instead.
		assertTrue(text, text.contains("versió 1.0"));
	}

	@Test
	public void htmlPageLinkOpensView() throws Exception {
		final Tres24HTMLViewActivity page = open(Tres24HTMLViewActivity.class, "OtherAppsView");
		// A one-element array lets the lambda keep the WebView it finds.
		final WebView[] web = new WebView[1];
		Tres24Server.waitFor(() -> {
			// The WebView is looked up again on each poll, since it may not exist yet when the
			// page is opened.
			web[0] = page.findViewById(com.vallanor.R.id.web_view);
			return web[0] != null && shadowOf(web[0]).getLastLoadedUrl() != null;
		});
		assertEquals(Tres24Server.base + "/pages/altres.html", shadowOf(web[0]).getLastLoadedUrl());
		assertTrue(shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], "iam://view?name=SeccionsView&title=Seccions"));
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(Tres24VerticalTableView.class.getName(), next.getComponent().getClassName());
		// The intent must carry extras; the view it opens is passed through them.
		assertFalse(next.getExtras().isEmpty());
	}
}
