/*
 * Live channel constants: a service name, a refresh interval, date patterns for server and view,
 * and channel codes.
 */
package cat.ccma.news.domain.live.model;

public interface LiveChannelConstants {
  String LIVE_CHANNEL_SERVICE = "N324Service_LiveChannels";

  /**
   * Ninety seconds in milliseconds; the int product 90000 is widened to long.
   */
  long TIMER = 90 * 1000;

  String DATE_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ssZZZ";
  String DATE_FORMAT_VIEW = "HH:mm";

  String CHANNEL_OCA = "oca";
  String CHANNEL_TYPE_RADIO = "radio";
  String CHANNEL_TYPE_TV = "tv";
}
