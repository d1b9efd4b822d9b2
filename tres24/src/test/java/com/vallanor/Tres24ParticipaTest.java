/*
 * A single test walks the send-photo screen, built from "SendPhotoView", through its photos
 * button, a choice dialog, a gallery pick and the returned result, ending at the e-mail it starts.
 * Unlike the other screen tests it neither starts the server nor loads the config. Every step is
 * driven through Robolectric shadows, with no looper idling.
 */
package com.vallanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dormedor.aam.services.manager.LIViewManager;
import com.vallanor.activity.Tres24My3cat24ViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The participate screen: a photo picked from the gallery goes out by e-mail to the newsroom.
 */
@RunWith(RobolectricTestRunner.class)
public class Tres24ParticipaTest {

	@Test
	public void pickedPhotoIsSentByEmail() {
		Tres24My3cat24ViewActivity participa = Robolectric.buildActivity(Tres24My3cat24ViewActivity.class,
				LIViewManager.getView(RuntimeEnvironment.getApplication(), "SendPhotoView")).setup().get();
		participa.findViewById(com.vallanor.R.id.bPhotos).performClick();
		// The photos button opens a list dialog; item 1 is the choice that starts an ACTION_PICK
		// for a result, as the next assert checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult pick = shadowOf(participa).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

		Uri photo = Uri.parse("content://media/external/images/media/7");
		// Returning the photo's URI with RESULT_OK makes the screen start the mail. The started
		// intent carries the actual send intent in its EXTRA_INTENT extra, which is why it is
		// unwrapped here.
		shadowOf(participa).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		Intent mail = shadowOf(participa).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The recipient list must hold exactly this one address.
		assertArrayEquals(new String[] { "share@media.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// The attachment is the very URI that the pick returned.
		assertEquals(photo, mail.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
