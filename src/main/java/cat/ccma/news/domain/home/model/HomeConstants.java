/*
 * String constants named as services, held in an interface so they are implicitly public, static
 * and final: one home, one featured live and five on-demand names.
 */
package cat.ccma.news.domain.home.model;

public interface HomeConstants {
  String HOME_SERVICE = "N324Service_Home";
  String FEATURED_LIVE_SERVICE = "N324Service_FeaturedLive";
  String ON_DEMAND_RADIO_SHOWS_SERVICE = "N324Service_OnDemand_RadioShows2";
  String ON_DEMAND_LAST_TV_NEWS_SERVICE = "N324Service_OnDemand_LastTvNews";
  String ON_DEMAND_AUDIOS_SERVICE = "N324Service_OnDemand_Audios";
  String ON_DEMAND_VIDEOS_SERVICE = "N324Service_OnDemand_Videos";
  String ON_DEMAND_TV_SHOWS_SERVICE = "N324Service_OnDemand_TVShows";
}
