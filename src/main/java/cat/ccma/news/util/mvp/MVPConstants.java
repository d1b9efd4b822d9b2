/*
 * Defines shared string constants for the "players/mvp" URLs: the app name, a default user prefix
 * with and without a leading slash, config and page URLs, and device types plus a "$(device)"
 * placeholder.
 */
package cat.ccma.news.util.mvp;

public interface MVPConstants {
  String MVP_APP_NAME = "noticies";
  String MVP_DEFAULT_USER_VALUE = "ccma:";
  String MVP_DEFAULT_USER_VALUE_PATH = "/ccma:";
  String MVP_CONFIG_DEFAULT_URL = "https://statics.newsportal.example/apps/mobils/players/mvp/configMVP_noticies.json";
  String MVP_DEFAULT_URL = "https://statics.newsportal.example/apps/mobils/players/mvp/v7.0/index.html#noticies.app/appmobil_noticies";

  String DEVICE_TYPE_TABLET = "tablet";
  String DEVICE_TYPE_MOBILE = "mobil";
  String DEVICE_TYPE_WILDCARD = "$(device)";
}
