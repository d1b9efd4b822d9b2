/*
 * Layout that hosts the player web page. On construction it inflates its layout and configures the
 * WebView. loadUrl then registers two JavaScript bridges and loads the page. The cast button
 * reports presses to the PlayerCallbacks given to withLibraryContract and sends the params
 * received through setParams to CastManager. Taps on the web view toggle a top back menu that
 * hides itself after a delay, using controlsVisible, hideControlsRunnable and one Handler.
 * Detaching ends the playlist, destroys the WebView and notifies the callbacks.
 */
package es.braratra.ccmaplayer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cast.CastManager
import app.player.R
import bridge.StorageBridge
import com.bumptech.glide.Glide
import app.config.PlayerConfig
import contract.ParamsReceiver
import contract.PlayerAppContract
import contract.PlayerCallbacks
import contract.PlayerStateListener
import playlist.PlaylistController
import app.settings.AppSettings
import app.data.PlayerLauncher
import app.data.StorageDataSource

class PlayerWebView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnTouchListener, ParamsReceiver {

    /**
     * Each view is looked up on first access and is found only after init has inflated the layout
     * into this view.
     */
    private val playerWebView: WebView by lazy { findViewById(R.id.player_web_view) }

    private val playerCast: View by lazy { findViewById(R.id.player_cast) }
    private val playerCastImage: ImageView by lazy { findViewById(R.id.player_cast_image) }

    private val playerError: View by lazy { findViewById(R.id.player_error) }

    private val playerTopMenuBack: RelativeLayout by lazy { findViewById(R.id.player_top_menu_back) }
    private val playerBackButton: AppCompatImageView by lazy { findViewById(R.id.player_back_button) }

    val playerBackBtn: AppCompatImageView
        get() = playerBackButton

    private val playerSettings: AppSettings = AppSettings.getInstance()
    private val castSettings: PlayerConfig = PlayerConfig.getInstance()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, and the
     * hide timer runs there.
     */
    private val handler: Handler = Handler()

    private val castHelper: StorageDataSource

    /**
     * Set by setParams and read only when the cast button is pressed. Null or empty means nothing
     * is sent.
     */
    private var params: HashMap<String, String>? = null

    private var playlistController: PlaylistController? = null
    private var libraryContract: PlayerCallbacks? = null

    private var storageBridge: StorageBridge? = null

    /**
     * Elapsed-realtime stamp of the last ACTION_UP that was not consumed as a repeat tap. It is 0
     * until the first tap.
     */
    private var lastTouchTime: Long = 0
    private var hideControlsRunnable: Runnable? = null
    /**
     * updateControlsVisibility reads this before toggleControls flips it, and the hide runnable
     * resets it.
     */
    private var controlsVisible: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.player_web_view, this, true)
        // This must follow the inflate call, because setupWebView touches the lazily found views.
        setupWebView()

        castHelper = StorageDataSource(context)
    }

    override fun setParams(params: HashMap<String, String>) {
        this.params = params
    }

    /**
     * Returns this so the call can be chained before loadUrl.
     */
    fun withLibraryContract(viewLibraryContract: PlayerCallbacks): PlayerWebView {
        this.libraryContract = viewLibraryContract
        return this
    }

    fun loadUrl(url: String, stateListener: PlayerStateListener, appContract: PlayerAppContract?) {
        // Each call creates a new PlaylistController and StorageBridge and registers them under
        // the same JavaScript names. They are added before the page load so the page can reach
        // them.
        playlistController = PlaylistController(
            stateListener = stateListener, appContract = appContract, paramsReceiver = this)
        storageBridge = StorageBridge(context)
        playlistController?.let { playerWebView.addJavascriptInterface(it, "tvcMobileApp") }
        storageBridge?.let { playerWebView.addJavascriptInterface(it, "appCCMAStorage") }
        PlayerLauncher.loadUrl(playerWebView, url = url)
    }

    fun updateCastState(state: Boolean) {
        // The cast image is reloaded from the settings URL on every call and falls back to
        // R.drawable.cast_error if loading fails. The top menu is shown whatever the state.
        Glide.with(context).load(playerSettings.castImageUrl()).error(R.drawable.cast_error).into(playerCastImage)
        playerCast.visibility = if (state) View.VISIBLE else View.GONE

        PlayerLauncher.show(playerTopMenuBack)
    }

    fun setChromeCastEnabled(castEnabled: Boolean) {
        // Calls setCasting, with the literal true or false, on the object the page sees as
        // tvcMobileApp, the name under which loadUrl registers the PlaylistController.
        playerWebView.evaluateJavascript("tvcMobileApp.setCasting($castEnabled)", null)
    }

    fun setConfiguration(castState: Boolean) {
        setChromeCastEnabled(castState)
        updateCastState(castState)
    }

    fun notifyBack() {
        libraryContract?.onBackPressed()
    }

    /* *************************************** Player Control Error ********************************
     * ******************************************************************************************** */

    fun showError() {
        PlayerLauncher.show(playerError)
    }

    /* ***************************************** Player Disable Control ****************************
     * ******************************************************************************************** */

    fun onControlsToggled(enabled: Boolean) {
        playerSettings.saveControlsToggled(enabled)
        updateControlsVisibility()
    }

    /**
     * Because the flip comes after the update, starting from false schedules the hide and then
     * marks the controls as visible.
     */
    private fun toggleControls() {
        updateControlsVisibility()
        controlsVisible = !controlsVisible
    }

    override fun onDetachedFromWindow() {
        // The playlist is ended with an empty argument, then the WebView is destroyed, so this
        // view cannot load or run scripts afterwards.
        playlistController?.endPlaylist("")
        playerWebView.destroy()
        libraryContract?.onDestroy()
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupWebView() {
        // JavaScript, file access, DOM storage and database storage are enabled, and media may
        // autoplay without a user gesture.
        with(playerWebView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            setSupportZoom(false)
            mediaPlaybackRequiresUserGesture = false
        }

        with(playerCast) {
            // A cast press first notifies the callbacks, then hands the stored params to
            // CastManager.
            setOnClickListener {
                libraryContract?.onCastPressed()
                sendRequestParams()
            }
        }

        with(playerWebView) {
            setOnTouchListener(this@PlayerWebView)
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The script saved in settings runs after every page finish, so it runs again
                    // on each reload or same-host navigation.
                    runPendingScript()
                }

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    // This fires for HTTP errors on any resource, including subresources, not only
                    // the main page.
                    libraryContract?.failureService(errorResponse?.statusCode)
                }

                // Links leaving the player's host are opened outside the web view
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val rootPath = view.originalUrl
                    val nextPath = url

                    // When originalUrl is null, the link is always handed to an external app.
                    return if (rootPath == null) {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        true
                    } else if (!isSameHost(rootPath, nextPath)) {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Hosts are compared ignoring case, so "A" and "a" match. A URI without a host, such as a
     * relative path, never matches, so links of that kind open outside the view.
     */
    private fun isSameHost(rootPath: String, nextPath: String): Boolean {
        val rootHost = Uri.parse(rootPath).host
        val nextHost = Uri.parse(nextPath).host
        return rootHost != null && nextHost != null && rootHost.equals(nextHost, ignoreCase = true)
    }

    /* **************************************** Player Settings Control ****************************
    * ****************************************************************************************** */

    private fun sendRequestParams() {
        // The check covers both null and empty maps, so only a non-empty map reaches CastManager.
        if (!params.isNullOrEmpty()) {
            CastManager.setParams(params!!)
        }
    }

    private fun runPendingScript() {
       val pendingScript = playerSettings.pendingScript()

        if (!pendingScript.isNullOrEmpty()) {
            playerWebView.evaluateJavascript(pendingScript, null)
        }
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // This is computed before lastTouchTime is updated, so it compares against the previous
        // tap.
        val isRecentTouch = PlayerLauncher.isRecentTouch(lastTouchTime)

        // When controls are disabled in settings, the touch goes straight to the view.
        if (playerSettings.isControlsEnabled()) {
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                toggleControls()

                // A second tap shortly after the previous one is consumed here
                if (isRecentTouch) {
                    // Returning true consumes this ACTION_UP, although the controls have already
                    // toggled. lastTouchTime is not updated, so the window stays tied to the
                    // earlier tap.
                    return isRecentTouch
                }

                lastTouchTime = SystemClock.elapsedRealtime()
            }
        }
        // Otherwise the event goes to the WebView's own onTouchEvent, and its result is returned
        // as whether the event was consumed.
        return v.onTouchEvent(event)
    }

    private fun updateControlsVisibility() {
        // The menu is shown first in both branches, and the else branch hides it again at once.
        PlayerLauncher.show(playerTopMenuBack)

        if (!controlsVisible) {
            // After 4000 ms the runnable hides the menu and resets controlsVisible to false, so
            // the next tap starts from hidden.
            hideControlsRunnable = Runnable {
                PlayerLauncher.hide(playerTopMenuBack)
                controlsVisible = false
            }
            handler.postDelayed(hideControlsRunnable!!, 4000)
        } else {
            // Cancels the pending hide, then hides the menu immediately.
            hideControlsRunnable?.let { handler.removeCallbacks(it) }
            PlayerLauncher.hide(playerTopMenuBack)
        }
    }

}
