/*
 * One test opens the photos feed from "PhotosView" after fetching the config and waits for the
 * server's two galleries. It then clicks the second gallery and follows the started intent into a
 * slideshow. The test passes once the slideshow's current slide shows the expected picture. The
 * server is started once for the class.
 */
package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24FeedPhotosViewActivity;
import com.vallanor.activity.Tres24SlideshowViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The photo galleries: a tapped gallery opens the slideshow on its picture, loaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24PhotosTest {

	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	@Test
	public void galleryOpensSlideshowOnItsPicture() throws Exception {
		Tres24Server.loadConfig(RuntimeEnvironment.getApplication());
		final Tres24FeedPhotosViewActivity photos = Robolectric.buildActivity(Tres24FeedPhotosViewActivity.class,
				LIViewManager.getView(RuntimeEnvironment.getApplication(), "PhotosView")).setup().get();
		// The adapter is filled in the background, so the test waits for both galleries before it
		// touches the list.
		Tres24Server.waitFor(() -> photos.getAdapter().getListItemArray().length == 2);
		ListView list = photos.getListView();
		// List positions count header views first. With one header, the second gallery is at
		// position 2; without headers it is at 1.
		int position = list.getHeaderViewsCount() + 1;
		// getItem on the list's own adapter uses the same header-inclusive position as the click
		// below, so the title checked is that of the row being clicked.
		assertEquals("Galeria: Sant Jordi", ((LIListItem) list.getAdapter().getItem(position)).getTitle());
		// No row view is passed; the id given is simply the position again.
		list.performItemClick(null, position, position);
		Intent intent = shadowOf(photos).getNextStartedActivity();
		assertEquals(Tres24SlideshowViewActivity.class.getName(), intent.getComponent().getClassName());

		Tres24SlideshowViewActivity slideshow = Robolectric.buildActivity(Tres24SlideshowViewActivity.class, intent).setup().get();
		ViewSwitcher switcher = slideshow.findViewById(com.dormedor.aam.R.id.view_switcher);
		// The slide's image is looked up inside the switcher's current view, using ids from the
		// dormedor library's R rather than the app's.
		final ImageView picture = switcher.getCurrentView().findViewById(com.dormedor.aam.R.id.slide_item_image);
		// The wait ends when a drawable 160 pixels wide is in place, the width the test expects
		// for the picture served for this gallery.
		Tres24Server.waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 160);
	}
}
