package playlist

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.config.PlayerConfig
import app.settings.AppSettings
import contract.ParamsReceiver
import contract.PlayerAppContract
import contract.PlayerStateListener
import org.json.JSONObject

/**
 * The player page's native object (window.tvcMobileApp): hands the page's requests on to the
 * library (stateListener), the host screen (appContract) and the PlayerWebView (paramsReceiver).
 * The page calls in on a background thread; screen changes are posted to the main thread.
 */
class PlaylistController(
    private val stateListener: PlayerStateListener,
    private val appContract: PlayerAppContract?,
    private val paramsReceiver: ParamsReceiver
) {
    private val settings = AppSettings.getInstance()
    private val main = Handler(Looper.getMainLooper())

    /** The media now playing, which a cast session loads. */
    @JavascriptInterface
    fun setMedia(url: String?, title: String?, imageUrl: String?) {
        settings.mediaUrl = url
        settings.title = title
        settings.imageUrl = imageUrl
    }

    /** The media's parameters as a JSON object of strings. */
    @JavascriptInterface
    fun setParams(json: String) {
        val params = HashMap<String, String>()
        val obj = JSONObject(json)
        obj.keys().forEach { params[it] = obj.optString(it) }
        paramsReceiver.setParams(params)
    }

    @JavascriptInterface
    fun setCasting(casting: Boolean) {
        PlayerConfig.getInstance().setCastConnected(casting)
    }

    @JavascriptInterface
    fun setAdvertisingId(advertisingId: String) = stateListener.onAdvertisingIdChanged(advertisingId)

    @JavascriptInterface
    fun getAdvertisingId(): String? {
        stateListener.onAdvertisingIdRequested()
        return PlayerConfig.getInstance().advertisingId
    }

    @JavascriptInterface
    fun release() {
        main.post { stateListener.onReleaseRequested() }
    }

    @JavascriptInterface
    fun toggleFullScreen() {
        main.post { appContract?.toggleFullScreen() }
    }

    @JavascriptInterface
    fun toggleEmbed() {
        main.post { appContract?.toggleEmbed() }
    }

    @JavascriptInterface
    fun closeFullScreen(nextVideoAvailable: Boolean) {
        main.post { appContract?.closedFullScreenWithBtnBack(nextVideoAvailable) }
    }

    @JavascriptInterface
    fun failureService(code: Int) {
        main.post { appContract?.failureService(code) }
    }

    /** The playlist is over (or the view is gone): there is no media to cast any more. */
    @JavascriptInterface
    fun endPlaylist(reason: String) = setMedia(null, null, null)
}
