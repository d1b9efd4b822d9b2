/*
 * Tests VastItem against VAST documents served by LocalServer. The first test follows a Wrapper to
 * its InLine ad. It expects the media file url, the timestamp placeholder replaced by digits, both
 * impressions sent, and tracking urls sent as playback events come in. The other tests expect a
 * document with no XML declaration still to give its ad and a document with no VAST root to give
 * no url.
 */
package playlist;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VastItemTest {

    private static String vast(String ad) {
        // Wraps the given element in a VAST 3.0 document that has one Ad; callers put a Wrapper or
        // an InLine inside it.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"><Ad id=\"1\">" + ad + "</Ad></VAST>";
    }

    private static VastItem vastItem(String url) throws Exception {
        return new VastItem(new JSONObject().put("type", 1).put("url", url), RuntimeEnvironment.getApplication());
    }

    @Test
    public void wrapperLeadsToTheInlineAdWhoseTrackingFollowsPlayback() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The wrapper puts its urls in CDATA while the inline ad uses plain text, so the test
            // expects both forms to be read.
            server.serve("/wrapper.xml", vast("<Wrapper><Impression><![CDATA[" + server.url("/imp/wrapper") + "]]></Impression>"
                    + "<VASTAdTagURI><![CDATA[" + server.url("/inline.xml") + "]]></VASTAdTagURI></Wrapper>"));
            server.serve("/inline.xml", vast("<InLine><Impression>" + server.url("/imp/inline") + "</Impression><Creatives><Creative><Linear>"
                    + "<TrackingEvents><Tracking event=\"start\">" + server.url("/track/start") + "</Tracking>"
                    + "<Tracking event=\"firstQuartile\">" + server.url("/track/q1") + "</Tracking>"
                    + "<Tracking event=\"midpoint\">" + server.url("/track/mid") + "</Tracking>"
                    + "<Tracking event=\"complete\">" + server.url("/track/complete") + "</Tracking></TrackingEvents>"
                    + "<MediaFiles><MediaFile type=\"audio/mpeg\"><![CDATA[http://ads.example/spot.mp3]]></MediaFile></MediaFiles>"
                    + "</Linear></Creative></Creatives></InLine>"));
            // The $(tmstmp) placeholder is expected to be replaced by digits before the request
            // goes out, which the regex on the first logged request checks.
            VastItem item = vastItem(server.url("/wrapper.xml?t=$(tmstmp)"));

            assertEquals("http://ads.example/spot.mp3", item.resolveUrl(true));
            assertTrue(server.requests.get(0).matches("/wrapper\\.xml\\?t=\\d+"));
            // awaitRequest polls the log, so these checks pass even if the impressions are sent
            // after resolveUrl returns.
            assertTrue(server.awaitRequest("/imp/wrapper"));
            assertTrue(server.awaitRequest("/imp/inline"));

            item.onStart();
            // With a duration of 100, positions 30 and 40 pass the 25% mark but not the 50% mark,
            // so firstQuartile should fire and midpoint should not.
            item.setDuration(100);
            item.setPosition(30);
            item.setPosition(40);
            item.onFinish();
            assertTrue(server.awaitRequest("/track/start"));
            assertTrue(server.awaitRequest("/track/q1"));
            assertTrue(server.awaitRequest("/track/complete"));
            // contains needs the exact URI and does not wait, so this only shows that no midpoint
            // hit had arrived when the check ran.
            assertFalse(server.requests.contains("/track/mid"));
        }
    }

    @Test
    public void vastWithoutXmlDeclarationIsStillAnAd() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.serve("/bare.xml", vast("<InLine><Creatives><Creative><Linear><MediaFiles><MediaFile type=\"audio/mpeg\">"
                    + "<![CDATA[http://ads.example/spot.mp3]]></MediaFile></MediaFiles></Linear></Creative></Creatives></InLine>")
                    .replaceFirst("<\\?xml[^>]*>", ""));

            assertEquals("http://ads.example/spot.mp3", vastItem(server.url("/bare.xml")).resolveUrl(true));
        }
    }

    @Test
    public void answerWithoutVastMeansNoAd() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The answer is well-formed XML, but its root is not VAST.
            server.serve("/empty.xml", "<?xml version=\"1.0\"?><nothing/>");

            assertNull(vastItem(server.url("/empty.xml")).resolveUrl(true));
        }
    }
}
