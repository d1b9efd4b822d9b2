/*
 * Holds the catalogue service names for each news section and a set of numeric section IDs. Each
 * entry of the Services enum groups three name strings, one each for a section's news, audio and
 * video lists, and exposes them through getters. The private string constants are reachable from
 * outside only through those getters. The numeric IDs are separate int constants, and nothing in
 * this class maps an ID to an enum entry.
 */
package cat.ccma.news.domain.section.model;

public class SectionConstants {

    /**
     * Private so callers go through Services rather than picking individual strings, which keeps
     * each section's three names together.
     */
    private static final String SOCIETY_NEWS_SERVICE = "N324Service_SocietyNewsList";
    private static final String SOCIETY_AUDIOS_SERVICE = "N324Service_SocietyAudioList";
    private static final String SOCIETY_VIDEOS_SERVICE = "N324Service_SocietyVideoList";

    private static final String REGIONS_NEWS_SERVICE = "N324Service_RegionsNewsList";
    private static final String REGIONS_AUDIOS_SERVICE = "N324Service_RegionsAudioList";
    private static final String REGIONS_VIDEOS_SERVICE = "N324Service_RegionsVideoList";

    private static final String POLITICS_NEWS_SERVICE = "N324Service_PoliticsNewsList";
    private static final String POLITICS_AUDIOS_SERVICE = "N324Service_PoliticsAudioList";
    private static final String POLITICS_VIDEOS_SERVICE = "N324Service_PoliticsVideoList";

    private static final String WORLD_NEWS_SERVICE = "N324Service_WorldNewsList";
    private static final String WORLD_AUDIOS_SERVICE = "N324Service_WorldAudioList";
    private static final String WORLD_VIDEOS_SERVICE = "N324Service_WorldVideoList";

    private static final String CULTURE_NEWS_SERVICE = "N324Service_CultureNewsList";
    private static final String CULTURE_AUDIOS_SERVICE = "N324Service_CultureAudioList";
    private static final String CULTURE_VIDEOS_SERVICE = "N324Service_CultureVideoList";

    private static final String ECONOMICS_NEWS_SERVICE = "N324Service_EconomyNewsList";
    private static final String ECONOMICS_AUDIOS_SERVICE = "N324Service_EconomyAudioList";
    private static final String ECONOMICS_VIDEOS_SERVICE = "N324Service_EconomyVideoList";

    private static final String SPORTS_NEWS_SERVICE = "N324Service_SportNewsList";
    private static final String SPORTS_AUDIOS_SERVICE = "N324Service_SportAudioList";
    private static final String SPORTS_VIDEOS_SERVICE = "N324Service_SportVideoList";


    /**
     * Consecutive values from 100 for the first section up to 106 for the last, one ID for each of
     * the seven Services entries.
     */
    public static final int SECTION_ID_SOCIETAT = 100;
    public static final int SECTION_ID_COMMARQUES = 101;
    public static final int SECTION_ID_POLITICS = 102;
    public static final int SECTION_ID_MON = 103;
    public static final int SECTION_ID_CULTURE = 104;
    public static final int SECTION_ID_ECONOMY = 105;
    public static final int SECTION_ID_ESPORTS = 106;

    /**
     * Seven entries, each fixing one section's news, audio and video service names in that
     * argument order.
     */
    public enum Services{

        SOCIETY(SOCIETY_NEWS_SERVICE, SOCIETY_AUDIOS_SERVICE, SOCIETY_VIDEOS_SERVICE),
        REGIONS(REGIONS_NEWS_SERVICE, REGIONS_AUDIOS_SERVICE, REGIONS_VIDEOS_SERVICE),
        POLITICS(POLITICS_NEWS_SERVICE, POLITICS_AUDIOS_SERVICE, POLITICS_VIDEOS_SERVICE),
        WORLD(WORLD_NEWS_SERVICE, WORLD_AUDIOS_SERVICE, WORLD_VIDEOS_SERVICE),
        CULTURE(CULTURE_NEWS_SERVICE, CULTURE_AUDIOS_SERVICE, CULTURE_VIDEOS_SERVICE),
        ECONOMICS(ECONOMICS_NEWS_SERVICE, ECONOMICS_AUDIOS_SERVICE, ECONOMICS_VIDEOS_SERVICE),
        SPORTS(SPORTS_NEWS_SERVICE, SPORTS_AUDIOS_SERVICE, SPORTS_VIDEOS_SERVICE);

        /**
         * Assigned only in the constructor and never changed afterwards, since the enum has no
         * setters.
         */
        private String newsService;
        private String audiosService;
        private String videosService;

        /**
         * The argument order is news, audio, video. Swapping two arguments in an entry would make
         * that section fetch the wrong kind of list without any error.
         */
        Services(String newsService, String audiosService, String videosService) {

            this.newsService = newsService;
            this.audiosService = audiosService;
            this.videosService = videosService;
        }

        /**
         * Returns the audio-list service name, for example the society audio list name for
         * SOCIETY.
         */
        public String getAudiosService() {
            return audiosService;
        }

        public String getNewsService() {
            return newsService;
        }

        public String getVideosService() {
            return videosService;
        }
    }
}
