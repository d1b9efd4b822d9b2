/*
 * Checks how a Playlist reads its JSON and how it moves through its items. Elements of type 1 are
 * expected to become VastItem and elements of type 0 M3uItem, a missing elementsCast to give an
 * empty cast list, and isLive and titol to fill the metadata. An M3uItem is fed a list served by
 * LocalServer and must resolve to the last entry of that list. Playing past the end should leave a
 * live list on its last item and leave an on-demand list with no current item.
 */
package playlist;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistTest {

    /**
     * Sets every top-level key these tests read; elements holds the given items in the order they
     * are passed.
     */
    private static JSONObject playlist(boolean live, Object... elements) throws Exception {
        return new JSONObject().put("data", "d").put("categoriaTematica", "c").put("promo", "p").put("isLive", live)
                .put("titol", "Title").put("elements", new JSONArray(elements)).put("elementsCast", new JSONArray());
    }

    private static JSONObject item(int type, String url) throws Exception {
        return new JSONObject().put("type", type).put("url", url);
    }

    private static void play(Playlist playlist) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        playlist.play(done::countDown);
        // The latch holds the test for up to 5 seconds for the completion callback and makes the
        // test fail if the callback never runs.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void elementsBecomeAdAndStreamItemsAndAMissingCastListLeavesThem() throws Exception {
        JSONObject json = playlist(true, item(1, "http://ads.example/vast"), item(0, "http://radio.example/a.mp3"));
        // The key is removed after the object is built, so it is absent rather than an empty
        // array.
        json.remove("elementsCast");
        Playlist playlist = new Playlist(json, RuntimeEnvironment.getApplication());

        assertEquals(2, playlist.elements().size());
        assertTrue(playlist.elements().get(0) instanceof VastItem);
        assertTrue(playlist.elements().get(1) instanceof M3uItem);
        assertTrue(playlist.castElements().isEmpty());
        assertTrue(playlist.getMetadata().live);
        assertEquals("Title", playlist.getMetadata().defaultTitle);
        // No item is current before play has been called.
        assertNull(playlist.currentItem());
    }

    @Test
    public void m3uItemPlaysTheLastEntryOfItsListResolvedAgainstTheListUrl() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The list holds a directive, an #EXTINF comment, a blank line, one absolute entry and
            // two relative entries; only the last entry, high/stream.aac, is expected, resolved
            // against /radio/list.m3u to give /radio/high/stream.aac.
            server.serve("/radio/list.m3u", "#EXTM3U\n#EXTINF:-1,low\nlow.aac\n\nhttp://cdn.example/mid.aac\nhigh/stream.aac\n");
            M3uItem item = new M3uItem(item(0, server.url("/radio/list.m3u")), null);

            // getUrl returns the list's own url, not the resolved stream.
            assertEquals(server.url("/radio/list.m3u"), item.getUrl());
            assertEquals(server.url("/radio/high/stream.aac"), item.resolveUrl(true));
            // One request in total means that building the item and calling getUrl fetched
            // nothing; only resolveUrl did.
            assertEquals(1, server.requests.size());
        }
    }

    @Test
    public void liveListKeepsItsLastItemWhenPlayRunsPastTheEnd() throws Exception {
        Playlist live = new Playlist(playlist(true, item(0, "http://radio.example/live.mp3")), RuntimeEnvironment.getApplication());
        Playlist onDemand = new Playlist(playlist(false, item(0, "http://radio.example/show.mp3")), RuntimeEnvironment.getApplication());
        // Each list has a single item and is played twice, so the second play runs past the end of
        // the list.
        for (Playlist playlist : new Playlist[]{live, onDemand}) {
            play(playlist);
            play(playlist);
        }

        // assertSame requires the very same item object, not just an equal one.
        assertSame(live.elements().get(0), live.currentItem());
        assertNull(onDemand.currentItem());
    }
}
