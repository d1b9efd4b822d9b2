/*
 * Holds one news article and its featured video as plain strings, with Lombok generating the
 * accessors, equals, hashCode and toString.
 */
package cat.ccma.news.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class NewsDetailModel extends MvpModel {
    private String permaTitle;
    private String domain;
    private String permalink;
    private String description;
    private String body;
    private String redactor;

    private String footnote;

    private String featuredMedia;
    private String featuredMediaId;

    private String videoId;
    private String videoDescription;
    private String videoTitle;
    private String videoTipology;
    private String videoSubtitleUrl;
    private String videoSubtitleFormat;
    private String videoImageUrl;
    private String embedUrl;
}
