/*
 * With JvmXmlShadow registered as a Robolectric shadow, one test opens the portals list from
 * "PortalsView" and waits for the server's three portals. It then taps the second portal, accepts
 * the confirmation dialog and checks that a browser view of that portal's address was started.
 */
package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24PortalsFeedViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The portals list (ISO-8859-1 XML): a portal, once confirmed, opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JvmXmlShadow.class)
public class Tres24PortalsTest {

	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	@Test
	public void confirmedPortalOpensInBrowser() throws Exception {
		Tres24Server.loadConfig(RuntimeEnvironment.getApplication());
		final Tres24PortalsFeedViewActivity portals = Robolectric.buildActivity(Tres24PortalsFeedViewActivity.class,
				LIViewManager.getView(RuntimeEnvironment.getApplication(), "PortalsView")).setup().get();
		final ListView list = portals.getListView();
		// The list fills in the background; the test waits for all three portals before reading a
		// position.
		Tres24Server.waitFor(() -> portals.getAdapter().getListItemArray().length == 3);
		// The position includes the header views; with none, the second portal is at 1.
		int position = list.getHeaderViewsCount() + 1;
		assertEquals("El temps", ((LIListItem) list.getAdapter().getItem(position)).getTitle());
		list.performItemClick(null, position, position);
		// Tapping a portal only shows a dialog; nothing is opened until its positive button is
		// pressed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the confirmation posted, so the browser intent has
		// been started before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent browser = shadowOf(portals).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The portal's URL is built on the same base as the server, here the path of portal 2.
		assertEquals(Tres24Server.base + "/portal/2", browser.getDataString());
	}
}
