/*
 * Lays out a TextView 2000 px wide that holds one HTML link, attaches ClickableLinkMovement
 * through linkify2, and taps it by sending DOWN and UP events at x positions taken from the text
 * layout. The tests expect a tap on the link to reach the listener, a tap the listener does not
 * consume to start an activity for the link's url, and taps on plain text or past the end of the
 * line to reach nothing. NATIVE graphics mode gives the layout real glyph widths, and xOf and
 * getLineWidth depend on them.
 */
package text.links;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClickableLinkMovementTest {

    /**
     * The urls the listener has received, in order.
     */
    private final List<String> clicked = new ArrayList<>();
    private Activity activity;
    private TextView view;
    /**
     * clicked.add always returns true, so the listener returns exactly this flag.
     */
    private boolean consume = true;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new TextView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(2000, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText(Html.fromHtml("Read <a href=\"https://legal.example/policy\">the policy</a>"));
        ClickableLinkMovement.linkify2(view).setLinkClickListener((v, url) -> clicked.add(url) && consume);
        // Measuring at exactly 2000 px wide with unbounded height, then laying out, makes
        // getLayout() non-null before any tap.
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 2000, view.getMeasuredHeight());
    }

    /** Taps at x on the first line; returns whether the movement consumed the tap. */
    private boolean tap(float x) {
        Layout layout = view.getLayout();
        // The tap goes to the vertical middle of the first line, so it can only hit that line.
        float y = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long now = SystemClock.uptimeMillis();
        // Only the result for DOWN is returned; the result for UP is ignored.
        boolean down = view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        return down;
    }

    private float xOf(String part) {
        // The +1 gives the leading edge of the word's second character, so the tap lands inside
        // the word: for "policy", which starts at index 9 in "Read the policy", the x of index 10
        // lies between p and o.
        return view.getLayout().getPrimaryHorizontal(view.getText().toString().indexOf(part) + 1);
    }

    @Test
    public void aTapOnALinkGoesToTheListener() {
        assertTrue(tap(xOf("policy")));
        assertEquals(List.of("https://legal.example/policy"), clicked);
        // The listener consumed the tap, so no activity may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnconsumedTapOpensTheLinkItself() {
        consume = false;
        tap(xOf("policy"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The started intent is expected to carry the link's href as its data.
        assertEquals("https://legal.example/policy", opened.getDataString());
    }

    @Test
    public void tapsOffTheLinkOrPastTheLineEndClickNothing() {
        tap(xOf("Read"));
        // past the end of the line the nearest character is the link's last one
        tap(view.getLayout().getLineWidth(0) + 50);
        // An empty list means neither tap reached the listener.
        assertEquals(List.of(), clicked);
    }
}
