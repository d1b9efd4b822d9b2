/*
 * Holds the default base URL for the remote catalogue, the relative path of the XML file fetched
 * from it, and an application identifier constant.
 */
package cat.ccma.news.data.apidefinition.repository.datasource.cloud;

public interface ApiCatalogueConstants {
    String DYNAMIC_API_BASE_URL = "https://statics.broadcaster.example/apps/mobils/noticies/conf/";
    String DYNAMIC_API_PATH = "noticies.xml";
    String ADOBE_EXPERIENCE_APP_ID = "YOUR_ADOBE_EXPERIENCE_APP_ID";
}
