/*
 * Holds one player request's URL, app and session ids, id list, parameters and web content, and
 * derives an app-tagged URL from the stored base URL.
 */
package app.request

import app.web.appendQueryParam
import app.content.WebViewContent
import java.util.Locale

class PlayerRequest(
    private val url: String,
    private val appId: String?,
    private val sessionId: String?,
    private val ids: List<String>,
    private val params: Map<String, String>,
    private val webViewContent: WebViewContent
) {

    fun getWebViewContent(): WebViewContent {
        return webViewContent
    }

    fun getIds(): List<String> {
        return ids
    }

    fun getParams(): Map<String, String> {
        return params
    }

    /**
     * For example, the suffix "tv" appends "ext=APP_APPTV_dstapp_". Uppercasing uses the default
     * locale, so results can vary by device locale.
     */
    fun buildUrlForApp(appSuffix: String): String {
        return url.appendQueryParam("ext=APP_APP${appSuffix.uppercase(Locale.getDefault())}_dstapp_")
    }

}
