/*
 * Wraps a WebView, enabling script and storage settings, and turns link clicks into player
 * requests. onUrlClicked parses the path and the '#' fragment, and reports failure for an empty
 * path or for a click within 500 ms of the last accepted one. Otherwise it classifies the path
 * with SectionMatcher, collects the captured ids and fragment parameters into a PlayerRequest, and
 * hands that to the listener. The debounce time is the only state kept between clicks.
 */
package app.web

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.content.WebViewContent
import app.listener.HomeWebListener
import app.request.PlayerRequest
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.HashMap

class WebViewController(
    private var webView: WebView?,
    private var callback: HomeWebListener
) {
    /**
     * The elapsed-realtime value of the last accepted click, starting at 0.
     */
    private var lastClickTime: Long = 0

    init {
        configureWebView()
    }

    /**
     * Gets the second element of a URL path split by "/". Ie: for /pt/video/c30352c/ it returns pt
     * @param path
     */
    private fun secondPathSegment(path: String): String? {
        // A leading "/" yields an empty first element, so index 1 is the first real segment; a
        // path with no "/" gives null.
        val parts = path.split("/")
        return parts.getOrNull(1)
    }

    /**
     * gets groups of the corresponding pattern. Ie /pt/video/c30352c/ returns c30352c
     * @param path URL path
     */
    private fun extractGroups(path: String): List<String> {
        val groups = ArrayList<String>()
        val sections = SectionMatcher().matchSections(path)
        // Groups from every matching pattern are added in map order, so a path matched by two
        // patterns yields ids from both; null groups are skipped.
        for (m in sections.keys) {
            if (m.find()) {
                for (i in 1..m.groupCount()) {
                    val group = m.group(i)
                    group?.let { groups.add(it) }
                }
            }
        }
        return groups
    }

    /**
     * Checks which type of content belongs to the current url. Can be video, news, program, audio, etc.
     * @param url url.
     */
    private fun matchSection(url: String): WebViewContent {
        // Only a match of the whole path counts here, and the first one in map order wins; with no
        // match the result is OTHER.
        val sections = SectionMatcher().matchSections(url)
        for ((key, value) in sections) {
            if (key.matches()) {
                return value
            }
        }
        return WebViewContent.OTHER
    }

    /**
     * calculates map of fragment params. Ie: video=f00aca6 would return
     * map with key:value => video:f00aca6
     * @param path Fragment url.
     */
    private fun parseFragmentParams(path: String): Map<String, String> {
        val paramMap: MutableMap<String, String> = HashMap()
        // "video=f00aca6#t=10" gives {video: f00aca6, t: 10}. A repeated name keeps its last
        // value, and "a=b=c" keeps only "b".
        val params = TextUtils.split(path, "#")
        for (param in params) {
            val parts = TextUtils.split(param, "=")
            val paramName = parts[0]
            val paramValue = if (parts.size > 1) parts[1] else ""
            paramMap[paramName] = paramValue
        }
        return paramMap
    }

    /**
     * Auxiliary method to configure html view.
     */
    private fun configureWebView() {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true
        webView?.setInitialScale(1)
        webView?.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
    }

    private val isDebounced: Boolean
        get() {
            // Reading this property updates the timestamp whenever it returns false. Timing is
            // measured from the last accepted click, so a stream of rapid clicks keeps being
            // rejected.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return true
            }
            lastClickTime = SystemClock.elapsedRealtime()
            return false
        }

    /**
     * Gets url path
     * @param utlString Url
     */
    private fun getPath2(utlString: String): String? {
        return try {
            val url = URL(utlString)
            return url.path
        } catch (e: MalformedURLException) {
            null
        }
    }

    /**
     * Gets url fragment
     * @param url Url
     */
    private fun getFragment2(url: String): String? {
        return try {
            // URI rejects a second raw '#', so each '#' after the first is encoded as %23;
            // getFragment decodes it back, e.g. "x#a=1#b=2" gives "a=1#b=2" for
            // parseFragmentParams to split.
            val hashIndex = url.indexOf('#')
            val uri = URI(
                if (hashIndex < 0) url
                else url.substring(0, hashIndex + 1) + url.substring(hashIndex + 1).replace("#", "%23")
            )
            return uri.fragment
        } catch (e: URISyntaxException) {
            null
        }
    }

    fun setChromeClient(chromeClient: WebChromeClient){
        webView?.webChromeClient = chromeClient
    }

    fun setWebViewClient(client: WebViewClient){
        webView?.webViewClient = client
    }

    fun setBackgroundColor(color: Int){
        webView?.setBackgroundColor(color)
    }

    // Callbacks
    fun onUrlClicked(url: String) {
        val path = getPath2(url)
        val fragment = getFragment2(url)
        val isInvalidUrl = path == null || TextUtils.isEmpty(path)
        // Because the check short-circuits, an invalid URL fails without touching the debounce
        // time.
        if (isInvalidUrl || isDebounced) {
            callback.onHomeWebFailed()
            return
        }
        // path is non-null here because null paths returned above; the section is matched against
        // the path, not the full URL.
        val content = matchSection(path!!)
        val request = PlayerRequest(
            url,
            path,
            secondPathSegment(path),
            extractGroups(path),
            if (fragment == null || TextUtils.isEmpty(fragment))
                HashMap()
            else
                parseFragmentParams(fragment),
            content
        )
        // A valid, non-debounced click reaches the listener only through this request.
        callback.onHomeWebClicked(request)
    }


}
