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
            val rawAppend = URI(null, null, null, appendQuery, null).rawQuery ?: ""
            var newQuery = oldURI.rawQuery
            newQuery = if (newQuery == null) {
                rawAppend
            } else {
                // A whole-pair check, so repeated calls don't add the same pair twice.
                if ("&$newQuery&".contains("&$rawAppend&")) {
                    newQuery  // Query already contains it
                } else {
                    "$newQuery&$rawAppend"
                }
            }
            val newURI = URI(oldURI.scheme, oldURI.authority, oldURI.path, null, null)
            url = newURI.toString() + "?" + newQuery + (oldURI.rawFragment?.let { "#$it" } ?: "")
        } catch (e: URISyntaxException) {
        }
        // After a syntax error the input is returned unchanged.
        return url
    }
}
