/*
 * Shared string constants for logo types, the two screen densities and the service name used to
 * look up live channel logos.
 */
package cat.ccma.news.domain.logo.model;

public interface LogoConstants {

  // Logo types
  String LOGO_TYPE_LOGO = "logo";
  String LOGO_TYPE_PLAYER = "player";
  String LOGO_TYPE_FEATURED = "destacat";
  String LOGO_TYPE_FOOTER = "peu";

  // Logo density
  String LOGO_DENSITY_HIGH = "xxhdpi";
  String LOGO_DENSITY_MEDIUM = "xhdpi";

  // Services
  String LIVE_CHANNEL_LOGOS_SERVICE = "N324Service_getAppIcons";

}
