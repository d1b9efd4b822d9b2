/*
 * Geolocation string constants: a service name, the value marking a channel as allowed, and three
 * region labels.
 */
package cat.ccma.news.domain.live.model;

public interface GeolocationConstants {
  String GEO_SERVICE = "N324Service_Geolocation";
  String GEO_CHANNEL_ALLOWED = "yes";
  String GEO_CATALUNYA = "CATALUNYA";
  String GEO_ESPANYA = "ESPANYA";
  String GEO_TOTS = "TOTS";
}
