/*
 * Sets up and drives a player that plays either embedded in a web view or in a fullscreen
 * activity. The constructor records the device type, builds the analytics hub and cast manager,
 * seeds the shared PlayerConfig with cast state and analytics ids, and starts a session. Callers
 * chain with* setters and then call attachPlayer or playFullscreen. Each of these sets the mode
 * and runs startPlayback, which validates settings before loading the remote config. ConfigLoader
 * reports back through onConfigLoaded and onConfigurationReady, which either open the fullscreen
 * activity or build the embed URL and load it into the view. Cast changes arrive at onCastUpdated
 * and are pushed to the view through post.
 */
package app.player

import android.content.Context
import android.widget.Toast
import app.analytics.AnalyticsHub
import app.cast.CastListener
import app.cast.CastManager
import app.cast.CastMediaInfo
import app.config.PlayerConfig
import app.config.PlayerEmbedConfig
import contract.PlayerAppContract
import contract.PlayerCallbacks
import contract.PlayerStateListener
import app.data.ConfigValidator
import app.data.ContextDataSource
import app.data.NetworkDataSource
import app.data.PlayerLauncher
import app.data.StorageDataSource
import app.loader.ConfigLoader
import app.loader.ConfigLoader.ConfigLoadListener
import app.loader.SessionStarter
import app.loader.SessionStarter.SessionListener
import app.player.PlayerMode
import app.settings.AppSettings
import app.user.UserType
import es.braratra.ccmaplayer.CCMAPlayerFS
import es.braratra.ccmaplayer.R
import es.braratra.ccmaplayer.ui.PlayerWebView

/**
 * Builder-style with* methods write into the objects returned by AppSettings.getInstance() and
 * PlayerConfig.getInstance(), so the values stay there after this manager is gone.
 */
class PlayerManager(context: Context) : ConfigLoadListener,
    SessionListener,
    CastListener,
    PlayerStateListener,
    PlayerCallbacks {

    private val context: Context
    /**
     * Null until attachPlayer and again after onDestroy; every use is a safe call, so view updates
     * before attach or after destroy do nothing.
     */
    private var webView: PlayerWebView? = null
    private var playerContract: PlayerAppContract? = null

    private var castManager: CastManager? = null

    private val settings = AppSettings.getInstance()
    private val playerConfig = PlayerConfig.getInstance()
    private val analytics: AnalyticsHub

    init {
        this.context = context

        // The tablet resource flag picks "tablet"; anything else becomes "mobil", the same value
        // loadEmbedUrl falls back to.
        val deviceType = if(this.context.resources.getBoolean(R.bool.tablet)) "tablet" else "mobil"
        settings.setDeviceType(deviceType)

        analytics = AnalyticsHub(
            ContextDataSource(this.context),
            NetworkDataSource(this.context),
            StorageDataSource(this.context)
        )

        // Passing this as the listener routes cast state changes to onCastUpdated.
        castManager = CastManager(this.context, this)

        // These values are stored before the session starts; startPlayback later checks the stored
        // analytics id during validation.
        playerConfig.setCastConnected(castManager!!.isConnected())
        playerConfig.setAnalyticsId(analytics.getAnalyticsId())
        playerConfig.setAnalyticsKey(analytics.getAnalyticsKey())

        // SessionStarter reports back through onSessionStarted, which calls playDelayed(false).
        SessionStarter(this).start(this.context)
    }

    /**
     * playContent is true for a cast button press or a CONNECTED update, and false when the
     * session starts.
     */
    private fun updateCastState(playContent: Boolean) {
        castManager?.playDelayed(playContent)
    }

    override fun onSessionStarted() {
        updateCastState(false)
    }

    //region private
    private fun startPlayback() {
        // All four values must pass validation and the app must be installed; otherwise the error
        // branch runs.
        if (ConfigValidator.validate(
                settings.getUserToken(),
                settings.getConfigUrl(),
                settings.getDeviceType(),
                playerConfig.getAnalyticsId()
            ) && PlayerLauncher.isAppInstalled(context)
        ) {
            // When withConfigUrl was never called, a fixed default config address is used.
            ConfigLoader(this)
                .load(settings.getConfigUrl() ?: "https://statics.player.example/apps/mobils/players/mvp/configMVP_v7.json")
        } else {
            // An attached view shows its own error; with no view, as in fullscreen mode without
            // attachPlayer, a long Toast is shown instead.
            webView?.let {
                it.showError()
            } ?: kotlin.run {
                Toast.makeText(
                    context,
                    context.getString(R.string.player_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Both call sites pass this manager, so the flag comes from the shared PlayerConfig.
     */
    private fun applyConfiguration(manager: PlayerManager) {
        webView?.setConfiguration(manager.playerConfig.isEnabled())
    }

    private fun applyEmbedConfiguration(manager: PlayerManager) {
        webView?.updateCastState(manager.playerConfig.isEnabled())
    }

    private fun releasePlayer() {
        webView?.showError()
    }

    /**
     * The token defaults to empty and the device to "mobil". The version is whatever
     * onConfigLoaded last stored in settings.
     */
    private fun loadEmbedUrl(configuration: PlayerEmbedConfig) {
        val baseUrl = configuration.getEmbedUrl()
        val token = settings.getUserToken() ?: ""
        val device = settings.getDeviceType() ?: "mobil"

        val url = PlayerLauncher.buildUrl(baseUrl, token, device, playerConfig, settings.getVersion())
        loadUrl(url)
    }

    private fun openFullscreenPlayer() {
        context.startActivity(CCMAPlayerFS.getIntent(context))
    }
    //endregion

    //region public
    fun playFullscreen() {
        settings.setPlayerMode(PlayerMode.FULLSCREEN)
        startPlayback()
    }

    /**
     * The token is kept in both stores; the settings copy feeds validation and loadEmbedUrl.
     */
    fun withUserToken(token: String?): PlayerManager {
        playerConfig.setUserToken(token)
        settings.setUserToken(token)
        return this
    }

    fun withProfileId(profileId: String?): PlayerManager {
        playerConfig.setProfileId(profileId)
        return this
    }

    /**
     * Any UserType other than the three mapped ones returns early, leaving the previously stored
     * user type unchanged.
     */
    fun withUserType(parameter: UserType): PlayerManager {
        val userType: String = when(parameter) {
            UserType.NOT_LOGGED -> "false"
            UserType.CCMA -> "ccma"
            UserType.SUPER3 -> "sp3"
            else -> return this
        }
        playerConfig.setUserType(userType)
        return this
    }

    fun withCategory(category: String?): PlayerManager {
        playerConfig.setCategory(category)
        return this
    }

    fun withSubCategory(subCategory: String?): PlayerManager {
        playerConfig.setSubCategory(subCategory)
        return this
    }

    fun withTitle(title: String?): PlayerManager {
        playerConfig.setTitle(title)
        return this
    }

    fun withCastEnabled(enabled : Boolean): PlayerManager {
        settings.setCastEnabled(enabled)
        return this
    }

    /**
     * For example, "news" is stored as "news.app".
     */
    fun withAppName(app: String): PlayerManager {
        playerConfig.setAppName("${app}.app")
        return this
    }

    fun withConfigUrl(url: String): PlayerManager {
        settings.setConfigUrl(url)
        return this
    }

    fun withBaseUrl(url: String?): PlayerManager {
        settings.setBaseUrl(url)
        return this
    }

    fun withPlayerId(id: String): PlayerManager {
        settings.setPlayerId(id)
        return this
    }

    fun withAutoplay(autoplay: Boolean): PlayerManager {
        settings.setAutoplay(autoplay)
        return this
    }

    /**
     * The view may be null; loads then do nothing and errors fall back to a Toast.
     */
    fun attachPlayer(view: PlayerWebView?,
                     playerAppContract: PlayerAppContract) {

        webView = view
        playerContract = playerAppContract

        // The mode must be set before startPlayback, because onConfigurationReady dispatches on
        // it.
        settings.setPlayerMode(PlayerMode.EMBED)

        startPlayback()
    }

    override fun onBackPressed() {
        playerContract?.closedFullScreenWithBtnBack(true)
    }

    override fun onCastPressed() {
        updateCastState(true)
    }

    /**
     * Dropping the view makes any later callbacks skip the view updates.
     */
    override fun onDestroy() {
        castManager?.release()
        webView = null
    }
    //endregion

    override fun onConfigLoaded(version: String, deviceId: String, locale: String) {
        settings.setVersion(version)
        settings.setDeviceId(deviceId)
        settings.setLocale(locale)

        // The view update is posted only when the player config is enabled; post defers it onto
        // the view's message queue.
        if(playerConfig.isEnabled()) {
            webView?.let {
                it.post { applyEmbedConfiguration(this@PlayerManager) }
            }
        }
    }

    override fun onConfigurationReady(configuration: PlayerEmbedConfig) {
        // Any other mode ignores the ready configuration.
        when (settings.getPlayerMode()) {
            PlayerMode.FULLSCREEN -> openFullscreenPlayer()
            PlayerMode.EMBED -> loadEmbedUrl(configuration)
            else -> {}
        }
    }

    override fun onCastUpdated(castState: CastMediaInfo) {
        // Only CONNECTED triggers delayed playback with content. The stored flag is written for
        // every update and is true only for CONNECTED.
        if(CastMediaInfo.CONNECTED == castState) {
            updateCastState(true)
        }
        playerConfig.setCastConnected(castState == CastMediaInfo.CONNECTED)

        webView?.let {
            it.post { applyConfiguration(this@PlayerManager) }
        }
    }

    override fun onAdvertisingIdChanged(advertisingId: String) {
        playerConfig.setAdvertisingId(advertisingId)
    }

    /**
     * The current advertising id is pulled from the analytics hub on demand.
     */
    override fun onAdvertisingIdRequested() {
        playerConfig.setAdvertisingId(analytics.getAdvertisingId())
    }

    override fun onReleaseRequested() {
        releasePlayer()
    }

    override fun failureService(code: Int?) {
        playerContract?.failureService(code)
    }

    /**
     * Seek position updates are ignored.
     */
    override fun onSeekBarChangeValue(position: Long, duration: Long) { }

    /**
     * The library contract is set before the load so the view has it once the page starts.
     */
    fun loadUrl(url: String) {
        webView?.withLibraryContract(this)
        webView?.loadUrl(url, this, playerContract)
    }

}
