/*
 * Runs the splash screen's startup sequence and ends by opening the main activity. Each step is an
 * asynchronous use case whose callback starts the next one: API catalogue, login alert message,
 * user verification with an optional token refresh, service status (which also starts the menu
 * fetch and the version check), the version popup, the consent SDK, and geolocation. Because
 * ordering comes only from this callback chaining, a step can be reordered only by moving the call
 * that starts it. The fields userValid, splashLoading and libs are shared state: they carry the
 * session result to navigation and feed a crash report if the splash stalls.
 */
package cat.ccma.news.presenter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.apidefinition.interactor.GetStaticFilesUseCase;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.live.interactor.GetGeolocationUseCase;
import cat.ccma.news.domain.menu.interactor.GetChildMenuItemUseCase;
import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.serviceStatus.interactor.GetServiceStatusUseCase;
import cat.ccma.news.domain.serviceStatus.model.ServicesItem;
import cat.ccma.news.domain.serviceStatus.model.StatusItem;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.user.interactor.GetVersionControlUrlUseCase;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.view.IView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.consent.ConsentListener;
import app.consent.DidomiHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import retrofit2.adapter.rxjava.HttpException;

import versioncontrol.VersionControlDialog;

/**
 * Scoped per activity, so each splash activity gets its own presenter and its own userValid,
 * splashLoading and libs state.
 */
@PerActivity
public class SplashActivityPresenter extends Presenter<SplashActivityPresenter.View> {

    private static final String TAG = "SplashActivityPresenter";
    /**
     * These tags are the keys of libs, and each one appears in the text getTags builds for the
     * stall report.
     */
    private static String REFRESH_TOKEN_TAG = "RefreshToken";
    private static String VERIFY_USER_TAG = "VerifyUser";
    private static String API_CATALOG_TAG = "ApiCatalog";
    private static String CHECK_VERSION_TAG = "CheckVersion";
    private static String CHECK_GEOMEDIA_TAG = "CheckGeomedia";
    private static String DIDOMI_TAG = "Didomi";
    private static String ALERT_MESSAGE_LOGIN_TAG = "AlertMessageLogin";

    private final GetStaticFilesUseCase getStaticFilesUseCase;
    private final VerifyUserUseCase verifyUserUseCase;
    private final RefreshUserUseCase refreshUserUseCase;
    private final LogoutUseCase logoutUseCase;
    private final GetGeolocationUseCase getGeolocationUseCase;
    private final GetVersionControlUrlUseCase getVersionControlUrlUseCase;
    private final GetChildMenuItemUseCase getChildMenuItemUseCase;
    private final GetServiceStatusUseCase getServiceStatusUseCase;
    private final AlertMessageLoginUseCase alertMessageLoginUseCase;

    /**
     * isError401 compares against this code to decide that the server rejected the access token.
     */
    private static final int CODE_EXCEPTION_401 = 401;
    private static final String KEY_EXPIRED_TOKEN = "exp";
    private static final String KEY_CCMA_USUARI = "ccma_usuari";
    private static final String SEMICOLON_SPLIT = ";";
    private static final String COLON_SPLIT = ":";
    /**
     * This is a regex because String.split takes a pattern, and a bare "." would match every
     * character.
     */
    private static final String PERIOD_SPLIT = "\\.";
    private static final String COMMA_SPLIT = ",";
    private static final String EQUALS_SPLIT = "=";
    /**
     * checkCookieExpiration reads the session cookie for this host from the WebView cookie store.
     */
    private static final String URL_WEBVIEW = "www.broadcaster.example";

    /**
     * Starts true and is set false whenever the stored user is removed; navigateToMain passes it
     * to the main activity.
     */
    private boolean userValid = true;
    /**
     * Set true when the stall timer is armed and cleared by navigateToMain, so the delayed check
     * reports only if navigation has not happened yet.
     */
    private boolean splashLoading = false;
    /**
     * The delay is in milliseconds, so the stall check fires after 15 seconds.
     */
    private static int TIME_CHECK_APP_BLOCK_IN_SPLASH = 15000;
    /**
     * Maps each step tag to whether that step's most recent callback succeeded. A later put
     * overwrites the earlier value, and HashMap gives no fixed order in the report.
     */
    private HashMap<String, Boolean> libs = new HashMap<>();

    public SplashActivityPresenter(GetStaticFilesUseCase getStaticFilesUseCase,
                                   VerifyUserUseCase verifyUserUseCase,
                                   RefreshUserUseCase refreshUserUseCase,
                                   LogoutUseCase logoutUseCase,
                                   GetGeolocationUseCase getGeolocationUseCase,
                                   GetVersionControlUrlUseCase getVersionControlUrlUseCase,
                                   GetChildMenuItemUseCase getChildMenuItemUseCase,
                                   GetServiceStatusUseCase getServiceStatusUseCase,
                                   AlertMessageLoginUseCase alertMessageLoginUseCase) {
        this.getStaticFilesUseCase = getStaticFilesUseCase;
        this.verifyUserUseCase = verifyUserUseCase;
        this.refreshUserUseCase = refreshUserUseCase;
        this.logoutUseCase = logoutUseCase;
        this.getGeolocationUseCase = getGeolocationUseCase;
        this.getVersionControlUrlUseCase = getVersionControlUrlUseCase;
        this.getChildMenuItemUseCase = getChildMenuItemUseCase;
        this.getServiceStatusUseCase = getServiceStatusUseCase;
        this.alertMessageLoginUseCase = alertMessageLoginUseCase;
    }

    /**
     * Releases the subscription of each of the nine use cases, because any of them may still be
     * running when the activity goes away.
     */
    @Override
    public void destroy() {
        if (getStaticFilesUseCase != null) {
            getStaticFilesUseCase.unsubscribe();
        }
        if (getVersionControlUrlUseCase != null) {
            getVersionControlUrlUseCase.unsubscribe();
        }
        if (verifyUserUseCase != null) {
            verifyUserUseCase.unsubscribe();
        }
        if (refreshUserUseCase != null) {
            refreshUserUseCase.unsubscribe();
        }
        if (logoutUseCase != null) {
            logoutUseCase.unsubscribe();
        }
        if (getGeolocationUseCase != null) {
            getGeolocationUseCase.unsubscribe();
        }
        if (getServiceStatusUseCase != null) {
            getServiceStatusUseCase.unsubscribe();
        }
        if (alertMessageLoginUseCase != null) {
            alertMessageLoginUseCase.unsubscribe();
        }
        if (getChildMenuItemUseCase != null) {
            getChildMenuItemUseCase.unsubscribe();
        }
    }

    /**
     * The retry path clears the loading and error state, then restarts the whole chain from the
     * catalogue.
     */
    @Override
    protected void reloadView() {
        view.hideLoading();
        view.hideError();
        getApiCatalogue();
    }

    @Override
    protected void initialize() {
        // This is the entry point of the startup chain.
        getApiCatalogue();
    }

    /**
     * Clearing splashLoading here keeps the pending stall timer silent. This method is reached
     * from several branches: version check error, consent error and geolocation result.
     */
    private void navigateToMain() {
        splashLoading = false;
        preferencesUtil.setEnterInAppFirstTime(false);
        navigator.gotoMainActivity((Activity) view, userValid);
    }

    /**
     * The cast sits inside the try, so any throwable that is not an HttpException, including
     * null, yields false instead of throwing.
     */
    private boolean isError401(Throwable t) {
        boolean retLog = false;
        try {
            if (((HttpException) t).code() == CODE_EXCEPTION_401) {
                retLog = true;
            }
        } catch (Throwable e) {
            //Catch all exceptions.
        }

        return retLog;
    }

    /**
     * Trades the refresh token for new tokens. On failure it logs out, drops the stored user and
     * continues as anonymous. On success it keeps the stored user but swaps in the new tokens,
     * then re-verifies with tryRefresh false, so a second 401 ends in logout instead of another
     * refresh.
     */
    private void refreshToken(User user) {
        refreshUserUseCase.execute(user.getRefreshToken(), new DefaultSubscriber<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                libs.put(REFRESH_TOKEN_TAG, false);
                logoutUseCase.execute(new DefaultSubscriber<>());
                preferencesUtil.removeUser();
                userValid = false;
                checkServiceStatus();
            }

            @Override
            public void onNext(User user) {
                super.onNext(user);

                libs.put(REFRESH_TOKEN_TAG, true);
                // Even after a successful refresh, an expired web cookie session causes a logout,
                // which keeps the app and WebView sessions consistent.
                if (checkCookieExpiration()) {
                    CookieManager.getInstance().removeAllCookies(null);
                    logoutUseCase.execute(new DefaultSubscriber<>());
                    preferencesUtil.removeUser();
                    userValid = false;
                    checkServiceStatus();
                    return;
                }
                if (user != null) {
                    User saveUser = preferencesUtil.getUser();
                    saveUser.setAccessToken(user.getAccessToken());
                    saveUser.setRefreshToken(user.getRefreshToken());
                    preferencesUtil.putUser(saveUser);
                    verifyUser(Boolean.FALSE);
                } else {
                    // A null user is routed through onError, so it takes the same logout path, and
                    // the REFRESH_TOKEN entry is overwritten to false.
                    onError(new Throwable());
                }
            }
        });
    }

    /**
     * When no user is stored, verification is skipped and the chain goes straight to the service
     * status check.
     */
    private void verifyUser(Boolean tryRefresh) {
        final User user = preferencesUtil.getUser();
        if (user == null) {
            checkServiceStatus();
        } else {
            verifyUserUseCase.execute(user.getAccessToken(), new DefaultSubscriber<User>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    libs.put(VERIFY_USER_TAG, false);
                    // Only a 401 leads to refresh or logout. Any other failure, such as a network
                    // error, keeps the stored user and moves on.
                    if (isError401(e)) {
                        final User user = preferencesUtil.getUser();
                        if (user != null && user.getRefreshToken() != null) {
                            // Example trace: verifyOrShowError calls verifyUser(TRUE), which gets
                            // a 401 and calls refreshToken; that succeeds and calls
                            // verifyUser(FALSE); a second 401 skips this branch and logs out.
                            if (tryRefresh) {
                                // An expired cookie is cleared before the refresh, but the refresh
                                // is still attempted.
                                if (checkCookieExpiration()) {
                                    CookieManager.getInstance().removeAllCookies(null);
                                }

                                refreshToken(user);
                                return;
                            }
                        }

                        logoutUseCase.execute(new DefaultSubscriber<>());
                        preferencesUtil.removeUser();
                        userValid = false;
                    }
                    checkServiceStatus();
                }

                @Override
                public void onNext(User us) {
                    super.onNext(us);

                    libs.put(VERIFY_USER_TAG, true);
                    // A valid access token is not enough: if the cookie's JWT has expired, the
                    // cookies are cleared and the tokens are refreshed anyway.
                    if (checkCookieExpiration()) {
                        CookieManager.getInstance().removeAllCookies(null);
                        refreshToken(us);
                        return;
                    }

                    final User user = preferencesUtil.getUser();
                    // The verify response may lack a refresh token, so the stored one is carried
                    // over to keep a later refresh possible.
                    if (us != null && us.getRefreshToken() == null) {
                        us.setRefreshToken(user.getRefreshToken());
                    }

                    preferencesUtil.putUser(us);
                    checkServiceStatus();
                }
            });
        }
    }

    /**
     * Fetches an optional login alert, stores it, then continues through verifyOrShowError with
     * the catalogue result. The emitted flag makes onCompleted continue only when onNext never
     * ran, so the chain advances once whether the stream emits a value, completes empty, or fails.
     */
    private void getAlertMessageLogin(boolean success) {
        if (checkInternetConnection()) {
            view.showLoading();

            alertMessageLoginUseCase.execute(new DefaultSubscriber<AlertMessageLogin>() {
                boolean emitted = false;

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!emitted) {
                        verifyOrShowError(success);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    libs.put(ALERT_MESSAGE_LOGIN_TAG, false);
                    verifyOrShowError(success);
                }

                @Override
                public void onNext(AlertMessageLogin alertMessageLogin) {
                    libs.put(ALERT_MESSAGE_LOGIN_TAG, true);
                    emitted = true;
                    if (alertMessageLogin != null) {
                        preferencesUtil.saveAlertMessageLogin(alertMessageLogin);
                    }
                    verifyOrShowError(success);
                }
            });
        } else {
            view.hideLoading();
            // When offline, the network exception is rendered through emptyCase instead of the
            // plain error view.
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    /**
     * success is false when the catalogue completed without a non-null value. The chain then stops
     * at the error view, and reloadView restarts it.
     */
    private void verifyOrShowError(boolean success) {
        if (success) {
            verifyUser(Boolean.TRUE);
        } else {
            view.hideLoading();
            view.showError();
        }
    }

    /**
     * The success flag lives in the subscriber so onCompleted can see whether onNext delivered a
     * non-null catalogue. onCompleted records the step as true even when no catalogue arrived.
     * onError stops the chain.
     */
    private void getApiCatalogue() {
        if (checkInternetConnection()) {
            view.showLoading();
            getStaticFilesUseCase.execute(new DefaultSubscriber<ApiCatalogue>() {
                boolean success = false;

                @Override
                public void onNext(ApiCatalogue apiCatalogue) {
                    super.onNext(apiCatalogue);
                    success = (apiCatalogue != null);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    libs.put(API_CATALOG_TAG, true);
                    getAlertMessageLogin(success);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    libs.put(API_CATALOG_TAG, false);
                    Logger.error(TAG, "getApiCatalogue() Error --> ", e.getMessage());
                    view.showError();
                    view.hideLoading();
                }
            });
        } else {
            view.hideLoading();
            view.showError();
        }
    }

    /**
     * A URL goes to the version popup. An error skips both the consent and geolocation steps and
     * navigates immediately.
     */
    private void checkVersion() {
        getVersionControlUrlUseCase.execute(new DefaultSubscriber<String>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                libs.put(CHECK_VERSION_TAG, false);
                navigateToMain();
            }

            @Override
            public void onNext(String url) {
                super.onNext(url);
                libs.put(CHECK_VERSION_TAG, true);

                displayVersionControlPopup(url);
            }
        });
    }

    /**
     * Returns true only when the ccma_usuari cookie holds a JWT whose exp time lies in the past. A
     * missing cookie, a missing key or a missing exp claim all give false. The last cookie pair
     * containing the key wins.
     */
    private Boolean checkCookieExpiration() {
        if (CookieManager.getInstance().getCookie(URL_WEBVIEW) != null) {
            String cookies = CookieManager.getInstance().getCookie(URL_WEBVIEW);
            if (cookies.contains(KEY_CCMA_USUARI)) {
                String[] cookiePairs = cookies.split(SEMICOLON_SPLIT);
                String usuari = "";
                for (String cookie : cookiePairs) {
                    if (cookie.contains(KEY_CCMA_USUARI)) {
                        usuari = cookie;
                    }
                }
                //Now we decode the token in BASE64
                String[] jwtParts = usuari.split(EQUALS_SPLIT);

                // JWT segments are header, payload and signature, so index 1 is the payload. The
                // URL_SAFE flag matches the base64url alphabet JWTs use.
                String[] jwtDecodedParts = jwtParts[1].split(PERIOD_SPLIT);
                String body = new String(Base64.decode(jwtDecodedParts[1], Base64.URL_SAFE));

                if (body.contains("\"" + KEY_EXPIRED_TOKEN + "\"")) {
                    // This splits the decoded payload on commas and then on a colon, not with a
                    // JSON parser. The exp value therefore has to be a bare number, apart from a
                    // closing brace or surrounding spaces.
                    String[] bodyParts = body.split(COMMA_SPLIT);

                    String expiredTokenBody = "";
                    // If several comma parts contain the exp key, the last one is used.
                    for (String part : bodyParts) {
                        if (part.contains("\"" + KEY_EXPIRED_TOKEN + "\"")) {
                            expiredTokenBody = part;
                        }
                    }

                    String[] userSplit = expiredTokenBody.split(COLON_SPLIT);
                    // exp is in seconds and Date takes milliseconds. For example, "exp":1000}
                    // becomes 1000, then 1,000,000 ms after the epoch, which is before now, so the
                    // method returns true.
                    long expiredTime = Long.parseLong(userSplit[1].replace("}", "").trim(), 10) * 1000;
                    Date expiredDate = new Date(expiredTime);
                    Date currentDate = Calendar.getInstance().getTime();

                    return expiredDate.before(currentDate);
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Stores the drawer menu for later screens. On error it shows the error view but does not stop
     * navigation, because checkVersion was started independently alongside it.
     */
    private void getChildMenuItem() {
        getChildMenuItemUseCase.execute(new DefaultSubscriber<DrawerMenu>(){

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                view.showError();
                view.hideLoading();
            }

            @Override
            public void onNext(DrawerMenu mMenu) {
                super.onNext(mMenu);
                if (mMenu != null) {
                    preferencesUtil.addDrawerMenuInfo(mMenu);
                }
            }
        });
    }

    /**
     * A failed status call is treated as no status, so ads stay enabled. Both branches then start
     * the menu fetch and the version check.
     */
    private void checkServiceStatus() {
        getServiceStatusUseCase.execute(new DefaultSubscriber<ServicesItem>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                initServiceAds(null);
                getChildMenuItem();
                checkVersion();
            }

            @Override
            public void onNext(ServicesItem servicesItem) {
                super.onNext(servicesItem);
                initServiceAds(servicesItem);
                   getChildMenuItem();
                   checkVersion();
            }
        });
    }

    /**
     * The "ca" argument is passed as the dialog's language. Consent starts right away when no
     * popup is needed, or when the dialog fails. When a popup is shown, consent waits for its
     * dismissal.
     */
    private void displayVersionControlPopup(String url) {
        VersionControlDialog.show(view.getContext(), url, "ca", new VersionControlDialog.Callback() {
            @Override
            public void onSuccess(boolean show) {
                if (!show) {
                    startGdpr();
                }
            }

            @Override
            public void onAlertDialogDismissed() {
                startGdpr();
            }

            @Override
            public void onFailure(Exception e) {
                Logger.error("Error checking version: ", e.getMessage());
                startGdpr();
            }
        });
    }

    /**
     * When pIsConsentRequired is true, the stall timer is armed. If the stored flag is set, the
     * flag is only cleared and neither geolocation nor navigation is started from here. Otherwise
     * geolocation runs and leads to the main screen. When it is false, the view shows the consent
     * UI instead.
     */
    private void startGdpr() {
        DidomiHelper.addConsentListener(new ConsentListener() {
            @Override
            public void onDidomiReady(boolean pIsConsentRequired) {
                libs.put(DIDOMI_TAG, true);
                if (pIsConsentRequired) {
                    checkIfAppBlocked();
                    if (preferencesUtil.userAccessToDidomiConfiguration()){
                        preferencesUtil.setAccessToDidomiConfiguration(false);
                    } else {
                        checkGeoMedia();
                    }
                } else {
                    view.showDidomi();
                }
            }

            @Override
            public void onDidomiError(Throwable pException) {
                // A consent SDK failure is recorded to Crashlytics, and navigation goes ahead
                // without the geolocation step.
                libs.put(DIDOMI_TAG, false);
                checkIfAppBlocked();
                FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar didomi en splash"));
                navigateToMain();
            }
        });
    }

    /**
     * The geolocation result is stored when it arrives, and both outcomes navigate to the main
     * screen.
     */
    private void checkGeoMedia() {
        getGeolocationUseCase.execute(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                libs.put(CHECK_GEOMEDIA_TAG, false);
                navigateToMain();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                libs.put(CHECK_GEOMEDIA_TAG, true);
                preferencesUtil.setGeolocation(s);
                navigateToMain();
            }
        });
    }

    /**
     * Handler() binds to the calling thread's looper. Each call posts a separate check, and a
     * check reports the libs summary to Crashlytics only if navigateToMain has not run within 15
     * seconds.
     */
    private void checkIfAppBlocked() {
        splashLoading = true;
        new Handler().postDelayed(() -> {
            if (splashLoading) {
                FirebaseCrashlytics.getInstance().recordException(new Throwable("Han pasado 15 segundos y sigue en el splash: " + getTags()));
            }
        }, TIME_CHECK_APP_BLOCK_IN_SPLASH);
    }

    /**
     * Builds entries such as "ApiCatalog: true , VerifyUser: false ", following HashMap iteration
     * order. An empty map gives an empty string.
     */
    private String getTags() {
        String tags = "";
        for (Map.Entry<String, Boolean> entry : libs.entrySet()) {
            if (!tags.isEmpty()) {
                tags += ", ";
            }
            tags += entry.getKey().toString() + ": " + entry.getValue().toString() + " ";
        }
        return tags;
    }

    /**
     * Ads default to on. Only the first status named "publicitat-display" is checked, and ads turn
     * off only when its status is exactly "ko". A null item or a missing entry leaves ads on.
     */
    private void initServiceAds(ServicesItem servicesItem) {
        boolean showAds = true;

        if (servicesItem != null) {
            for (StatusItem statusItem: servicesItem.getStatusList()) {
                if (TextUtils.equals(statusItem.getName(), "publicitat-display")) {
                    showAds = !TextUtils.equals(statusItem.getStatus(), "ko");
                    break;
                }
            }
        }

        preferencesUtil.setShowAds(showAds);
    }

    /**
     * The presenter uses these three calls in addition to the loading and context methods of the
     * base view.
     */
    public interface View extends IView {

        void showError();

        void hideError();

        void showDidomi();
    }

}
