/*
 * Holds service names and request parameter keys for separate check, add and remove services
 * covering audio, video and news, plus one embed service name. Fields in an interface are
 * implicitly public static final, so code can read them through static imports or by implementing
 * the interface.
 */
package cat.ccma.news.domain.permestard.model;

public interface PerMesTardConstants {

    String PER_MES_TARD_AUDIO_CHECK_SERVICE = "N324Service_PerMesTardAudio_isAdded";
    String PER_MES_TARD_AUDIO_ADD_SERVICE = "N324Service_PerMesTardAudio_add";
    String PER_MES_TARD_AUDIO_REMOVE_SERVICE = "N324Service_PerMesTardAudio_remove";

    String PER_MES_TARD_VIDEO_CHECK_SERVICE = "N324Service_PerMesTardVideo_isAdded";
    String PER_MES_TARD_VIDEO_ADD_SERVICE = "N324Service_PerMesTardVideo_add";
    String PER_MES_TARD_VIDEO_REMOVE_SERVICE = "N324Service_PerMesTardVideo_remove";

    String PER_MES_TARD_NEWS_CHECK_SERVICE = "N324Service_PerMesTardNews_isAdded";
    String PER_MES_TARD_NEWS_ADD_SERVICE = "N324Service_PerMesTardNews_add";
    String PER_MES_TARD_NEWS_REMOVE_SERVICE = "N324Service_PerMesTardNews_remove";

    String PER_MES_TARD_URL_SERVICE = "N324Service_PerMesTardEmbed";

    String PARAM_CONTENT_ID = "contingut_id";
    String PARAM_USER_ID = "usuari_id";
}
