/*
 * Checks that appendQueryParam puts the pair before any fragment, joins it to an existing query
 * with &, adds nothing when the pair is already there, keeps percent-encoded characters, and
 * returns a URL it cannot parse unchanged.
 */
package app.web;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UrlQueryAppenderTest {

    @Test
    public void appendsThePairOnce() {
        assertEquals("https://web.example/a?ext=1#top", UrlQueryAppender.appendQueryParam("https://web.example/a#top", "ext=1"));
        assertEquals("https://web.example/a?x=2&ext=1", UrlQueryAppender.appendQueryParam("https://web.example/a?x=2", "ext=1"));
        // The pair is already present, so the URL comes back unchanged.
        assertEquals("https://web.example/a?x=2&ext=1", UrlQueryAppender.appendQueryParam("https://web.example/a?x=2&ext=1", "ext=1"));
        assertEquals("https://web.example/a?q=a%26b&next=1&ext=1", UrlQueryAppender.appendQueryParam("https://web.example/a?q=a%26b&next=1", "ext=1"));
    }

    @Test
    public void leavesAnUnparseableUrlAsItIs() {
        assertEquals("https://web.example/a b", UrlQueryAppender.appendQueryParam("https://web.example/a b", "ext=1"));
    }
}
