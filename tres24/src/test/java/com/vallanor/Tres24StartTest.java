/*
 * A single test runs the splash with native graphics and advances the main looper three seconds at
 * a time until the splash starts an activity, then builds the home from that intent. Once the news
 * list has rows and the featured thumbnail has loaded, it lays the window out at 480 by 800.
 * collectText then gathers the visible text depth-first, and the test checks three headlines in
 * it. The same laid-out tree is finally drawn into a bitmap and saved as a PNG.
 */
package com.vallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vallanor.activity.Tres24HomeViewActivity;
import com.vallanor.activity.Tres24SplashViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the launcher runs it: splash, remote config from the stand-in server, then after the
 * splash time the home view with the stand-in's news. Prints the home screen's text and writes its
 * screenshot to target/tres24-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tres24StartTest {

	@BeforeClass
	public static void server() throws Exception {
		Tres24Server.start();
	}

	@Test
	public void splashOpensHomeWithNews() throws Exception {
		final Tres24SplashViewActivity splash = Robolectric.buildActivity(Tres24SplashViewActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		Tres24Server.waitFor(() -> {
			// idleFor moves the simulated clock forward, so the splash's delayed step can fire.
			// Each poll adds three seconds of simulated time, while waitFor's real sleeps give the
			// server time to answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			next[0] = shadowOf(splash).getNextStartedActivity();
			return next[0] != null;
		});
		assertEquals(Tres24HomeViewActivity.class.getName(), next[0].getComponent().getClassName());
		// The splash finishes itself once it has started the home.
		assertTrue(splash.isFinishing());

		final Tres24HomeViewActivity home = Robolectric.buildActivity(Tres24HomeViewActivity.class, next[0]).setup().get();
		final ListView list = home.findViewById(android.R.id.list);
		// The adapter's count includes header and footer views, so the list has news only when the
		// count exceeds them; with one header and no footer, the count must reach 2.
		Tres24Server.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		final android.widget.ImageView featured = home.findViewById(com.vallanor.R.id.trescat24_thumbnail);
		// Here too the wait ends on a drawable 160 pixels wide, the width expected for the
		// featured image.
		Tres24Server.waitFor(() -> featured.getDrawable() != null && featured.getDrawable().getIntrinsicWidth() == 160);

		StringBuilder text = new StringBuilder();
		View root = home.getWindow().getDecorView();
		// The decor view is measured and laid out by hand, so the views have sizes for the text
		// walk and for drawing into the same 480 by 800 bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		collectText(root, text);
		System.out.println("--- Tres24 home view ---\n" + text + "------------------------");
		assertTrue(text.toString(), text.indexOf("Nou pla de rodalies") >= 0);
		assertTrue(text.toString(), text.indexOf("El Barça guanya el derbi") >= 0);
		assertTrue(text.toString(), text.indexOf("Últim minut: tall a la línia R2") >= 0);

		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative, so the file lands under the working directory's target folder.
		File png = new File("target/tres24-home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Walks the view tree depth-first, skipping any view that isn't VISIBLE together with all its
	 * children. Each non-empty TextView, buttons included, adds its text on its own line.
	 */
	private static void collectText(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), text);
		}
	}
}
