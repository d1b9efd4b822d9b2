/*
 * Wraps the Cast framework for the player and forwards its events to a CastListener. On
 * construction it gets the shared CastContext only when Play Services is available, registers for
 * cast-state changes and attaches a progress listener to any session already open. Only changes
 * between CONNECTED and NOT_CONNECTED are forwarded, and a new connection in audio mode also loads
 * the media held by AppSettings. Call release() to detach both listeners. The companion functions
 * send analytics actions and need no instance.
 */
package app.cast

import android.content.Context
import android.net.Uri
import android.os.Handler
import app.cast.CastMediaInfo
import app.player.PlayerMode
import app.playservices.PlayServicesUtils
import app.settings.AppSettings
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import java.util.HashMap

class CastManager(context: Context, private val listener: CastListener) : CastStateListener {
    private var castContext: CastContext? = null
    /**
     * Init replaces this with the context's state, or with null when there is no context. With
     * null, the next CONNECTED or NOT_CONNECTED event is always forwarded.
     */
    private var lastState: Int? = CastState.NOT_CONNECTED
    private var media: AppSettings = AppSettings.getInstance()
    private var progressClient: RemoteMediaClient? = null
    /**
     * Relays each position and duration update from the remote player to the listener's seek bar.
     */
    private val progressListener = RemoteMediaClient.ProgressListener { position, duration ->
        listener.onSeekBarChangeValue(position, duration)
    }

    init {
        if (PlayServicesUtils.isGooglePlayServicesAvailable(context))
            castContext = CastContext.getSharedInstance(context)
        // Without Play Services, castContext stays null and every later call made through it does
        // nothing.
        castContext?.addCastStateListener(this)
        lastState = castContext?.castState
        // Only a session that already exists now gets the progress listener.
        handleSeekChange()
    }

    companion object {

        fun trackStart(map: HashMap<String, String>?) {
            MobileCore.trackAction("IniciVideo", map)
        }

        @JvmStatic
        fun reportCastVideo(isCastOn: Boolean, videoTitle: String) {
            val map =
                mapOf(
                    "eVar10" to videoTitle,
                    "eVar66" to if (isCastOn) "Chromecast ON" else "OFF"
                )

            MobileCore.trackAction("VeureTV", map)
        }

        /** The player's media parameters, sent when the user casts it. */
        @JvmStatic
        fun setParams(params: HashMap<String, String>) = trackStart(params)
    }

    // -------- Helpers

    private fun buildMediaInfo(mediaUrl: String): MediaInfo {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        // A null or empty title or image is left out of the metadata rather than sent empty.
        media.title.let { if (!it.isNullOrEmpty()) metadata.putString(MediaMetadata.KEY_TITLE, it) }
        media.imageUrl.let { if (!it.isNullOrEmpty()) metadata.addImage(WebImage(Uri.parse(it))) }

        // detecta HLS si la URL contiene .m3u8
        val isHls = mediaUrl.contains(".m3u8")
        // The check matches ".m3u8" anywhere in the URL, so "x/a.m3u8?t=1" is loaded as a live
        // stream with the HLS MIME type, while "x/a.mp4" is loaded as buffered with video/mp4.
        val streamType =
            if (isHls) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED
        val mimeType = if (isHls) "application/x-mpegURL" else "video/mp4"

        return MediaInfo.Builder(mediaUrl)
            .setStreamType(streamType)
            .setContentType(mimeType)
            .setMetadata(metadata)
            .build()
    }

    /** Sessión actual si existe */
    private fun currentSession(): CastSession? =
        castContext?.sessionManager?.currentCastSession

    // -------- Seek updates

    private fun handleSeekChange() {
        val session = currentSession()
        progressClient = session?.remoteMediaClient
        // The progress listener is called about every 900 ms.
        progressClient?.addProgressListener(progressListener, 900)
    }

    // -------- Media control

    private fun loadMedia(mediaUrl: String) {
        // With no open session, the load request is dropped without any error.
        val remote = currentSession()?.remoteMediaClient ?: return

        val req = MediaLoadRequestData.Builder()
            .setMediaInfo(buildMediaInfo(mediaUrl))
            .setAutoplay(true) // autoplay
            .build()

        remote.load(req)
    }

    fun playDelayed(trackCast: Boolean) {
        // The Handler is tied to the calling thread's Looper, so this must run on a thread that
        // has one. A delay of 0 still defers the load to a later pass of the loop.
        val delay: Long = if (trackCast) 5000L else 0L
        // The URL is read now, but the title and image are read only when the delayed load runs.
        val mediaUrl = media.mediaUrl ?: return
        Handler().postDelayed({
            loadMedia(mediaUrl)
        }, delay)
    }

    // -------- Cast state

    override fun onCastStateChanged(state: Int) {
        // Other states, such as connecting, neither notify the listener nor update lastState, so
        // going from NOT_CONNECTED through connecting to CONNECTED is reported once.
        if (state != CastState.CONNECTED && state != CastState.NOT_CONNECTED) return

        val last = lastState
        if (last == null || state != last) {
            when (state) {
                CastState.CONNECTED -> {
                    listener.onCastUpdated(CastMediaInfo.CONNECTED)
                    // Only audio mode starts playback automatically on a new connection.
                    if (media.playerMode == PlayerMode.AUDIO) playDelayed(false)
                }

                CastState.NOT_CONNECTED -> {
                    listener.onCastUpdated(CastMediaInfo.DISCONNECTED)
                }
            }
            lastState = state
        }
    }

    // -------- Lifecycle / ext

    fun release() {
        castContext?.removeCastStateListener(this)
        progressClient?.removeProgressListener(progressListener)
        progressClient = null
    }

    /**
     * Returns false when there is no CastContext.
     */
    fun isConnected(): Boolean = currentSession() != null
}
