/*
 * Acts as presenter for the main screen. It configures the audio player, checks the user's session
 * before members-only sections open, routes notification deep links and loads the IDs of the home
 * news. Use cases run asynchronously, and their DefaultSubscriber callbacks drive the View.
 * preferencesUtil, navigator, uiUtil and getUrlUseCase are inherited from Presenter and injected
 * after construction, so they are only usable once the presenter has been built by its factory.
 * Two pieces of state carry over between calls: the player definition, and the last requested
 * navigation target, which a token refresh uses to retry.
 */
package cat.ccma.news.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cat.ccma.news.R;
import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.data.util.StringUtils;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.exception.CcmaServerException;
import cat.ccma.news.domain.mvp.interactor.GetMvpDefinitionUseCase;
import cat.ccma.news.domain.mvp.model.MvpDefinition;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.internal.di.PerActivity;
import cat.ccma.news.model.AlertMessageLoginModel;
import cat.ccma.news.model.MenuTypeCheck;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.activity.RootActivity;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;

import java.util.List;
import java.util.Objects;

import retrofit2.adapter.rxjava.HttpException;

import app.consent.DidomiHelper;

@PerActivity
public class MainActivityPresenter extends Presenter<MainActivityPresenter.View> {

    private final VerifyUserUseCase verifyUserUseCase;
    private final LogoutUseCase logoutUseCase;
    private final RefreshUserUseCase refreshUserUseCase;
    private final GetMvpDefinitionUseCase getMvpDefinitionUseCase;
    private final GetNewsHomeUseCase getNewsHomeUseCase;
    private final AlertMessageLoginModelMapper alertMessageLoginModelMapper;

    /**
     * Player definition handed to the view. It is set by the getMvpDefinition callbacks, or lazily
     * by getMvpInfo. On every path its URL has been passed through formatMvpUrl.
     */
    private MvpDefinition mvpDefinition;

    /**
     * Target of the most recent verify request, kept so that refreshToken can repeat the same
     * navigation after new tokens are saved. HOME is ignored by the verify switch, so the default
     * triggers no navigation.
     */
    private MenuTypeCheck lastMenuTypeCheck = MenuTypeCheck.HOME;
    /**
     * Participation URL paired with lastMenuTypeCheck. It is null for the PER_MES_TARD flow.
     */
    private String lastUrlVerify;

    /**
     * HTTP status that isError401 treats as a rejected access token, which leads to a refresh or a
     * logout.
     */
    private static final int CODE_EXCEPTION_401 = 401;

    public MainActivityPresenter(VerifyUserUseCase verifyUserUseCase, LogoutUseCase logoutUseCase,
            RefreshUserUseCase refreshUseCase, GetMvpDefinitionUseCase getMvpDefinitionUseCase,
            GetNewsHomeUseCase getNewsHomeUseCase,
            AlertMessageLoginModelMapper alertMessageLoginModelMapper) {
        this.verifyUserUseCase = verifyUserUseCase;
        this.logoutUseCase = logoutUseCase;
        this.refreshUserUseCase = refreshUseCase;
        this.getMvpDefinitionUseCase = getMvpDefinitionUseCase;
        this.getNewsHomeUseCase = getNewsHomeUseCase;
        this.alertMessageLoginModelMapper = alertMessageLoginModelMapper;
    }

    /**
     * Rewrites the URL in place, in a fixed order: device substitution, then the "/ccma:" marker,
     * then the user and consent segments. A null definition or an empty URL is left untouched.
     */
    private void formatMvpUrl(MvpDefinition mvpDefinition) {
        if (mvpDefinition != null && !TextUtils.isEmpty(mvpDefinition.getUrl())) {
            // The "$(device)" placeholder is replaced only when profiles are enabled. Otherwise it
            // stays in the URL literally.
            if (mvpDefinition.isEnableProfile() &&
                    mvpDefinition.getUrl().contains("$(device)")) {
                mvpDefinition.setUrl(mvpDefinition.getUrl().replace("$(device)", uiUtil.getDeviceType()));
            }
            // The marker is appended only when it is absent, so the segments added below always
            // follow a "/ccma:" marker.
            if (!mvpDefinition.getUrl().contains("/ccma:")) {
                mvpDefinition.setUrl(mvpDefinition.getUrl()
                        .concat("/ccma:"));
            }
            // Example: base "…#app" with no stored user and an empty consent script gives
            // "…#app/ccma:/cmp:false". A user with email "a@b" and ID "7" gives
            // "…#app/ccma:a@b/userID:7/cmp:…".
            mvpDefinition.setUrl(mvpDefinition.getUrl()
                    .concat(getLoggedUserEmail()
                            .concat(getLoggedUserId()))
                    .concat(getCmpEnabled()));
        }
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so a missing consent script yields
     * "/cmp:false". Any non-empty script yields "/cmp:true".
     */
    private String getCmpEnabled() {
        String cmpEnabledValue;
        if (TextUtils.isEmpty(DidomiHelper.getWebViewScript()))
            cmpEnabledValue = "/cmp:" + "false";
        else cmpEnabledValue = "/cmp:" + "true";

        return cmpEnabledValue;
    }

    /**
     * Fallback used when the remote definition fails, or before it arrives. Ads become skippable
     * after 8 seconds and profiles are on, so formatMvpUrl applies the device and user segments
     * before the definition is returned.
     */
    private MvpDefinition getDefaultMvpDefinition() {
        MvpDefinition mvpDefinition = new MvpDefinition();
        mvpDefinition.setUrl(
                "https://statics.broadcaster.example/apps/mobils/players/mvp/v7.0/index.html" +
                        "#noticies.app/appmobil_noticies");
        mvpDefinition.setEnableCanSkipAd(true);
        mvpDefinition.setSecondsCanSkipAd(8);
        mvpDefinition.setEnableProfile(true);
        formatMvpUrl(mvpDefinition);
        return mvpDefinition;
    }

    /**
     * Gives an empty string when no user is stored, so the URL gets no email segment.
     */
    private String getLoggedUserEmail() {
        User user = preferencesUtil.getUser();
        if (user == null) return "";
        else return user.getEmail();
    }

    /**
     * The "/userID:" segment is left out entirely when there is no user or the user has an empty
     * ID.
     */
    private String getLoggedUserId() {
        User user = preferencesUtil.getUser();
        if (user == null || TextUtils.isEmpty(user.getI())) return "";
        else return "/userID:" + user.getI();
    }

    /**
     * Like the isNewsIntent, isVideoIntent and isHomeIntent checks below, this guards the intent
     * and the deep-link extra against null before matching. A missing extra therefore gives false
     * rather than an exception.
     */
    public boolean isAudioIntent(Intent intent) {
        return intent != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        .matches("^app324://audio/\\d+/?.$");
    }

    public boolean isNewsIntent(Intent intent) {
        return intent != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        .matches("^app324://noticia/\\d+/?.$");
    }

    public boolean isVideoIntent(Intent intent) {
        return intent != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        .matches("^app324://video/\\d+/?.$");
    }

    public boolean isHomeIntent(Intent intent) {
        return intent != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        .matches("^app324://i/\\d+/?.$");
    }

    /**
     * Unlike the checks above, this pattern accepts any suffix after "directe", including none.
     */
    public boolean isDirectIntent(Intent intent) {
        return intent != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        .matches("^app324://directe/?.*$");
    }

    /**
     * isUrlIntent runs first and has already ensured the extra is non-null, so calling contains
     * cannot hit null.
     */
    public boolean isGooglePlayIntent(Intent intent) {
        return isUrlIntent(intent) && intent
                .getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                .contains("play.google.com/store/apps/details");
    }

    public boolean isUrlIntent(Intent intent) {
        return intent != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        != null && StringUtils.isValidUrl(
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK"));
    }

    /**
     * A missing intent or a missing flag both count as "not received".
     */
    public boolean isNotificationReceived(Intent intent) {
        return intent != null &&
                intent.getBooleanExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_SENDED",
                        false);
    }

    /**
     * Asynchronously fetches the player definition. The view's initAudioPlayer is called exactly
     * once per outcome: with the default definition on error, or with the formatted remote
     * definition plus an audience ID when one is available.
     */
    private void getMvpDefinition() {

        getMvpDefinitionUseCase.execute(new DefaultSubscriber<MvpDefinition>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure no audience ID is requested, so the player starts with the fallback
                // and a null ID.
                mvpDefinition = getDefaultMvpDefinition();
                view.initAudioPlayer(mvpDefinition, null);
            }

            @Override
            public void onNext(MvpDefinition mvpDefinition) {
                super.onNext(mvpDefinition);
                // The parameter shadows the field, which is why the qualified this is needed to
                // store it.
                MainActivityPresenter.this.mvpDefinition = mvpDefinition;
                formatMvpUrl(mvpDefinition);
                // The player is initialised only after the Adobe callback returns. A failed lookup
                // still starts the player, with a null ID.
                Identity.getExperienceCloudId(new AdobeCallbackWithError<String>() {
                    @Override
                    public void call(String value) {
                        view.initAudioPlayer(MainActivityPresenter.this.mvpDefinition, value);
                    }

                    @Override
                    public void fail(AdobeError adobeError) {
                        view.initAudioPlayer(MainActivityPresenter.this.mvpDefinition, null);
                    }
                });
            }
        });
    }

    /**
     * Returns false for any throwable that is not an HttpException, because the cast fails.
     * It also returns false for null, because code() fails.
     */
    private boolean isError401(Throwable throwable) {
        try {
            HttpException httpException = (HttpException) throwable;
            return httpException.code() == CODE_EXCEPTION_401;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * The stored user is cleared before anything else, so isUserLogged is false immediately. The
     * remote logout result is ignored by the default subscriber, and the privacy check runs last.
     */
    public void logout() {
        preferencesUtil.removeUser();
        logoutUseCase.execute(new DefaultSubscriber<>());
        view.logoutUser();
        checkAdobeStatusOnLogoutSuccess();
    }

    public void checkAdobeStatusOnLogoutSuccess() {
        // When the consent helper reports that vendor "565" is not enabled, Adobe tracking is set
        // to opt-out.
        if (!DidomiHelper.isVendorEnabled("565")) {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT);
        }
    }

    /**
     * Precondition: a user is stored and has a refresh token. This is checked in
     * verifyUserAndNavigate before the call.
     */
    private void refreshToken(User user) {
        refreshUserUseCase.execute(user.getRefreshToken(), new DefaultSubscriber<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                logout();
            }

            @Override
            public void onNext(User userSuccess) {
                super.onNext(userSuccess);
                if (userSuccess != null) {
                    User user = preferencesUtil.getUser();
                    // The currently stored user is updated rather than the response object, so
                    // fields other than the two tokens are kept. This throws if the user was
                    // removed while the refresh was in flight.
                    Objects.requireNonNull(user).setAccessToken(userSuccess.getAccessToken());
                    user.setRefreshToken(userSuccess.getRefreshToken());
                    preferencesUtil.putUser(user);
                    // Retries with canRefresh false, so a second 401 logs out instead of
                    // refreshing again. This prevents an endless refresh loop.
                    verifyUserAndNavigate(lastMenuTypeCheck, lastUrlVerify, false);
                } else {
                    // A null result is routed through onError, which hides the loading indicator
                    // and logs out.
                    this.onError(new Throwable());
                }
            }
        });
    }

    /**
     * With a stored user, this verifies the access token remotely and then navigates. Without one,
     * it asks the view to show the login popup with the same target.
     */
    private void verifyUserAndNavigate(MenuTypeCheck menuTypeCheck, String urlLoginToParticipate, Boolean canRefresh) {
        User user = preferencesUtil.getUser();
        if (user != null) {
            view.showLoading();
            verifyUserUseCase.execute(user.getAccessToken(), new DefaultSubscriber<User>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.hideLoading();
                    // Only PARTICIPATE and PER_MES_TARD navigate. HOME and any other target just
                    // end the loading state.
                    switch (menuTypeCheck) {
                        case PARTICIPATE:
                            gotoParticipate(urlLoginToParticipate);
                            break;
                        case PER_MES_TARD:
                            gotoPerMesTard();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    User user = preferencesUtil.getUser();
                    // A 401 triggers a refresh only when refreshing is allowed and a refresh token
                    // exists. Otherwise the session is dropped.
                    if (isError401(e)) {
                        if (user != null && user.getRefreshToken() != null && canRefresh) {
                            refreshToken(user);
                        } else {
                            view.hideLoading();
                            logout();
                        }
                    } else {
                        view.hideLoading();
                        // A server-side rejection logs the user out and shows the automatic-login
                        // error. Any other failure is reported as no connection, and the session
                        // is kept.
                        if (e instanceof CcmaServerException) {
                            logout();
                            view.showError(R.string.error_automatic_login);
                        } else {
                            view.showError(R.string.error_no_connection);
                        }
                    }
                }
            });
        } else {
            this.view.showInitSessionPopup(menuTypeCheck, urlLoginToParticipate);
        }
    }

    /**
     * Fetches the home news list and stores its IDs in preferences. When offline, it goes straight
     * to the empty state with a connection error.
     */
    public void loadIdsNews() {
        if (checkInternetConnection()) {
            view.showLoading();
            getNewsHomeUseCase.execute(new DefaultSubscriber<List<NewsDetail>>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideLoading();
                    view.emptyCase(showError(e));
                }

                @Override
                public void onNext(List<NewsDetail> newsDetail) {
                    super.onNext(newsDetail);
                    // Each emitted list is handed to preferences as it arrives, and the loading
                    // indicator is hidden only on completion or error.
                    preferencesUtil.addIdsNewsHome(newsDetail);
                }
            });
        } else {
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    public void openNotificationWithUrl(String url) {
        handleOpenUrl(url);
    }

    public void openChromeTabs(String url) {
        navigator.openChromeTabs((RootActivity) view, url);
    }

    /**
     * Participation opens a URL looked up by service key in Chrome tabs, and errors are silently
     * ignored. "Per més tard" requires session verification with refresh allowed. Every other item
     * goes directly to the navigator.
     */
    public void gotoMenuOption(int idMenuItem, String url) {
        if (idMenuItem == R.id.nav_participate) {
            getUrlUseCase.execute("N324Service_Participation",
                    new DefaultSubscriber<String>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(String url) {
                            super.onNext(url);
                            openChromeTabs(url);
                        }
                    });
        } else if (idMenuItem == R.id.nav_per_mes_tard) {
            lastMenuTypeCheck = MenuTypeCheck.PER_MES_TARD;
            lastUrlVerify = null;
            verifyUserAndNavigate(lastMenuTypeCheck, null, true);
        } else {
            navigator.gotoMenuOption(getActivity(), idMenuItem, url);
        }
    }

    public void gotoSearch() {
        navigator.gotoSearchActivity(this.getActivity());
    }

    public void gotoLogin() {
        navigator.gotoLoginActivity(this.getActivity());
    }

    public void gotoLoginToParticipate(String url) {
        navigator.gotoLoginActivityToParticipate(this.getActivity(), url);
    }

    public void gotoLoginToPerMesTard(String url) {
        navigator.gotoLoginActivityToPerMesTard(this.getActivity(), url);
    }

    /**
     * Returns the navigator's result, which tells the caller whether the back press was consumed.
     */
    public boolean handleOnBackPressed() {
        return navigator.gotoMainFragment(getActivity());
    }

    public boolean isUserLogged() {
        return preferencesUtil.getUser() != null;
    }

    public String getLoggedUserName() {
        User user = preferencesUtil.getUser();
        if (user == null) return "";
        else return user.getName();
    }

    /**
     * Builds the default definition lazily when the remote one has not arrived yet, so this never
     * returns null.
     */
    public MvpDefinition getMvpInfo() {
        if (mvpDefinition == null) {
            mvpDefinition = getDefaultMvpDefinition();
        }
        return mvpDefinition;
    }

    @Override
    protected void initialize() {
        getMvpDefinition();
    }

    @Override
    public void verifyAndParticipate(String url) {
        // The target is stored before verifying, so a token refresh can repeat this same
        // participation request.
        lastMenuTypeCheck = MenuTypeCheck.PARTICIPATE;
        lastUrlVerify = url;
        verifyUserAndNavigate(lastMenuTypeCheck, lastUrlVerify, true);
    }

    public void gotoParticipate(String url) {
        navigator.gotoParticipateFragment(getActivity(), url);
        view.selectMenuItem(MenuTypeCheck.PARTICIPATE);
    }

    public void gotoPerMesTard() {
        navigator.gotoPerMesTardFragment(getActivity());
        view.selectMenuItem(MenuTypeCheck.PER_MES_TARD);
    }

    /**
     * Opens the deep-link extra in Chrome tabs without checking its form. An intent or extra that
     * is null does nothing.
     */
    public void handleUrl(RootActivity rootActivity, Intent intent) {
        if (intent != null &&
                intent.getStringExtra("ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK")
                        != null) {
            navigator.openChromeTabs(rootActivity, intent.getStringExtra(
                    "ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK"));
        }
    }

    /**
     * Acts only when the user is invalid. It shows the stored consultation popup if the mapped
     * model has a title, and the no-connection error otherwise.
     */
    public void checkUserValid(boolean userValid) {
        if (!userValid) {
            AlertMessageLogin alertMessageLogin = preferencesUtil.getAlertMessageLogin();

            AlertMessageLoginModel alertMessageLoginModel =
                    alertMessageLoginModelMapper.boToModel(alertMessageLogin);

            if (alertMessageLoginModel != null && alertMessageLoginModel.getTitleConsulta() !=
                    null) {
                view.showConsultaPopup(view.getContext(), alertMessageLoginModel);
            } else {
                view.showError(R.string.error_no_connection);
            }
        }
    }

    @Override
    public void destroy() {
        if (verifyUserUseCase != null) {
            this.verifyUserUseCase.unsubscribe();
        }
        this.refreshUserUseCase.unsubscribe();
        this.getMvpDefinitionUseCase.unsubscribe();
        this.getNewsHomeUseCase.unsubscribe();
        if (getUrlUseCase != null) {
            getUrlUseCase.unsubscribe();
        }
    }

    /**
     * Callbacks that the presenter drives. initAudioPlayer may receive a null audienceId, and
     * showInitSessionPopup receives the same target that verifyUserAndNavigate was given.
     */
    public interface View extends IView {
        void selectMenuItem(MenuTypeCheck menuTypeCheck);

        void showInitSessionPopup(MenuTypeCheck menuTypeCheck, String urlLoginToParticipate);

        void initAudioPlayer(MvpDefinition mvpDefinition, String audienceId);

        void showConsultaPopup(Context context, AlertMessageLoginModel alertMessageLoginModel);

        void logoutUser();
    }
}
