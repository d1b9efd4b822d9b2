/*
 * Collects the string keys for show requests: service names, query parameter names and base
 * addresses for sharing TV and radio show detail pages. Every member is a public static final
 * String, so callers reference the class directly and need no instance.
 */
package cat.ccma.news.domain.show.model;

public class ShowConstants {
    // Services
    public static final String SHOW_ITEM_TV_SERVICE = "N324Service_ShowItemTV";
    public static final String SHOW_ITEM_TV_FULL_PROGRAM_SERVICE = "N324Service_ShowItemTV_FullProgram";
    public static final String SHOW_ITEM_TV_CLIPS_SERVICE = "N324Service_ShowItemTV_Clips";
    public static final String SHOW_ITEM_RADIO_SERVICE = "N324Service_ShowItemRadio2";
    public static final String SHOW_ITEM_RADIO_AUDIOS_VIDEOS_SERVICE = "N324Service_ShowItemRadio_RelatedAudiosVideos";

    // Parameters
    public static final String PARAM_PROGRAM_TV_ID = "programatv_id";
    /**
     * TV and radio program ids travel under different parameter names, so the key must match the
     * kind of show being requested.
     */
    public static final String PARAM_PROGRAM_RADIO_ID = "programaradio_id";
    public static final String PARAM_PROGRAM_RADIO_BROAD_BAND = "bbandcr";
    public static final String PARAM_PAGE = "pagina";
    public static final String PARAM_PROGRAM_ID = "programa_id";

    // Sharing
    public static final String SHARE_SHOW_TV_DETAIL_URL = "http://www.broadcaster.example/tv/";
    public static final String SHARE_SHOW_RADIO_DETAIL_URL = "http://www.broadcaster.example/radio/";
}
