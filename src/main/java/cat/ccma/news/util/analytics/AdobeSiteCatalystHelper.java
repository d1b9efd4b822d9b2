/*
 * Builds a map of context data about the current screen, content, login state, TalkBack and
 * notification settings, then sends it as a screen-state hit through the Adobe Mobile Core SDK.
 * collectLifecycleData registers the application, starts a lifecycle session, and fetches the
 * Experience Cloud visitor ID before sending the hit. pauseCollectingLifecycleData pauses that
 * session, so screens call the two as a pair. Content fields arrive in a caller map keyed by
 * AnalyticsConstants names and are re-keyed to report variables such as v9 or v14, falling back to
 * NEWS_NO_INFORMAT when absent. trackEvent sends action hits, and the static helpers format a
 * tracking identifier or hand URL loading to PlayerLauncher.
 */
package cat.ccma.news.util.analytics;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import cat.ccma.news.data.util.DateUtils;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.push.utils.CcmaPushSettings;
import cat.ccma.news.util.UiUtil;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.MobileCore;

import java.util.HashMap;
import java.util.Map;

import app.data.PlayerLauncher;

public class AdobeSiteCatalystHelper {

    /**
     * Returned by getTrackingIdentifier when there is no id to format.
     */
    private static final String EMPTY_STRING = "";

    private final PreferencesUtil preferencesUtil;
    private final UiUtil uiUtil;

    public AdobeSiteCatalystHelper(PreferencesUtil preferencesUtil, UiUtil uiUtil) {
        this.preferencesUtil = preferencesUtil;
        this.uiUtil = uiUtil;
    }

    /**
     * Needs a non-null activity, which is used for the push settings and the application. Common
     * fields are always set, and content fields are set only when dataMap is non-null. Sending
     * happens later, inside the visitor-ID callback, so the hit goes out after this method
     * returns.
     */
    public void collectLifecycleData(Activity activity, String section, String subsection, final String screenValue, String multimediaContent,
                                     HashMap<String, String> dataMap, ViewIncomingType viewIncomingType) {
        // It is final because the anonymous callback below captures it and later adds v73 to it
        // before tracking.
        final HashMap<String, String> contextData = new HashMap<>();
        contextData.put(AnalyticsConstants.NEWS_APP_NAME_KEY, AnalyticsConstants.NEWS_APP_NAME_VALUE);
        contextData.put(AnalyticsConstants.NEWS_MAIN_SECTION_KEY, AnalyticsConstants.NEWS_MAIN_SECTION_VALUE);
        contextData.put(AnalyticsConstants.NEWS_SECTION_KEY, section);
        contextData.put(AnalyticsConstants.NEWS_SUBSECTION_KEY, subsection);
        contextData.put(AnalyticsConstants.NEWS_SCREEN_NAME_KEY, screenValue);
        contextData.put(AnalyticsConstants.NEWS_MULTIMEDIA_CONTENT_KEY, multimediaContent);
        //Current date and time
        contextData.put(AnalyticsConstants.NEWS_DATE_TIME_KEY, DateUtils.getCurrentTimeASC());
        //TalkBack
        contextData.put(AnalyticsConstants.NEWS_TALKBACK_KEY, uiUtil.isTalkBackEnabled() ?
                AnalyticsConstants.NEWS_TALKBACK_ENABLED_VALUE : AnalyticsConstants.NEWS_TALKBACK_DISABLED_VALUE);

        // If dataMap is null, none of v9, p9, v14, v19, v54, p54, v86, v7 or v25 are added, not
        // even the placeholder. Otherwise v7, set just below, takes dataMap's "multimedia type" if
        // present, else getPageTypeAnalytic(viewIncomingType). That call throws on a null
        // viewIncomingType, because a switch on a null enum raises NullPointerException.
        if (dataMap != null) {
            //Main theme and theme
            if (dataMap.containsKey(AnalyticsConstants.MAIN_THEME)) {
                contextData.put(AnalyticsConstants.MAIN_THEME_KEY, dataMap.get(AnalyticsConstants.MAIN_THEME));
                // For example, main_theme "Política" with themes "Economia,Societat" gives p9 =
                // "Política,Economia,Societat". Without themes, p9 is just "Política".
                String themes = dataMap.containsKey(AnalyticsConstants.EXTRA_THEMES) ? dataMap.get(AnalyticsConstants.MAIN_THEME)
                        + "," + dataMap.get(AnalyticsConstants.EXTRA_THEMES) : dataMap.get(AnalyticsConstants.MAIN_THEME);
                contextData.put(AnalyticsConstants.THEMES_KEY, themes);
            } else {
                // Without a main theme, both v9 and p9 get the placeholder, even when dataMap
                // holds "themes".
                contextData.put(AnalyticsConstants.MAIN_THEME_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
                contextData.put(AnalyticsConstants.THEMES_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
            }
            //Id
            if (dataMap.containsKey(AnalyticsConstants.ID)) {
                // The remaining fields follow the same rule: copy dataMap's value when the key is
                // present, otherwise put NEWS_NO_INFORMAT. The check is containsKey, so a key
                // mapped to null is copied as null.
                contextData.put(AnalyticsConstants.ID_KEY, dataMap.get(AnalyticsConstants.ID));
            } else {
                contextData.put(AnalyticsConstants.ID_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
            }
            //Publication date
            if (dataMap.containsKey(AnalyticsConstants.PUBLICATION_DATE)) {
                contextData.put(AnalyticsConstants.PUBLICATION_DATE_KEY, dataMap.get(AnalyticsConstants.PUBLICATION_DATE));
            } else {
                contextData.put(AnalyticsConstants.PUBLICATION_DATE_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
            }

            //Main grouping and all groupings
            if (dataMap.containsKey(AnalyticsConstants.MAIN_GROUPING)) {
                contextData.put(AnalyticsConstants.MAIN_GROUPING_KEY, dataMap.get(AnalyticsConstants.MAIN_GROUPING));
            } else {
                contextData.put(AnalyticsConstants.MAIN_GROUPING_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
            }
            if (dataMap.containsKey(AnalyticsConstants.ALL_GROUPINGS)) {
                contextData.put(AnalyticsConstants.ALL_GROUPINGS_KEY, dataMap.get(AnalyticsConstants.ALL_GROUPINGS));
            } else {
                contextData.put(AnalyticsConstants.ALL_GROUPINGS_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
            }
            //Redactor
            if (dataMap.containsKey(AnalyticsConstants.REDACTOR)) {
                contextData.put(AnalyticsConstants.NEWS_REDACTOR_KEY, dataMap.get(AnalyticsConstants.REDACTOR));
            } else {
                contextData.put(AnalyticsConstants.NEWS_REDACTOR_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
            }
            //V7 of type multimedia
            contextData.put(AnalyticsConstants.MULTIMEDIA_TYPE_KEY,
                    dataMap.containsKey(AnalyticsConstants.MULTIMEDIA_TYPE) ?
                            dataMap.get(AnalyticsConstants.MULTIMEDIA_TYPE) :
                            getPageTypeAnalytic(viewIncomingType));
            //V25 of the incoming app of data
            if (dataMap.containsKey(AnalyticsConstants.INCOMING_APP)) {
                contextData.put(AnalyticsConstants.INCOMING_APP_KEY, dataMap.get(AnalyticsConstants.INCOMING_APP));
            } else {
                contextData.put(AnalyticsConstants.INCOMING_APP_KEY, AnalyticsConstants.NEWS_NO_INFORMAT);
            }
        }

        //Login
        User user = preferencesUtil.getUser();
        // Whether a user is logged in is judged only by whether a User is stored in preferences.
        if (user == null) {
            contextData.put(AnalyticsConstants.NEWS_LOGIN_KEY, AnalyticsConstants.NEWS_WITHOUT_LOGIN_VALUE);
        } else {
            contextData.put(AnalyticsConstants.NEWS_LOGIN_KEY, AnalyticsConstants.NEWS_WITH_LOGIN_VALUE);
            // v71 is left out entirely, not set to the placeholder, when getI() is null.
            if (user.getI() != null) {
                contextData.put(AnalyticsConstants.NEWS_ID_USER_KEY, user.getI());
            }
        }

        //Notifications
        CcmaPushSettings ccmaPushSettings = new CcmaPushSettings(activity);
        boolean notificationActive = ccmaPushSettings.isNotificationsEnabled();
        // The format simply concatenates its two parts. The prefix ends with a space, so the
        // result is "Notificacions ON" or "Notificacions OFF".
        String notificationActiveString = String.format("%s%s", AnalyticsConstants.NEWS_NOTIFICATIONS_PREFIX, notificationActive
                ? AnalyticsConstants.NEWS_ON_VALUE
                : AnalyticsConstants.NEWS_OFF_VALUE);
        contextData.put(AnalyticsConstants.NEWS_NOTIFICATIONS_KEY, notificationActiveString);

        // Only PER_MES_TARD_ITEM sets v53; PER_MES_TARD_SECTION does not. PER_MES_TARD_ITEM also
        // has no case in getPageTypeAnalytic, so its v7 is the placeholder unless dataMap supplies
        // a multimedia type.
        if (viewIncomingType == ViewIncomingType.PER_MES_TARD_ITEM) {
            contextData.put(AnalyticsConstants.NEWS_PER_MES_TARD_KEY, AnalyticsConstants.NEWS_PER_MES_TARD_VALUE);
        }

        Application application = activity.getApplication();

        // The application is registered on every call, before the lifecycle session is started.
        MobileCore.setApplication(application);

        // Passing null sends no extra context data with the lifecycle start.
        MobileCore.lifecycleStart(null);

        // Get the analytics id of the user/device, then track the screen
        Identity.getExperienceCloudId(new AdobeCallbackWithError<String>() {
            // If the visitor ID cannot be fetched, the screen is still tracked, just without v73.
            @Override
            public void fail(AdobeError adobeError) {
                MobileCore.trackState(screenValue, contextData);
            }

            @Override
            public void call(String visitorId) {
                // On success, the visitor ID is sent as v73 alongside the user id in v71.
                contextData.put(AnalyticsConstants.NEWS_ID_USER_ANALYTICS_KEY, visitorId);
                MobileCore.trackState(screenValue, contextData);
            }
        });
    }

    /**
     * Maps a screen type to its v7 page-type text; for example, ITEM_VIDEO gives "Ítem vídeo app".
     * PER_MES_TARD_ITEM and DEFAULT reach the default branch and get NEWS_NO_INFORMAT.
     */
    private static String getPageTypeAnalytic(ViewIncomingType viewIncomingType) {
        String pageTypeString;

        switch (viewIncomingType) {
            case HOME:
                pageTypeString = AnalyticsConstants.V7_HOME;
                break;
            case LOGIN:
                pageTypeString = AnalyticsConstants.V7_LOGIN;
                break;
            case HOME_SECTION:
                pageTypeString = AnalyticsConstants.V7_HOME_SECTION;
                break;
            case LIST_PROGRAMS:
                pageTypeString = AnalyticsConstants.V7_LIST_PROGRAMS;
                break;
            case ITEM_PROGRAM:
                pageTypeString = AnalyticsConstants.V7_ITEM_PROGRAM;
                break;
            case LIST_VIDEOS:
                pageTypeString = AnalyticsConstants.V7_LIST_VIDEOS;
                break;
            case ITEM_VIDEO:
                pageTypeString = AnalyticsConstants.V7_ITEM_VIDEO;
                break;
            case LIST_AUDIOS:
                pageTypeString = AnalyticsConstants.V7_LIST_AUDIOS;
                break;
            case ITEM_AUDIO:
                pageTypeString = AnalyticsConstants.V7_ITEM_AUDIO;
                break;
            case SEARCH:
                pageTypeString = AnalyticsConstants.V7_SEARCH;
                break;
            case LIST_NEWS:
                pageTypeString = AnalyticsConstants.V7_LIST_NEWS;
                break;
            case SETTINGS:
                pageTypeString = AnalyticsConstants.V7_SETTINGS;
                break;
            case SETTINGS_ABOUT:
                pageTypeString = AnalyticsConstants.V7_SETTINGS_ABOUT;
                break;
            case LIST_MAPS:
                pageTypeString = AnalyticsConstants.V7_LIST_MAPS;
                break;
            case WEATHER_PHOTOS:
                pageTypeString = AnalyticsConstants.V7_WEATHER_PHOTOS;
                break;
            case PER_MES_TARD_SECTION:
                pageTypeString = AnalyticsConstants.V7_PER_MES_TARD;
                break;
            default:
                pageTypeString = AnalyticsConstants.NEWS_NO_INFORMAT;
                break;
        }
        return pageTypeString;
    }

    /**
     * TextUtils.isEmpty covers both null and "", which return EMPTY_STRING. For example, "123"
     * gives "/catalyst:123".
     */
    public static String getTrackingIdentifier(String stId) {
        String trackingIdentifier = EMPTY_STRING;
        if (!TextUtils.isEmpty(stId)) {
            trackingIdentifier = String.format("%s%s", "/catalyst:", stId);
        }

        return trackingIdentifier;
    }

    /**
     * Delegates entirely to PlayerLauncher and records no analytics here.
     */
    public static void loadUrl(WebView webview, String url) {
        PlayerLauncher.loadUrl(webview, url);
    }

    /**
     * Pauses the lifecycle session that collectLifecycleData started.
     */
    public void pauseCollectingLifecycleData() {
        MobileCore.lifecyclePause();
    }

    /**
     * Sends an action hit named by key, with map as its context data. None of the common fields or
     * the visitor ID that collectLifecycleData adds are included.
     */
    public void trackEvent(String key, Map<String, String> map) {
        MobileCore.trackAction(key, map);
    }
}
