/*
 * Stores app state in the default SharedPreferences: flags, counters and strings go in directly,
 * while the drawer menu and home news list go through StringUtils JSON and the user and login
 * alert message through the gson field. That field is not set by the constructor; it must be
 * injected, as PreferencesUtil_Factory does, before any user or alert-message method runs. Every
 * write uses apply, so readers see the value at once while the disk write happens in the
 * background. Reads of a missing key return the default each method passes, which differs from key
 * to key.
 */
package cat.ccma.news.data.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cat.ccma.news.data.util.StringUtils;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.user.model.User;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PreferencesUtil {

    private static final String BACKGROUND_APP_FROM = "Come from Background app";

    /**
     * Defaults for the private getters: a missing string reads as null and a missing int as -1.
     */
    private static final String STRING_DEF_VALUE = null;
    private static final int INT_DEF_VALUE = -1;

    private static final String NEWS_HOME_KEY_PREFERENCE = "cat.ccma.tv3.key_ids_news_home";
    private static final String SUBITEMS_KEY_PREFERENCE = "cat.ccma.tv3.subitems_key_preference";
    private static final String NEWS_HOME_KEY_PREFERENCE_EMPTY = "";
    private static final String NOTIFICATION_KEY_PREFERENCE = "cat.ccma.tv3.notification_key_preference";
    private static final String FIRST_TIME_ACCESS_APP_KEY_PREFERENCES = "cat.ccma.tv3.key_first_time_access_app";
    private static final String USER_KEY_PREFERENCE = "cat.ccma.tv3.user_key_preference";
    private static final String ALERT_MESSAGE_LOGIN_KEY_PREFERENCE = "cat.ccma.tv3.alert_message_login_key_preference";
    private static final String SERVICES_GEOLOCATION_KEY_PREFERENCES = "cat.ccma.tv3.geolocation_key";
    private static final String USER_PERMISSIONS_ALREADY_ASKED = "cat.ccma.tv3.user_permissions_already_asked_key";
    private static final String USER_ALLOW_DATA_COLLECTION_KEY_PREFERENCES = "cat.ccma.tv3.key_user_allow_data_collection";
    private static final String USER_ACCESS_TO_CONFIGURATION_DIDOMI = "cat.ccma.tv3.key_user_access_to_configuration_didomi";
    private static final String SERVICES_SHOW_ADS_KEY_PREFERENCES = "cat.ccma.tv3.show_ads_key";
    private static final String SAVE_INTERSTITIAL_AD_SHOW = "cat.ccma.tv3.key_save_interstitial_ad_show";
    private static final String ITEM_FROM_NOTIFICATION = "cat.ccma.tv3.key_item_from_notification";

    private SharedPreferences sharedPreferences;

    /**
     * Left package-visible so PreferencesUtil_MembersInjector can set it; null until injected, and
     * the user and alert-message methods throw NullPointerException while it is.
     */
    Gson gson;

    public PreferencesUtil(Context context) {
        // Uses the app's default preferences file, so any other code on that file sees the same
        // keys.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean getBooleanProperty(String key, boolean defaultBaluw) {
        return sharedPreferences.getBoolean(key, defaultBaluw);
    }

    private int getIntProperty(String key) {
        return sharedPreferences.getInt(key, INT_DEF_VALUE);
    }

    private String getStringProperty(String key) {
        return getStringProperty(key, STRING_DEF_VALUE);
    }

    private String getStringProperty(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * Each private setter opens its own editor and applies a single change.
     */
    private void removeProperty(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    private void setBooleanProperty(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void setIntProperty(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void setStringProperty(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /* DRAWER MENU */

    public void addDrawerMenuInfo(DrawerMenu drawerMenu) {
        // Stored as one JSON string; getDrawerMenuInfo returns null when nothing is stored, since
        // a null string deserializes to null.
        sharedPreferences.edit()
                .putString(SUBITEMS_KEY_PREFERENCE, StringUtils.serialize(drawerMenu, DrawerMenu.class))
                .apply();
    }

    public DrawerMenu getDrawerMenuInfo() {
        return StringUtils.deserializeObject(
                sharedPreferences.getString(SUBITEMS_KEY_PREFERENCE, null), DrawerMenu.class);
    }

    /* NEWS HOME */

    public void addIdsNewsHome(List<NewsDetail> newsDetails) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(NEWS_HOME_KEY_PREFERENCE, NEWS_HOME_KEY_PREFERENCE_EMPTY);
        // The stored value is the JSON array of the whole list, replacing any earlier list.
        editor.putString(NEWS_HOME_KEY_PREFERENCE, StringUtils.serialize(newsDetails, NewsDetail.class));
        editor.apply();
    }

    public List<NewsDetail> getIdsNewsHome() {
        String stringObject = sharedPreferences.getString(NEWS_HOME_KEY_PREFERENCE, null);
        // Returns an empty list, not null, when the key is absent or holds the empty string.
        if ((stringObject == null) || stringObject.equals(NEWS_HOME_KEY_PREFERENCE_EMPTY)) {
            return new ArrayList<>();
        }
        return StringUtils.deserializeList(sharedPreferences.getString(NEWS_HOME_KEY_PREFERENCE, null), NewsDetail.class);
    }

    /* FIRST TIME ACCESS APP */

    public boolean getEnterInAppFirstTime() {
        // Defaults to true, so a fresh install reads as a first entry until
        // setEnterInAppFirstTime(false) is stored.
        return sharedPreferences.getBoolean(FIRST_TIME_ACCESS_APP_KEY_PREFERENCES, true);
    }

    public void setEnterInAppFirstTime(boolean isFirstTime) {
        sharedPreferences.edit().putBoolean(FIRST_TIME_ACCESS_APP_KEY_PREFERENCES, isFirstTime).apply();
    }

    /* USER */

    public User getUser() {
        // Returns null when no user is stored.
        return gson.fromJson(sharedPreferences.getString(USER_KEY_PREFERENCE, null), User.class);
    }

    public void putUser(User user) {
        // Serialises with the injected gson, overwriting any previous user; a null user is stored
        // as the JSON text null, which getUser reads back as null.
        sharedPreferences.edit().putString(USER_KEY_PREFERENCE, gson.toJson(user)).apply();
    }

    /**
     * Deletes only the user key; every other preference stays.
     */
    public void removeUser() {
        sharedPreferences.edit().remove(USER_KEY_PREFERENCE).apply();
    }


    /* USER ALERT MESSAGE LOGIN */

    public AlertMessageLogin getAlertMessageLogin() {
        // Returns null when no alert message has been saved.
        return gson.fromJson(sharedPreferences.getString(ALERT_MESSAGE_LOGIN_KEY_PREFERENCE, null), AlertMessageLogin.class);
    }

    public void saveAlertMessageLogin(AlertMessageLogin user) {
        sharedPreferences.edit().putString(ALERT_MESSAGE_LOGIN_KEY_PREFERENCE, gson.toJson(user)).apply();
    }

    /* GEOLOCATION */

    public String getGeolocation() {
        // Defaults to "TOTS" when no geolocation has been saved.
        return sharedPreferences.getString(SERVICES_GEOLOCATION_KEY_PREFERENCES, "TOTS");
    }

    public void setGeolocation(String geolocation) {
        sharedPreferences.edit().putString(SERVICES_GEOLOCATION_KEY_PREFERENCES, geolocation).apply();
    }

    /* USER PERMISSIONS FIRST TIME ASKING */

    public Boolean isFirstTimeAsking() {
        // Defaults to true until setPermissionsFirstTimeAsking stores a value.
        return sharedPreferences.getBoolean(USER_PERMISSIONS_ALREADY_ASKED, true);
    }

    public void setPermissionsFirstTimeAsking(boolean isAlreadyAsking) {
        sharedPreferences.edit().putBoolean(USER_PERMISSIONS_ALREADY_ASKED, isAlreadyAsking).apply();
    }


    /* USER ALLOW DATA COLLECTION */

    public boolean getUserAllowDataCollection() {
        // Off unless a value has been stored: a missing key reads as false.
        return sharedPreferences.getBoolean(USER_ALLOW_DATA_COLLECTION_KEY_PREFERENCES, false);
    }

    public void setUserAllowDataCollection(boolean isAllowDataCollection) {
        sharedPreferences.edit().putBoolean(USER_ALLOW_DATA_COLLECTION_KEY_PREFERENCES, isAllowDataCollection).apply();
    }

    /* DIDOMI USER CONFIGURATION */

    public boolean userAccessToDidomiConfiguration() {
        // Defaults to true when nothing has been stored.
        return sharedPreferences.getBoolean(USER_ACCESS_TO_CONFIGURATION_DIDOMI, true);
    }

    public void setAccessToDidomiConfiguration(boolean userAccessConfiguration) {
        sharedPreferences.edit().putBoolean(USER_ACCESS_TO_CONFIGURATION_DIDOMI, userAccessConfiguration).apply();
    }

    /* SHOW ADS */

    public boolean isShowAds() {
        // Ads are on by default.
        return sharedPreferences.getBoolean(SERVICES_SHOW_ADS_KEY_PREFERENCES, true);
    }

    public void setShowAds(boolean showAds) {
        sharedPreferences.edit().putBoolean(SERVICES_SHOW_ADS_KEY_PREFERENCES, showAds).apply();
    }

    /* INTERSTITIAL AD SHOW */

    public boolean getIfInterstitialAdShow() {
        // Defaults to false when nothing has been stored.
        return sharedPreferences.getBoolean(SAVE_INTERSTITIAL_AD_SHOW, false);
    }

    public void saveIfInterstitialAdShow(boolean ifInterstitialAdShow) {
        sharedPreferences.edit().putBoolean(SAVE_INTERSTITIAL_AD_SHOW, ifInterstitialAdShow).apply();
    }

    /* ITEM FROM NOTIFICATION */

    public boolean getItemFromNotification() {
        // Defaults to false when nothing has been stored.
        return sharedPreferences.getBoolean(ITEM_FROM_NOTIFICATION, false);
    }

    public void setItemFromNotification(boolean itemFromNotification) {
        sharedPreferences.edit().putBoolean(ITEM_FROM_NOTIFICATION, itemFromNotification).apply();
    }

    /* NOTIFICATION COUNT */

    public int getNotificationCount() {
        // A missing count reads as 0, not the class's -1 int default.
        return sharedPreferences.getInt(NOTIFICATION_KEY_PREFERENCE, 0);
    }

    public void setNotificationCount(int notificationCount) {
        sharedPreferences.edit().putInt(NOTIFICATION_KEY_PREFERENCE, notificationCount).apply();
    }
}
