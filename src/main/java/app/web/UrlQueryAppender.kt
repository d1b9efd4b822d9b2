package app.web

import java.net.URI
import java.net.URISyntaxException

/** The URL with the query pair appended (see UrlQueryAppender.appendQueryParam). */
fun String?.appendQueryParam(appendQuery: String): String = UrlQueryAppender.appendQueryParam(this, appendQuery)!!

object UrlQueryAppender {
    @JvmStatic
    fun appendQueryParam(url: String?, appendQuery: String): String? {
        var url = url
        // Null is treated as an empty URL.
        url = url ?: ""
        try {
            val oldURI = URI(url)
            var newQuery = oldURI.query
            newQuery = if (newQuery == null) {
                appendQuery
            } else {
                // A substring check, so repeated calls don't add the same pair twice.
                if (newQuery.contains(appendQuery)) {
                    newQuery  // Query already contains it
                } else {
                    "$newQuery&$appendQuery"
                }
            }
            val newURI = URI(oldURI.scheme, oldURI.authority, oldURI.path, newQuery, oldURI.fragment)
            url = newURI.toString()
        } catch (e: URISyntaxException) {
        }
        // After a syntax error the input is returned unchanged.
        return url
    }
}
