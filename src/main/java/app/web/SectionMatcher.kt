/*
 * Classifies a URL path by page type. Each call builds fresh Matchers for one path and maps them
 * to WebViewContent values. The map keeps insertion order, so callers that stop at the first match
 * get the earlier entries first. Matchers do not override equals, so every entry stays separate
 * even when several patterns share a content type. The capturing groups hold the identifiers that
 * callers extract.
 */
package app.web

import app.content.WebViewContent
import java.util.regex.Matcher
import java.util.regex.Pattern

class SectionMatcher {
    /**
     * Matchers hold match state, so new ones are made for each path rather than shared between
     * calls.
     */
    fun matchSections(path: String): Map<Matcher, WebViewContent> {
        return mapOf(
            PATTERN_VIDEO.matcher(path) to WebViewContent.VIDEO,
            PATTERN_AUDIO.matcher(path) to WebViewContent.AUDIO,
            PATTERN_NEWS.matcher(path) to WebViewContent.NEWS,
            PATTERN_LIVE.matcher(path) to WebViewContent.LIVE,
            PATTERN_LIVE_SUBTYPE.matcher(path) to WebViewContent.LIVE,
            PATTERN_PROGRAM.matcher(path) to WebViewContent.PROGRAM,
            PATTERN_PROGRAM_SECTION.matcher(path) to WebViewContent.PROGRAM_SECTION,
            PATTERN_PROGRAM_AZ.matcher(path) to WebViewContent.PROGRAM_AZ,
            PATTERN_PODCAST.matcher(path) to WebViewContent.PODCAST,
            PATTERN_SEARCH.matcher(path) to WebViewContent.SEARCH,
            PATTERN_LOGIN.matcher(path) to WebViewContent.LOGIN,
            PATTERN_MOST_SEEN.matcher(path) to WebViewContent.MOST_SEEN,
            PATTERN_MOST_LISTENED.matcher(path) to WebViewContent.MOST_LISTENED,
            PATTERN_PARTICIPATE.matcher(path) to WebViewContent.PARTICIPATE,
            PATTERN_LIST.matcher(path) to WebViewContent.PARTICIPATE, // A subtype of participate
            PATTERN_QUESTION.matcher(path) to WebViewContent.PARTICIPATE, // A subtype of participate
            PATTERN_BET.matcher(path) to WebViewContent.PARTICIPATE, // A subtype of participate
            PATTERN_PER_MES_TARD.matcher(path) to WebViewContent.PER_MES_TARD,
        )
    }

    /**
     * Every pattern starts with a greedy ".*", so a group captures the segment after the last
     * occurrence of its keyword. MULTILINE also lets "$" match before a line break.
     */
    companion object {
        // VOD AND LIVE PATTERNS
        private val PATTERN_VIDEO = Pattern.compile(".*/video/([^/]+)[/]?.*$", Pattern.MULTILINE)
        /**
         * Unlike video, audio and news need their id to be the last segment, with an optional
         * trailing slash: "/x/audio/12/" matches, "/x/audio/12/more" does not.
         */
        private val PATTERN_AUDIO = Pattern.compile(".*/audio/([^/]*)/?$", Pattern.MULTILINE)
        private val PATTERN_NEWS = Pattern.compile(".*/noticia/([^/]*)/?$", Pattern.MULTILINE)

        // Live page with a single segment after /directe/
        private val PATTERN_LIVE = Pattern.compile(".*/directe/([^/]*)/?$", Pattern.MULTILINE)

        // Live page with a further content segment after the one following /directe/
        private val PATTERN_LIVE_SUBTYPE = Pattern.compile(".*/directe/[^/]*/([^/]*)/?.*$", Pattern.MULTILINE)
        /**
         * The id must be digits, so "/fitxa-programa/seccio/1/2" only matches the section pattern,
         * which captures "1" and "2".
         */
        private val PATTERN_PROGRAM = Pattern.compile(".*/fitxa-programa/([0-9]+)[/]?.*$", Pattern.MULTILINE)
        private val PATTERN_PROGRAM_SECTION =
            Pattern.compile(".*/fitxa-programa/seccio/([0-9]+)/([0-9]+)[/]?.*$", Pattern.MULTILINE)
        /**
         * The segment is optional here, so "/programes/" matches with an empty group.
         */
        private val PATTERN_PROGRAM_AZ = Pattern.compile(".*/programes/([^/]*)/?.*$", Pattern.MULTILINE)
        /**
         * The group is optional, so "/podcast/" alone matches with a null group.
         */
        private val PATTERN_PODCAST = Pattern.compile(".*/podcast/([^/]+)?[/]?.*$", Pattern.MULTILINE)

        // OTHERS
        private val PATTERN_SEARCH = Pattern.compile(".*/cercador/?.*$", Pattern.MULTILINE)
        private val PATTERN_LOGIN = Pattern.compile(".*/usuaris/login/?.*$", Pattern.MULTILINE)
        private val PATTERN_MOST_SEEN = Pattern.compile(".*/alacarta/mes-vist/?.*$", Pattern.MULTILINE)
        private val PATTERN_MOST_LISTENED = Pattern.compile(".*/alacarta/mes-escoltat/?.*$", Pattern.MULTILINE)
        private val PATTERN_PARTICIPATE = Pattern.compile(".*/continguts-usuari/[^/]*/?.*$", Pattern.MULTILINE)
        private val PATTERN_LIST = Pattern.compile(".*/llista/[^/]*/?.*$", Pattern.MULTILINE)
        private val PATTERN_QUESTION = Pattern.compile(".*/pregunta/[^/]*/?.*$", Pattern.MULTILINE)
        private val PATTERN_BET = Pattern.compile(".*/porra/[^/]*/?.*$", Pattern.MULTILINE)
        private val PATTERN_PER_MES_TARD = Pattern.compile(".*/usuaris/per-mes-tard/?.*$", Pattern.MULTILINE)
    }
}
