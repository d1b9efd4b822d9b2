/*
 * Each test runs the app's own screens under Robolectric against the local Tres24Server. It builds
 * one activity, clicks a row by its title, and then builds the next activity from the intent the
 * previous screen started, so the extras the app passes are kept. Content loads asynchronously, so
 * results are polled with Tres24Server.waitFor until a condition holds rather than read at once.
 * The titles and click helpers read only LIListItem rows from the list adapter. The menuItem
 * helper rebuilds a screen's options menu so that titles reflect the current state.
 */
package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ListView;

import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24FavoritesViewActivity;
import com.vallanor.activity.Tres24FeedSectionViewActivity;
import com.vallanor.activity.Tres24NewsFeedItemContentViewActivity;
import com.vallanor.activity.Tres24VerticalTableView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The sections menu opens a section's news feed ($SECCIO$ of the config URL), and a news item opens
 * its detail rendered from the HTML template, whose menu shares it and adds it to Preferits.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24FeedTest {

	/**
	 * The server starts once for the whole class, before any test builds a screen; each test still
	 * reloads the config through openSection.
	 */
	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	/**
	 * Rows that are not LIListItem, such as headers, are skipped, so an index in this list can
	 * differ from the adapter position of the same row.
	 */
	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof LIListItem) titles.add(((LIListItem) item).getTitle());
		}
		return titles;
	}

	/**
	 * Clicks the first row whose title matches exactly, at its adapter position, which fires the
	 * list's item-click listener so the screen starts its next activity; if nothing matches, the
	 * error lists the titles that were seen.
	 */
	private static void click(ListView list, String title) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof LIListItem && title.equals(((LIListItem) item).getTitle())) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(title + " not in " + titles(list));
	}

	/** The screen's options menu as it builds it, and the item with the given id there. */
	private static MenuItem menuItem(Activity screen, int id) {
		// A fresh menu is built on every call, so a title read from it shows the item's state now,
		// for example after a favourite was added.
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onPrepareOptionsMenu(menu);
		assertNotNull("menu item " + id, menu.findItem(id));
		return menu.findItem(id);
	}

	/**
	 * getNextStartedActivity takes the next intent the list screen started; it must name the news
	 * detail, which is then built with that same intent.
	 */
	private static Tres24NewsFeedItemContentViewActivity openItem(Activity list) {
		Intent itemIntent = shadowOf(list).getNextStartedActivity();
		assertEquals(Tres24NewsFeedItemContentViewActivity.class.getName(), itemIntent.getComponent().getClassName());
		return Robolectric.buildActivity(Tres24NewsFeedItemContentViewActivity.class, itemIntent).setup().get();
	}

	/**
	 * Follows the user's path: open the SeccionsView menu, click the section title, then build the
	 * feed activity that click started. It returns only once the feed's download has put at least
	 * one title in the list.
	 */
	private Tres24FeedSectionViewActivity openSection(String section) throws Exception {
		Tres24Server.loadConfig(RuntimeEnvironment.getApplication());
		Intent menuIntent = LIViewManager.getView(RuntimeEnvironment.getApplication(), "SeccionsView");
		Tres24VerticalTableView menu = Robolectric.buildActivity(Tres24VerticalTableView.class, menuIntent).setup().get();
		click((ListView) menu.findViewById(android.R.id.list), section);
		Intent sectionIntent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Tres24FeedSectionViewActivity.class.getName(), sectionIntent.getComponent().getClassName());
		final Tres24FeedSectionViewActivity feed = Robolectric.buildActivity(Tres24FeedSectionViewActivity.class, sectionIntent).setup().get();
		Tres24Server.waitFor(() -> !titles(feed.getListView()).isEmpty());
		return feed;
	}

	@Test
	public void sectionListsItsOwnNews() throws Exception {
		// Exactly these two Economia items are expected, in this order, because the whole list is
		// compared as a string.
		List<String> titles = titles(openSection("Economia").getListView());
		assertEquals("[El Govern aprova el pressupost del 2014, La borsa tanca la setmana en positiu]", titles.toString());
	}

	@Test
	public void newsItemShowsItsDetailAndShares() throws Exception {
		Tres24FeedSectionViewActivity feed = openSection("Esports");
		click(feed.getListView(), "El Barça guanya el derbi");
		final Tres24NewsFeedItemContentViewActivity item = openItem(feed);
		final WebView[] web = new WebView[1];
		// The web view is looked up inside the wait because it may exist only after the detail has
		// loaded. The wait ends once HTML has been passed to loadDataWithBaseURL.
		Tres24Server.waitFor(() -> {
			web[0] = item.findViewById(com.vallanor.R.id.web_view);
			return web[0] != null && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null;
		});
		String html = shadowOf(web[0]).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("El Barça guanya el derbi. Text complet de la notícia."));
		assertTrue(html, html.contains("Redacció"));

		// Selecting menu item 15 is expected to start a chooser; since that happens after a wait,
		// the started activity is polled.
		item.onOptionsItemSelected(menuItem(item, 15));
		final Intent[] chooser = new Intent[1];
		Tres24Server.waitFor(() -> (chooser[0] = shadowOf(item).getNextStartedActivity()) != null);
		// A chooser carries the actual send intent in its EXTRA_INTENT extra.
		Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		// The expected text is the title, two spaces, the item's link on the test server, then "
		// via 3/24". startsWith allows more text after it.
		assertTrue(text, text.startsWith("El Barça guanya el derbi  " + Tres24Server.base + "/noticia/n5 via 3/24"));
	}

	@Test
	public void newsAddedToFavouritesIsListedInPreferitsAndRemovedThere() throws Exception {
		Tres24FeedSectionViewActivity feed = openSection("Esports");
		click(feed.getListView(), "El Barça guanya el derbi");
		final Tres24NewsFeedItemContentViewActivity item = openItem(feed);
		// This is the title the favourite entry should show once the news is saved. Waiting for it
		// confirms the add finished before Preferits is opened.
		final String remove = item.getString(com.dormedor.aam.R.string.remove_fav);
		// Selecting item 20 is expected to turn that same item's title into remove_fav, which the
		// wait below checks.
		item.onOptionsItemSelected(menuItem(item, 20));
		Tres24Server.waitFor(() -> remove.equals(menuItem(item, 20).getTitle()));

		// Preferits is reached through the MesView menu, as a user would reach it.
		Tres24VerticalTableView mes = Robolectric.buildActivity(Tres24VerticalTableView.class, LIViewManager.getView(item, "MesView")).setup().get();
		click((ListView) mes.findViewById(android.R.id.list), "Preferits");
		final Tres24FavoritesViewActivity favourites = Robolectric.buildActivity(Tres24FavoritesViewActivity.class, shadowOf(mes).getNextStartedActivity()).setup().get();
		final ListView list = favourites.getListView();
		Tres24Server.waitFor(() -> titles(list).contains("El Barça guanya el derbi"));
		click(list, "El Barça guanya el derbi");
		// The detail opened from Preferits must also offer removal, so it sees the news as already
		// saved.
		assertEquals(remove, menuItem(openItem(favourites), 20).getTitle());

		// Long-click positions include header views, but titles lists only news rows, so the
		// header count is added. For example, with one header and the news at index 2 in titles,
		// the position is 3.
		int position = list.getHeaderViewsCount() + titles(list).indexOf("El Barça guanya el derbi");
		// The listener is called directly, and the confirmation dialog it shows is accepted with
		// its positive button. After that, the row should disappear from the list once the
		// favourites reload.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Tres24Server.waitFor(() -> !titles(list).contains("El Barça guanya el derbi"));
	}
}
