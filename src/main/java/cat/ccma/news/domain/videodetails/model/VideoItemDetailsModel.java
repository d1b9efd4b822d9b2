/*
 * Groups an item's details, subtitles and audiences; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package cat.ccma.news.domain.videodetails.model;

import lombok.Data;

@Data
public class VideoItemDetailsModel {
    private VideoDetailsModel information;
    private SubtitlesModel subtitles;
    private AudienceModel audiences;
}
