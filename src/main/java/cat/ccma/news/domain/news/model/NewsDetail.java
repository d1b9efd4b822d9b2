/*
 * Plain data holder for one news item's detail: text fields plus lists of featured media, video,
 * audio and news media, themes, groupings and images.
 */
package cat.ccma.news.domain.news.model;

import cat.ccma.news.domain.base.model.DescriptionItem;
import cat.ccma.news.domain.base.model.GroupingItem;
import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.domain.base.model.MediaFeaturedItem;
import cat.ccma.news.domain.base.model.NewsMedia;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates a getter and setter for each field plus toString, equals and hashCode over all
 * fields, so two details are equal only when every field, lists included, is equal.
 */
@Getter @Setter @ToString @EqualsAndHashCode
public class NewsDetail {
    private String id;
    private String title;
    private String permaTitle;
    private String description;
    private String domain;
    private String permalink;
    private String body;
    private String redactor;
    private String publicationDate;
    private String embedUrl;
    private List<MediaFeaturedItem> mediasfeatured;
    private List<NewsMedia> videos;
    private List<NewsMedia> audios;
    private List<NewsMedia> news;
    private List<DescriptionItem> themes;
    private List<GroupingItem> groupings;
    private List<ImageItem> images;
}
