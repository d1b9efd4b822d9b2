/*
 * Small URL helpers: cutting a URL down to its directory, building encoded query strings, and
 * filling in bracketed macros.
 */
package app.html

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

object UrlUtils {
    @JvmStatic
    fun baseUrl(url: String?): String? {
        return try {
            // A null or unparsable URL throws MalformedURLException, so the result is null.
            val parsedUrl = URL(url)
            val protocol = parsedUrl.protocol
            val host = if (parsedUrl.port != -1) "${parsedUrl.host}:${parsedUrl.port}" else parsedUrl.host
            val file = parsedUrl.path
            val path = file.substring(0, file.lastIndexOf("/") + 1)
            "$protocol://$host$path"
        } catch (e: MalformedURLException) {
            null
        }
    }

    @JvmStatic
    fun buildQuery(parameters: Map<String, String>): String {
        val builder = StringBuilder()
        for ((key, value) in parameters) {
            if (value != null) {
                // Pairs are joined with "&", and only keys are left unencoded.
                if (builder.isNotEmpty()) {
                    builder.append("&")
                }
                builder.append("$key=${urlEncode(value)}")
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun replaceMacros(url: String, macros: Map<String, String>): String {
        var url = url
        if (macros.isEmpty()) {
            return url
        }
        for ((key, value) in macros) {
            // Each macro is written as "[KEY]" in the URL, and every occurrence is replaced.
            url = url.replace("[$key]", value)
        }
        return url
    }

    @JvmStatic
    fun urlEncode(parameter: String): String {
        return try {
            // URLEncoder turns spaces into "+", which is changed to "%20"; a literal plus is
            // already encoded as "%2B", so it is not affected.
            URLEncoder.encode(parameter, "UTF-8").replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            parameter
        }
    }
}
