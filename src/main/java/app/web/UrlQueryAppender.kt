package app.web

import java.net.URI
import java.net.URISyntaxException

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
