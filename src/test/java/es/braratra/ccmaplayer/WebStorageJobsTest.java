/*
 * Checks two parts of the player: the StorageBridge that a PlayerWebView hands its page as
 * appCCMAStorage, and the Gson deserializers for the media JSON. The storage test writes through
 * the bridge of one view and reads through the bridge of a second view, so it expects the values
 * to outlive the first bridge. The JSON test feeds one url in each of three shapes, an array of
 * objects, a single object and a bare string, and expects each shape to become a list of urls.
 */
package es.braratra.ccmaplayer;

import android.app.Application;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.player.PlayerManager;
import app.player.R;
import bridge.StorageBridge;
import dto.MediaDto;
import dto.MediaJspDto;
import es.braratra.ccmaplayer.mapper.deserializer.MediaDtoDeserializer;
import es.braratra.ccmaplayer.mapper.deserializer.MediaJspDeserializer;
import es.braratra.ccmaplayer.ui.PlayerWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The web player's storage (window.appCCMAStorage) and the media JSON it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebStorageJobsTest {

    @Test
    public void thePlayerPageKeepsItsValuesForTheNextPage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExecutorService page = Executors.newSingleThreadExecutor(); // the page calls in on its own thread
        try {
            StorageBridge first = storage(activity);
            // Each get() blocks until its task is done, so the writes run in order and finish
            // before the second view is built.
            page.submit(() -> first.setItem("volume", "0.5")).get();
            page.submit(() -> first.setItem("subtitles", "ca")).get();
            // After this remove, the later getItem must give null instead of the earlier "ca".
            page.submit(() -> first.removeItem("subtitles")).get();

            // This is a new view with its own bridge, so the reads below pass only if the stored
            // values live outside the first bridge instance.
            StorageBridge next = storage(activity);
            assertEquals("0.5", page.submit(() -> next.getItem("volume")).get());
            assertNull(page.submit(() -> next.getItem("subtitles")).get());
        } finally {
            page.shutdown();
        }
    }

    @Test
    public void theMediaJsonIsReadWhateverShapeItsUrlsTake() {
        Gson gson = new GsonBuilder().registerTypeAdapter(MediaJspDto.class, new MediaJspDeserializer())
                .registerTypeAdapter(MediaDto.class, new MediaDtoDeserializer()).create();
        // The first media entry has url as an array, the second as one object and the third as a
        // plain string; imatges is a single object, not an array.
        MediaJspDto media = gson.fromJson("{\"media\":[{\"geo\":\"CAT\",\"format\":\"MP4\",\"url\":[{\"url\":\"http://v/a.mp4\"},"
                + "{\"url\":\"http://v/b.mp4\"}]},{\"url\":{\"url\":\"http://v/c.m3u8\"}},{\"url\":\"http://v/d.mp4\"}],"
                + "\"imatges\":{\"url\":\"http://v/poster.jpg\"}}", MediaJspDto.class);

        assertEquals("CAT", media.getMedia().get(0).getGeo());
        assertEquals("MP4", media.getMedia().get(0).getFormat());
        // Reading index 1 checks that every element of the array is kept, in order, and not just
        // the first one.
        assertEquals("http://v/b.mp4", media.getMedia().get(0).getUrls().get(1).getUrl());
        assertEquals("http://v/c.m3u8", media.getMedia().get(1).getUrls().get(0).getUrl());
        assertEquals("http://v/d.mp4", media.getMedia().get(2).getUrls().get(0).getUrl());
        // The single imatges object is expected to come back as a list with one image.
        assertEquals("http://v/poster.jpg", media.getImages().get(0).getImageUrl());
    }

    /** A player page opened in a PlayerWebView, and the storage object it is given. */
    private static StorageBridge storage(AppCompatActivity activity) {
        PlayerWebView view = new PlayerWebView(activity, null);
        // The page is never read; the test only needs the JavaScript interface that is registered
        // on the inner WebView.
        view.loadUrl("http://127.0.0.1:9/embed.html", new PlayerManager(activity), null);
        WebView web = view.findViewById(R.id.player_web_view);
        // Robolectric's shadow WebView keeps each object added with addJavascriptInterface under
        // its name, so the bridge can be fetched without running any JavaScript.
        return (StorageBridge) shadowOf(web).getJavascriptInterface("appCCMAStorage");
    }
}
