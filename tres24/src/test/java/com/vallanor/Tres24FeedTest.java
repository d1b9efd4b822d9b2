package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.manager.LIViewManager;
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
import org.robolectric.fakes.RoboMenuItem;

/**
 * The sections menu opens a section's news feed ($SECCIO$ of the config URL), and a news item opens
 * its detail rendered from the HTML template.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24FeedTest {

	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof LIListItem) titles.add(((LIListItem) item).getTitle());
		}
		return titles;
	}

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
		List<String> titles = titles(openSection("Economia").getListView());
		assertEquals("[El Govern aprova el pressupost del 2014, La borsa tanca la setmana en positiu]", titles.toString());
	}

	@Test
	public void newsItemShowsItsDetailAndShares() throws Exception {
		Tres24FeedSectionViewActivity feed = openSection("Esports");
		click(feed.getListView(), "El Barça guanya el derbi");
		Intent itemIntent = shadowOf(feed).getNextStartedActivity();
		assertEquals(Tres24NewsFeedItemContentViewActivity.class.getName(), itemIntent.getComponent().getClassName());
		final Tres24NewsFeedItemContentViewActivity item = Robolectric.buildActivity(Tres24NewsFeedItemContentViewActivity.class, itemIntent).setup().get();
		final WebView[] web = new WebView[1];
		Tres24Server.waitFor(() -> {
			web[0] = item.findViewById(com.vallanor.R.id.web_view);
			return web[0] != null && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null;
		});
		String html = shadowOf(web[0]).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("El Barça guanya el derbi. Text complet de la notícia."));
		assertTrue(html, html.contains("Redacció"));

		item.onOptionsItemSelected(new RoboMenuItem(15));
		final Intent[] chooser = new Intent[1];
		Tres24Server.waitFor(() -> (chooser[0] = shadowOf(item).getNextStartedActivity()) != null);
		Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("El Barça guanya el derbi  " + Tres24Server.base + "/noticia/n5 via 3/24"));
	}
}
