/*
 * Drives the news snackbar inside a Robolectric activity: each batch of items goes in through
 * show(), shown() reads which description is on screen, and clicks on the close button or the
 * container are checked against the ids and sizes that the callbacks record. The second batch
 * repeats the same ids after reset(), and the test expects items already closed or opened to stay
 * hidden.
 */
package com.talnora.t21newssnackbar;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import la.NewsItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** Breaking news: each item shows until closed or opened, and is not shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class T21NewsSnackbarTest {

    /**
     * By the end, the test expects 2, 0 and 0 here, although the close button is clicked only
     * twice.
     */
    private final List<Integer> closed = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();
    private T21NewsSnackbar snackbar;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        snackbar = new T21NewsSnackbar(activity, null);
        activity.setContentView(snackbar);
    }

    private void show(String... ids) {
        List<NewsItem> news = new ArrayList<>();
        // Each id becomes the description "News <id>", so dropping the first five characters of
        // the shown text gives the id back.
        for (String id : ids) news.add(new NewsItem(id, "Last hour", "News " + id));
        snackbar.reset();
        // The lambdas return Unit.INSTANCE because they stand for Kotlin functions that return
        // Unit.
        snackbar.setNews(news, 60000, 0, size -> { closed.add(size); return Unit.INSTANCE; },
                item -> { opened.add(item.getId()); return Unit.INSTANCE; });
    }

    private String shown() {
        View container = snackbar.findViewById(R.id.news_container);
        // A container that is not VISIBLE gives null, which means no item is shown; otherwise the
        // result is the description text.
        return container.getVisibility() == View.VISIBLE ? ((TextView) snackbar.findViewById(R.id.description_text_view)).getText().toString() : null;
    }

    @Test
    public void closedAndOpenedNewsAreNotShownAgain() {
        show("1", "2", "3");
        assertEquals("News 1", shown());
        snackbar.findViewById(R.id.close_button).performClick();
        assertEquals(List.of(2), closed);
        assertEquals("News 2", shown());
        String next = shown();
        snackbar.findViewById(R.id.news_container).performClick();
        // substring(5) removes "News ", so "News 2" gives "2", the id that the open callback
        // should have received.
        assertEquals(List.of(next.substring(5)), opened);

        // the same news arrive again: only the one neither closed nor opened shows
        show("1", "2", "3");
        // Item 1 was closed and item 2 was opened, so only item 3 is allowed to appear here.
        String last = shown();
        assertNotEquals("News 1", last);
        assertNotEquals(next, last);
        snackbar.findViewById(R.id.close_button).performClick();
        assertEquals(List.of(2, 0, 0), closed);
        assertNull(shown());
    }
}
