/*
 * Sets up the process at start: dependency injection, logging and consent handling, then,
 * depending on the consent outcome, analytics, the ad server, audience measurement and push.
 * onCreate builds the component and injects preferencesUtil before anything reads it. It then
 * registers consent callbacks that decide which services start. Process start and stop events feed
 * the static comeFromBackground flag.
 */
package cat.ccma.news;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.internal.di.component.ApplicationComponent;
import cat.ccma.news.internal.di.component.DaggerApplicationComponent;
import cat.ccma.news.internal.di.module.ApplicationModule;
import cat.ccma.news.push.utils.CcmaPushSettings;
import cat.ccma.news.push.utils.UtilsPushKt;
import cat.ccma.news.view.component.AudioPlayerView;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.comscore.PublisherConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import adsconfig.AdsConfig;

import errors.HtmlException;

import app.consent.ConsentListener;
import app.consent.DidomiHelper;

import logging.Logger;

public class NewsApplication extends Application implements LifecycleEventObserver {

    private ApplicationComponent applicationComponent;
    private AudioPlayerView audioPlayer;
    private CcmaPushSettings ccmaPushSettings;
    /**
     * Static, so screens can read it without a reference to the application. Only
     * resetComeFromBackground clears it.
     */
    public static boolean comeFromBackground;

    protected PreferencesUtil preferencesUtil;
    /**
     * The shown code only ever sets this to true, on the first process stop.
     */
    public boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        initializeInjector();
        // Must run after initializeInjector, since the component is null before it, and before any
        // use of preferencesUtil.
        applicationComponent.inject(this);

        Logger.init("SampleApp", true, false, this);

        // Created before setupDidomi because a consent callback can reach setupNotifications,
        // which reads this field.
        ccmaPushSettings = new CcmaPushSettings(getBaseContext());
        setupDidomi();
        preferencesUtil.saveIfInterstitialAdShow(false);
        preferencesUtil.setAccessToDidomiConfiguration(false);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        MVPAudioMediaPlayerClientInterface.useActivityNotification = true;

    }

    //region Private Method
    private void initializeInjector() {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    private void setupDidomi() {
        DidomiHelper.initialize2(this, "YOUR_DIDOMI_API_KEY");
        DidomiHelper.addConsentListener(new ConsentListener() {
            @Override
            public void onDidomiError(Throwable error) {
                // After a consent error, analytics, the ad server and measurement still start.
                // Notification setup is skipped, and enableBasicAirship runs only if data
                // collection was allowed earlier.
                FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar didomi en application"));
                setupAdobeAnalytics();
                setupSAServer();
                setupComScore();
                if (preferencesUtil.getUserAllowDataCollection()){
                    UtilsPushKt.enableBasicAirship();
                }
                setOptInOptOut(DidomiHelper.isVendorEnabled("565"));
            }

            @Override
            public void onDidomiReady(boolean isConsentRequired) {
                // When consent is required, every service starts, notifications included.
                // Otherwise only enableBasicAirship may run, and the other services are not
                // started here.
                if (isConsentRequired) {
                    // initialize SAServer
                    setupSAServer();
                    setupComScore();
                    setupAdobeAnalytics();
                    setupNotifications();
                    setOptInOptOut(DidomiHelper.isVendorEnabled("565"));
                } else if (
                        preferencesUtil.getUserAllowDataCollection()) {
                    UtilsPushKt.enableBasicAirship();
                }
            }
        });
    }

    private void setOptInOptOut(boolean isStatusOpt) {
        // Opts out only with no stored user and a false vendor check. A signed-out user with the
        // vendor disabled gets OPT_OUT, and any stored user gets OPT_IN.
        MobilePrivacyStatus value = (preferencesUtil.getUser() == null && !isStatusOpt) ? MobilePrivacyStatus.OPT_OUT : MobilePrivacyStatus.OPT_IN;
        MobileCore.setPrivacyStatus(value);
    }

    private void setupAdobeAnalytics() {
        MobileCore.setApplication(this);
        try {
            Media.registerExtension();
            Analytics.registerExtension();
            Identity.registerExtension();
            // Extensions are registered before MobileCore.start, and configuration by app id
            // happens inside the start callback.
            Lifecycle.registerExtension();

            MobileCore.start(aBoolean -> MobileCore.configureWithAppID("YOUR_ADOBE_APP_ID"));
            Log.i("Init adobe", "Adobe initialized successfully");
        } catch (Exception e) {
            Log.e("Init adobe", "Error: " + e.getLocalizedMessage());
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar Adobe en application"));
        }
    }


    private void setupComScore() {
        PublisherConfiguration publisherConfiguration = new PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .secureTransmission(true)
                .build();
        com.comscore.Analytics.getConfiguration().addClient(publisherConfiguration);
        com.comscore.Analytics.getConfiguration().setApplicationName("324");

        com.comscore.Analytics.start(getApplicationContext());

    }

    private void setupSAServer() {
        try {
            AdsConfig.getInstance().setDebugMode(false);
            // app id at the ad server
            AdsConfig.getInstance().initialize(this, 0);
        } catch (HtmlException.ServerException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar SAServer en application"));
        }
    }


    private void setupNotifications() {
        // For example, hasNotificationsEnabled false gives true, while true with
        // isNotificationsEnabled false gives false. The result then goes to push, the
        // data-collection preference and the push settings alike.
        boolean requestNotificationAuthBoolean = !ccmaPushSettings.hasNotificationsEnabled();
        if(!requestNotificationAuthBoolean){
            requestNotificationAuthBoolean = ccmaPushSettings.isNotificationsEnabled();
        }
        UtilsPushKt.enableAirshipPush(requestNotificationAuthBoolean);
        preferencesUtil.setUserAllowDataCollection(requestNotificationAuthBoolean);
        ccmaPushSettings.setNotificationsEnabled(requestNotificationAuthBoolean);

    }

    //endregion

    //region Public Method

    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }

    public AudioPlayerView getAudioPlayer() {
        // Created on the first call and reused afterwards, so all callers share one player.
        if (this.audioPlayer == null) {
            this.audioPlayer = new AudioPlayerView(this);
        }
        return this.audioPlayer;
    }

    public static void resetComeFromBackground() {
        comeFromBackground = false;
    }
    //endregion

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull androidx.lifecycle.Lifecycle.Event event) {
        switch (event){
            case ON_START:
                // The first start copies false. Every start after any stop copies true.
                comeFromBackground = wasInBackground;
                break;
            case ON_STOP:
                wasInBackground = true;
                break;
        }
    }
}
