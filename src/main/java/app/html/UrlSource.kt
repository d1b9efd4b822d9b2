/*
 * Matches URLs against a production URL or a prefix, and when cache busting is on resolves to the
 * prefix plus a timestamp query.
 */
package app.html

class UrlSource(private val prodUrl: String, private val prefix: String?, private val bustCache: Boolean) {
    fun matches(url: String): Boolean {
        return prodUrl == url || prefix != null && url.startsWith(prefix)
    }

    fun resolveUrl(): String {
        return if (bustCache && prefix != null) {
            "$prefix?${System.currentTimeMillis()}"
        } else {
            prodUrl
        }
    }
}
