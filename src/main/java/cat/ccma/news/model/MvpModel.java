/*
 * Holds common item data: identifier, image, titles, theme and grouping, publication date,
 * subtitle location and two flags, with Lombok generating the accessors and toString.
 */
package cat.ccma.news.model;

import cat.ccma.news.domain.base.model.ImageItem;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash code use only id, so two instances with the same id compare equal even when
 * every other field differs.
 */
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString
@Data
public class MvpModel {

    @EqualsAndHashCode.Include
    private String id;
    private ImageItem image;
    private String title;
    private String program;
    private String mainTheme;
    private String theme;
    private String mainGrouping;
    private String publicationDate;
    private String subtitleUrl;
    private String subtitleFormat;
    private boolean isMvpInfoLoaded;
    private boolean isPerMesTard;

}
