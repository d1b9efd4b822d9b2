package app.data

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import app.config.PlayerConfig
import app.settings.AppSettings

/**
 * Helpers of the web player: the player page's URL, loading it, and showing its overlays.
 */
object PlayerLauncher {

    /** Taps closer together than this count as one. */
    private const val TOUCH_INTERVAL_MS = 500L

    /** The app itself must be installed for the player to run (not so in a bare test process). */
    @JvmStatic
    fun isAppInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The embed page with the media, user, content and device as query parameters; unset ones are
     * left out.
     */
    @JvmStatic
    fun buildUrl(baseUrl: String, token: String, device: String, config: PlayerConfig, version: String?): String {
        val settings = AppSettings.getInstance()
        val params = linkedMapOf(
            "id" to settings.playerId, "autoplay" to settings.isAutoplay.toString(), "token" to token, "device" to device, "version" to version,
            "profileId" to config.profileId, "userType" to config.userType, "category" to config.category,
            "subCategory" to config.subCategory, "title" to config.title, "app" to config.appName,
            "analyticsId" to config.analyticsId, "analyticsKey" to config.analyticsKey,
            "advertisingId" to config.advertisingId, "cast" to config.isEnabled.toString()
        )
        val builder = Uri.parse(baseUrl).buildUpon()
        params.forEach { (key, value) -> if (!value.isNullOrEmpty()) builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    @JvmStatic
    fun loadUrl(webView: WebView, url: String) = webView.loadUrl(url)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun isRecentTouch(lastTouchTime: Long): Boolean =
        SystemClock.elapsedRealtime() - lastTouchTime < TOUCH_INTERVAL_MS
}
