/*
 * Holds shared string constants: service names to look up in the API catalogue, detail item types,
 * domain key and value pairs, a base URL for sharing, and featured-media type labels. As interface
 * fields they are implicitly public, static and final.
 */
package cat.ccma.news.domain.news.model;

public interface NewsConstants {
    //Services
    String HOME_NEWS_SERVICE = "N324Service_HomeEmbed";
    String MENU_SUBITEMS = "N324Service_MenuSubSections";
    String NEWS_HOME_SERVICE = "N324Service_RelatedNewsList";
    String NEWS_DETAIL_SERVICE = "N324Service_NewsItemDetail";
    String NEWS_DETAIL_URL_EMBED = "N324Service_NewsItemDetailEmbed";
    String TRENDING_NEWS_SERVICE = "N324Service_TrendingEmbed";
    String BREAKING_NEWS_SERVICE = "N324Service_BreakingNews";
    /**
     * Same value as the literal GetPopularNewsUseCase passes to getServiceByName. That class does
     * not read this constant, so the two values must be kept equal by hand.
     */
    String POPULAR_NEWS_DETAIL_SERVICE = "N324Service_MostPopular";
    String SERVICE_PARTICIPATION = "N324Service_Participation";
    String N_324_SERVICE_AVIS_LEGAL_PRIVACITAT_COOKIES = "N324Service_avisLegalPrivacitatCookies";
    String N_324_SERVICE_AVIS_LEGAL_COOKIES_APLICACIONS_MOBILS = "N324Service_avisLegalCookiesAplicacionsMobils";
    //Types
    String DETAIL_ITEM_TYPE_NEWS = "noticies";
    String DETAIL_ITEM_TYPE_AUDIO = "audio";
    String DETAIL_ITEM_TYPE_VIDEO = "video";

    //Domains
    String DOMAIN_NEWS_KEY = "N324";
    String DOMAIN_NEWS_VALUE  = "324";
    String DOMAIN_ESPORT_KEY = "PUE3";
    String DOMAIN_ESPORT_VALUE  = "esport3";
    String DOMAIN_WEATHER_KEY = "MET";
    String DOMAIN_WEATHER_VALUE = "el-temps";

    //Sharing
    String SHARE_NEWS_BASE_URL = "https://www.news-portal.example/";

    // Extras
    String DETAIL_MEDIA_FEATURED_TYPE_NEWS = "1.FOTO";
    String DETAIL_MEDIA_FEATURED_TYPE_AUDIO = "2.AUDIO";
    String DETAIL_MEDIA_FEATURED_TYPE_VIDEO = "3.VIDEO";
}
