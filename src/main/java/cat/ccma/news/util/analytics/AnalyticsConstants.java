/*
 * Holds the string constants used to build analytics context data. Constants without a suffix,
 * such as "main_theme", are the keys callers put in the data map given to collectLifecycleData.
 * Each matching _KEY constant is the report variable the value is sent under, for example v9.
 * _VALUE constants are fixed values sent as they are. The V7_ strings are page types chosen by
 * getPageTypeAnalytic. Being interface fields, all of these are implicitly public, static and
 * final.
 */
package cat.ccma.news.util.analytics;

public interface AnalyticsConstants {

    //App data
    String NEWS_NO_INFORMAT = "No Informat";

    //Adobe data
    String V7_HOME = "Home app";
    String V7_LOGIN = "Login app";
    String V7_HOME_SECTION = "Home secció app";
    String V7_LIST_PROGRAMS = "Llistat programes app";
    String V7_ITEM_PROGRAM = "Ítem programa app";
    String V7_LIST_VIDEOS = "Llistat vídeos app";
    String V7_ITEM_VIDEO = "Ítem vídeo app";
    String V7_LIST_AUDIOS = "Llistat àudios app";
    String V7_ITEM_AUDIO = "Ítem àudio app";
    String V7_SEARCH = "Cercador app";
    String V7_LIST_NEWS = "Llistat notícies app";
    String V7_SETTINGS = "Pàgina configuració app";
    String V7_LIST_MAPS = "Llistat mapes app";
    String V7_WEATHER_PHOTOS = "Fotos temps app";
    String V7_SETTINGS_ABOUT = "Pàgina més opcions app";
    /**
     * These two hold the same text as V7_ITEM_VIDEO and V7_ITEM_AUDIO.
     */
    String VIDEO_MULTIMEDIA_TYPE_VALUE = "Ítem vídeo app";
    String AUDIO_MULTIMEDIA_TYPE_VALUE = "Ítem àudio app";
    String V7_PER_MES_TARD = "Per més tard app";
    String NEWS_MAIN_SECTION_VALUE = "Notícies";
    String NEWS_MAIN_SECTION_KEY = "seccioPrincipal";
    String NEWS_APP_NAME_VALUE = "Notícies";
    String NEWS_APP_NAME_KEY = "nomApp";
    String NEWS_SECTION_KEY = "seccioApp";
    String NEWS_SUBSECTION_KEY = "subseccioApp";
    String NEWS_SCREEN_NAME_KEY = "nomPantalla";
    String NEWS_MULTIMEDIA_TYPE_VALUE = "Notícia 324 (app)";
    String NEWS_MULTIMEDIA_CONTENT_KEY = "contingutMultimedia";
    /**
     * When both are present, the values of main_theme and themes are joined with a comma to form
     * p9.
     */
    String MAIN_THEME = "main_theme";
    String MAIN_THEME_KEY = "v9";
    String EXTRA_THEMES = "themes";
    String THEMES_KEY = "p9";
    String ID = "id";
    String ID_KEY = "v14";
    String PUBLICATION_DATE = "publication_date";
    String PUBLICATION_DATE_KEY = "v19";
    /**
     * Some data-map keys contain spaces, and callers must match them exactly, or the placeholder
     * is sent instead.
     */
    String MAIN_GROUPING = "main grouping";
    String MAIN_GROUPING_KEY = "v54";
    String ALL_GROUPINGS = "all groupings";
    String ALL_GROUPINGS_KEY = "p54";
    String REDACTOR = "redactor";
    String NEWS_REDACTOR_KEY = "v86";
    String MULTIMEDIA_TYPE = "multimedia type";
    String MULTIMEDIA_TYPE_KEY = "v7";
    String INCOMING_APP = "incoming app";
    String INCOMING_APP_KEY = "v25";
    String INCOMING_APP_324_VALUE = "324";
    String INCOMING_APP_324_CHECK = "N324";
    String INCOMING_APP_ESPORT3_VALUE = "esport3";
    String INCOMING_APP_ESPORT3_CHECK = "PUE3";
    String INCOMING_APP_TEMPS_VALUE = "el-temps";
    String INCOMING_APP_TEMPS_CHECK = "MET";
    String NEWS_LOGIN_KEY = "v63";
    String NEWS_WITHOUT_LOGIN_VALUE = "Sense fer login";
    String NEWS_WITH_LOGIN_VALUE = "Amb login Example";
    String NEWS_NOTIFICATIONS_KEY = "notificacions";
    /**
     * The trailing space separates the prefix from NEWS_ON_VALUE or NEWS_OFF_VALUE.
     */
    String NEWS_NOTIFICATIONS_PREFIX = "Notificacions ";
    String NEWS_OFF_VALUE = "OFF";
    String NEWS_ON_VALUE = "ON";
    String NEWS_DATE_TIME_KEY = "v61";
    String NEWS_TALKBACK_KEY = "v84";
    /**
     * Which value is sent depends on uiUtil.isTalkBackEnabled().
     */
    String NEWS_TALKBACK_ENABLED_VALUE = "ACTIVAT:No aplica";
    String NEWS_TALKBACK_DISABLED_VALUE = "DESACTIVAT:No aplica";
    /**
     * v53 is set only when the screen type is PER_MES_TARD_ITEM.
     */
    String NEWS_PER_MES_TARD_KEY = "v53";
    String NEWS_PER_MES_TARD_VALUE = "permestard-espaipersonal";
    String NEWS_PER_MES_TARD_EVENT_KEY = "Permestard";
    String NEWS_PER_MES_TARD_TITOL_KEY = "v10";
    String NEWS_PER_MES_TARD_PROGRAM_KEY = "v33";

    String PARAM_SPMLIST = "spm.list";
    String PARAM_MREC = "mrec";

    String COMSCORE_C2 = "YOUR_COMSCORE_C2";
    String COMSCORE_APP_NAME = "324";

    /**
     * v71 takes the stored user's getI() value, and v73 takes the Experience Cloud visitor ID when
     * it can be fetched.
     */
    String NEWS_ID_USER_KEY = "v71";
    String NEWS_ID_USER_ANALYTICS_KEY = "v73";
}
