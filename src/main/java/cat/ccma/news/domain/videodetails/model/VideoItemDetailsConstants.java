/*
 * Holds service-name keys for item audio/video details and related-item lists, plus date, time and
 * UTC format patterns.
 */
package cat.ccma.news.domain.videodetails.model;

public interface VideoItemDetailsConstants {
    String ITEM_DETAIL_AUDIO_VIDEO_SERVICE = "N324Service_ItemAudioVideo";
    String ITEM_VIDEO_RADIO_RELATED_VIDEOS_SERVICE = "N324Service_VideoRadio_RelatedVideos";
    String ITEM_VIDEO_TV_RELATED_VIDEOS_SERVICE = "N324Service_VideoTv_RelatedVideos";
    String ITEM_VIDEO_TV_PARENT_ITEM_SERVICE = "N324Service_VideoTv_ParentItem";
    String ITEM_AUDIO_RELATED_AUDIOS_BEST_MOMENTS = "N324Service_Audio_RelatedBestMoments";
    String ITEM_AUDIO_RELATED_AUDIOS_HOUR_HOUR = "N324Service_Audio_RelatedHourHour";

    String DATE_dd_MM_yyyy_PATTERN = "dd/MM/yyyy";
    String TIME_HH_mm_PATTERN = "HH.mm";
    /**
     * With SimpleDateFormat or DateTimeFormatter, ZZZ gives a numeric zone offset without a colon,
     * such as +0100.
     */
    String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZ";
}
