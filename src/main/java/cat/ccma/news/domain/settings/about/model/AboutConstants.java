/*
 * A method-less interface that only holds string constants; GetAboutItemUseCase reads
 * ABOUT_SERVICE and VERSION_PARAM.
 */
package cat.ccma.news.domain.settings.about.model;

/**
 * About constants.
 */
public interface AboutConstants {

  String ABOUT_SERVICE = "N324Service_AppInfoEmbed";
  String VERSION_PARAM = "versio";
  String CCMA_APPS_INFO_SERVICE = "N324Service_MobileApps";
  String APP_ALERT_SERVICE = "N324Service_Support";
}
