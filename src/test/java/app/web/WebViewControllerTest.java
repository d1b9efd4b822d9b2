/*
 * Checks how WebViewController turns a tapped URL into a PlayerRequest for its HomeWebListener.
 * The listener stores the last request and counts failures. click() clears the stored request,
 * advances the main looper clock, then sends the URL, so that every call counts as a fresh tap.
 * The tests cover content types chosen by path, ids, fragment parameters, buildUrlForApp, and the
 * two failing cases.
 */
package app.web;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.content.WebViewContent;
import app.listener.HomeWebListener;
import app.request.PlayerRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Link routing: a tapped web link becomes a PlayerRequest (SectionMatcher, WebViewController, PlayerRequest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewControllerTest {

    /**
     * Null after a click means the listener got no request for that tap.
     */
    private PlayerRequest request;
    private int failures;
    private WebViewController controller;

    @Before
    public void setUp() {
        controller = new WebViewController(new WebView(RuntimeEnvironment.getApplication()), new HomeWebListener() {
            @Override public void onHomeWebClicked(PlayerRequest playerRequest) { request = playerRequest; }
            @Override public void onHomeWebFailed() { failures++; }
        });
    }

    private PlayerRequest click(String url) {
        request = null;
        // taps closer than 500 ms apart are ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.onUrlClicked(url);
        return request;
    }

    @Test
    public void linksAreRoutedByTheirPath() {
        PlayerRequest news = click("https://web.example/324/titol/noticia/1234567/#mrec=ab1%23spm.list=top");
        assertEquals(WebViewContent.NEWS, news.getWebViewContent());
        assertEquals(List.of("1234567"), news.getIds());
        assertEquals(Map.of("mrec", "ab1", "spm.list", "top"), news.getParams());
        assertEquals(Map.of("mrec", "ab1", "spm.list", "top"),
                click("https://web.example/324/titol/noticia/1234567/#mrec=ab1#spm.list=top").getParams());

        assertEquals(WebViewContent.VIDEO, click("https://web.example/pt/video/c30352c/extra/").getWebViewContent());
        // Both numeric segments after the section path become ids, kept in their path order.
        PlayerRequest section = click("https://web.example/tv3/fitxa-programa/seccio/12/34/");
        assertEquals(WebViewContent.PROGRAM_SECTION, section.getWebViewContent());
        assertEquals(List.of("12", "34"), section.getIds());
        assertEquals(WebViewContent.LIVE, click("https://web.example/directe/tv3/").getWebViewContent());
        assertEquals(WebViewContent.PARTICIPATE, click("https://web.example/324/pregunta/5/").getWebViewContent());
        // A path that no rule matches still yields a request, typed OTHER, not a failure.
        assertEquals(WebViewContent.OTHER, click("https://web.example/324/el-temps/").getWebViewContent());
    }

    @Test
    public void theAppLinkKeepsTheQueryAndAddsTheAppMarkOnce() {
        PlayerRequest request = click("https://web.example/324/noticia/1/?a=b");
        // The original ?a=b is kept and the app mark is joined with &.
        assertEquals("https://web.example/324/noticia/1/?a=b&ext=APP_APP324_dstapp_", request.buildUrlForApp("324"));
    }

    @Test
    public void linksWithoutPathAndRepeatedTapsFail() {
        // A URL with no path gives no request and one failure.
        assertNull(click("https://web.example"));
        assertEquals(1, failures);
        click("https://web.example/324/noticia/1/");
        // Called directly, without idling, inside the ignored window after the previous tap, so it
        // counts as the second failure.
        controller.onUrlClicked("https://web.example/324/noticia/2/");
        assertEquals(2, failures);
    }
}
