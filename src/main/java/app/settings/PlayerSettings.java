/*
 * Keeps player configuration in one process-wide mutable object reached through getInstance, with
 * resetInstance swapping in a fresh one that holds the field defaults. restoreFromBundle clears
 * queue and subtitle state and copies launch values from a Bundle. configureFrom then copies
 * PlaybackOptions and builds the player URL from them plus values restoreFromBundle stored, so the
 * subtitle, user and consent parts only reflect a bundle restored first. Both methods write some
 * or all fields through the static instance rather than this.
 */
package app.settings;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

import model.PlaybackOptions;

public class PlayerSettings {

    /**
     * Replaced by resetInstance; objects handed out earlier keep their own old values.
     */
    private static PlayerSettings instance;
    private String app;
    private String baseUrl;
    private String embedUrlTemplate;
    private int orientation;
    private boolean playbackEnabled;
    /**
     * SDK, ads and tracking start enabled; configureFrom overwrites all three from the options.
     */
    private boolean sdkEnabled = true;
    private boolean adsEnabled = true;
    private boolean trackingEnabled = true;
    private boolean nativeComscoreEnabled = false;
    /**
     * Stays -1 until restoreFromBundle sets it to 0 or setComscoreMode is called.
     */
    private int comscoreMode = -1;
    private String videoComscoreId;
    private String videoCatalystId;
    private String videoInfo;
    private String videoImage;
    private String videoTitle;
    private String videoUserId;
    private String videoUserEmail;
    private String didomiJs;
    private String playerUrl;
    private String subtitleUrl;
    private String subtitleFormat;
    /**
     * Stays -1 unless a restored bundle carries subtitleIconResID.
     */
    private int subtitleIconResId = -1;
    private boolean autoplay;
    /**
     * Null after restoreFromBundle; the getters recreate empty lists on demand.
     */
    private List<MediaQueueItem.Builder> queueItems;
    private List<MediaQueueItem.Builder> pendingQueueItems;
    private String params;
    private String initBaseUrl;
    private String initServiceUrl;
    private String clientId;
    private int type;
    private String previousActivityClass;
    private boolean fullscreenEnabled;

    private PlayerSettings() {
    }

    /**
     * Callers holding the old object keep its values, while configureFrom and the comscore reset
     * in restoreFromBundle act on the new one.
     */
    public static PlayerSettings resetInstance(){
        instance = new PlayerSettings();
        return instance;
    }

    public static PlayerSettings getInstance() {
        if (instance == null) {
            instance = new PlayerSettings();
        }
        return instance;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean isNativeComscoreEnabled() {
        return nativeComscoreEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isPlaybackEnabled() {
        return playbackEnabled;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPreviousActivityClass(String previousActivityClass) {
        this.previousActivityClass = previousActivityClass;
    }

    public void setDidomiJs(String didomiJs) {
        this.didomiJs = didomiJs;
    }

    public void setFullscreenEnabled(boolean fullscreenEnabled) {
        this.fullscreenEnabled = fullscreenEnabled;
    }

    public void setSdkEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void setNativeComscoreEnabled(boolean nativeComscoreEnabled) {
        this.nativeComscoreEnabled = nativeComscoreEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public void setPlaybackEnabled(boolean playbackEnabled) {
        this.playbackEnabled = playbackEnabled;
    }

    public void setPendingQueueItems(List<MediaQueueItem.Builder> pendingQueueItems) {
        this.pendingQueueItems = pendingQueueItems;
    }

    public void setQueueItems(List<MediaQueueItem.Builder> queueItems) {
        this.queueItems = queueItems;
    }

    public void setEmbedUrlTemplate(String eURLTemplate) {
        this.embedUrlTemplate = eURLTemplate;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setComscoreMode(int comscoreMode) {
        this.comscoreMode = comscoreMode;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setInitServiceUrl(String initServiceUrl) {
        this.initServiceUrl = initServiceUrl;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSubtitleFormat(String subtitleFormat) {
        this.subtitleFormat = subtitleFormat;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getApp() {
        return app;
    }

    public void setInitBaseUrl(String initBaseUrl) {
        this.initBaseUrl = initBaseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Acts on the static instance, not on this, and rebuilds the player URL from the options each
     * time, so repeated calls do not stack segments.
     */
    public void configureFrom(PlaybackOptions playbackOptions, String deviceInfo) {
        // Tracking is on only if a subtitle URL is already stored and the options allow it; a null
        // or empty subtitle URL turns it off whatever the options say.
        boolean trackingEnabled = !TextUtils.isEmpty(instance.getSubtitleUrl()) && playbackOptions.isTrackingEnabled();
        instance.setSdkEnabled(playbackOptions.isSdkEnabled());
        instance.setAdsEnabled(playbackOptions.isAdsEnabled());
        instance.setTrackingEnabled(trackingEnabled);
        instance.setBaseUrl(playbackOptions.getBaseUrl());
        instance.setFullscreenEnabled(playbackOptions.isFullscreenEnabled());
        instance.setOrientation(playbackOptions.getOrientation());
        instance.setEmbedUrlTemplate(playbackOptions.getEmbedUrlTemplate());
        // The options must give a non-null player URL when device replacement is on, because
        // contains is called on it.
        String context = playbackOptions.getPlayerUrl();

        if (playbackOptions.shouldReplaceDevice()) {
            // Every $(device) occurrence is replaced; for example P/$(device)/x with device info
            // tv gives P/tv/x.
            if (context.contains("$(device)")) {
                context = context.replace("$(device)", deviceInfo);
            }
        }

        // Segments follow a fixed order of email, userID and catalyst, and each is skipped when
        // its value is null or empty.
        if (!TextUtils.isEmpty(instance.getVideoUserEmail()))
            context += "/" + instance.getVideoUserEmail();
        if (!TextUtils.isEmpty(instance.getVideoUserId()))
            context += "/userID:" + instance.getVideoUserId();
        if (!TextUtils.isEmpty(instance.getVideoCatalystId()))
            context += "/catalyst:" + instance.getVideoCatalystId();

        // These two segments are always added, cmp being true only when a didomiJs string is
        // stored; for base P, user id 42 and nothing else set, the result is
        // P/userID:42/nativeComscore:false/cmp:false.
        context += "/nativeComscore:" + instance.isNativeComscoreEnabled();
        context += "/cmp:" + !TextUtils.isEmpty(instance.getDidomiJs());

        instance.setPlayerUrl(context);
    }

    public String getPreviousActivityClass() {
        return previousActivityClass;
    }

    /**
     * Meant to run before configureFrom so the values it stores feed the player URL segments and
     * the tracking decision.
     */
    public void restoreFromBundle(Bundle bundle) {

        // Clear any saved state that might interfere with a new playback.
        this.setQueueItems(null);
        // Nulling the queues discards earlier items; getQueueItems and getPendingQueueItems then
        // hand out new empty lists.
        this.setPendingQueueItems(null);

        // The comscore mode is reset on the current singleton, which differs from this if
        // resetInstance ran after this object was obtained.
        getInstance().setComscoreMode(0);
        // Subtitle fields are cleared even with a null bundle, so a later configureFrom turns
        // tracking off; all other fields keep their previous values in that case.
        this.setSubtitleUrl("");
        this.setSubtitleFormat("");

        if (bundle != null) {
            // Missing keys give the Bundle defaults: false for autoplay, 0 for type and null for
            // params and the two init URLs.
            this.setAutoplay(bundle.getBoolean("autoplay"));
            this.setType(bundle.getInt("type"));
            this.setParams(bundle.getString("params"));

            this.setInitBaseUrl(bundle.getString("INIT_BASE_GET_MVP"));
            this.setInitServiceUrl(bundle.getString("INIT_SERVICE_GET_MVP"));

            String playerCoreUrl = bundle.getString("playerCoreURL");
            // The built-in URL is used only when both the init base URL and playerCoreURL are null
            // or empty; with an init base URL set and no playerCoreURL the player URL becomes
            // null.
            this.setPlayerUrl(TextUtils.isEmpty(this.getInitBaseUrl()) && TextUtils.isEmpty(playerCoreUrl) ?
                    "https://apptv.broadcaster.example/_serveis/statics/apps/mobils/players/mvp/v7.0/index.html"
                    : playerCoreUrl);
            if (bundle.containsKey("subtitleIconResID")) {
                // Written straight to the field and only when the key exists, so an absent key
                // keeps the previous icon id rather than -1.
                this.subtitleIconResId = bundle.getInt("subtitleIconResID");
            }
            // The two-argument getString returns the empty default for a missing or null entry, so
            // these fields are never null after a restore.
            this.setSubtitleUrl(bundle.getString("subtitleURL", ""));
            this.setSubtitleFormat(bundle.getString("subtitleFormat", ""));
            this.setVideoInfo(bundle.getString("videoInfo", ""));
            this.setVideoImage(bundle.getString("videoImage", ""));
            this.setVideoTitle(bundle.getString("videoTitle", ""));
            this.setPreviousActivityClass(bundle.getString("EXTRA_PREVIOUS_ACTIVITY_CLASS", ""));

            // Email, user id and catalyst id become the optional player URL segments in
            // configureFrom.
            this.setVideoUserEmail(bundle.getString("videoUserEmail", ""));
            this.setVideoUserId(bundle.getString("videoUserId", ""));
            this.setVideoCatalystId(bundle.getString("videoCatalystId", ""));
            this.setApp(bundle.getString("app", ""));

            // This flag and didomiJs feed the nativeComscore and cmp segments that configureFrom
            // always appends.
            this.setNativeComscoreEnabled(bundle.getBoolean("enableNativeComscore",false));
            this.setVideoComscoreId(bundle.getString("videoComscoreId", ""));



            this.setDidomiJs((bundle.getString("didomiJs", "")));
        }
    }

    public String getDidomiJs() {
        return didomiJs;
    }

    public void setVideoCatalystId(String videoCatalystId) {
        this.videoCatalystId = videoCatalystId;
    }

    public void setVideoComscoreId(String videoComscoreId) {
        this.videoComscoreId = videoComscoreId;
    }

    /**
     * Never returns null; the returned list is the stored one, so changes made by callers affect
     * the settings.
     */
    public List<MediaQueueItem.Builder> getPendingQueueItems() {
        if (pendingQueueItems == null) {
            pendingQueueItems = new ArrayList<>();
        }
        return pendingQueueItems;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public List<MediaQueueItem.Builder> getQueueItems() {
        if (queueItems == null) {
            queueItems = new ArrayList<>();
        }
        return queueItems;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    /**
     * Falls back to the built-in template when none is stored, for example before configureFrom
     * runs or when the options give none.
     */
    public String buildEmbedUrl(String videoId, String deviceInfo) {
        String url = embedUrlTemplate != null ? embedUrlTemplate : "https://www.broadcaster.example/video/app/embed/$(id)/?app=app$(device)_tv";

        // With the built-in template, id 123 and device mobile the result ends
        // embed/123/?app=appmobile_tv; a null id or device info fails only when its placeholder is
        // present, since replace rejects a null replacement.
        if (url.contains("$(id)")) {
            url = url.replace("$(id)", videoId);
        }
        if (url.contains("$(device)")) {
            url = url.replace("$(device)", deviceInfo);
        }
        return url;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getPlayerUrl() {
        return this.playerUrl;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getComscoreMode() {
        return comscoreMode;
    }

    public void setVideoUserEmail(String videoUserEmail) {
        this.videoUserEmail = videoUserEmail;
    }

    public String getInitServiceUrl() {
        return this.initServiceUrl;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getSubtitleFormat() {
        return subtitleFormat;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public int getType() {
        return type;
    }

    public String getInitBaseUrl() {
        return initBaseUrl;
    }

    public String getVideoCatalystId() {
        return videoCatalystId;
    }

    public String getVideoComscoreId() {
        return videoComscoreId;
    }

    public String getParams() {
        return params;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUserEmail() {
        return videoUserEmail;
    }

    public String getVideoUserId() {
        return videoUserId;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

}
