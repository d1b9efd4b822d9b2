/*
 * Holds names of catalogue services and query parameters for the media detail feature as interface
 * constants, which are implicitly public, static and final.
 */
package cat.ccma.news.domain.videodetails.interactor;

public interface MediaConstants {
    String MEDIA_DETAIL_SERVICE = "N324Service_ItemAudioVideo";

    /**
     * Same values that GetVideoItemUseCase uses for its own id and media query parameters.
     */
    String MEDIA_ID_PARAM = "idint";
    String MEDIA_TYPE_PARAM = "media";
    String PAGE_NUMBER_PARAM = "pagina";
    String PROGRAM_ID_PARAM = "programaradio_id";
    String PRODUCTION_PARAM = "produccio";
    String EPISODE_PARAM = "capitol";
    String DATE_PARAM = "data_publicacio";
    String CONTENT_TYPE_FULL = "PPD";
    String BROADBAND_CR_PARAM = "bbandcr";

    String AUDIO_RELATED_BEST_MOMENTS_SERVICE = "N324Service_Audio_RelatedBestMoments";
    String AUDIO_RELATED_HOUR_HOUR_SERVICE = "N324Service_Audio_RelatedHourHour";
    String VIDEO_TV_PARENT_ITEM_SERVICE = "N324Service_VideoTv_ParentItem";
    String VIDEO_TV_RELATED_VIDEOS_SERVICE = "N324Service_VideoTv_RelatedVideos";
    String VIDEO_RADIO_RELATED_VIDEOS_SERVICE = "N324Service_VideoRadio_RelatedVideos";

}
