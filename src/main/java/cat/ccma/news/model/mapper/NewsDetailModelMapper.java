/*
 * Builds a NewsDetailModel from a NewsDetail, copying plain fields and using ModelMapper helpers
 * for the image and the first word of the publication date. It then flattens the theme and
 * grouping lists into main and secondary text. Next it records the first featured-media kind, with
 * the id of the first video or audio when that kind calls for one. Finally it copies the first
 * video's details.
 */
package cat.ccma.news.model.mapper;

import android.text.TextUtils;

import cat.ccma.news.domain.base.model.DescriptionItem;
import cat.ccma.news.domain.base.model.GroupingItem;
import cat.ccma.news.domain.base.model.NewsMedia;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.model.NewsDetailModel;
import cat.ccma.news.util.UiUtil;

public class NewsDetailModelMapper extends ModelMapper<NewsDetailModel, NewsDetail> {

  NewsDetailModelMapper(UiUtil uiUtil) {
    super(uiUtil);
  }

  @Override public NewsDetailModel boToModel(NewsDetail bo) {
    NewsDetailModel model = new NewsDetailModel();
    model.setId(bo.getId());
    model.setImage(getBestImage(bo.getImages()));
    model.setTitle(bo.getTitle());
    model.setPermaTitle(bo.getPermaTitle());
    model.setDomain(bo.getDomain());
    model.setPermalink(bo.getPermalink());
    model.setPublicationDate(getDate(bo.getPublicationDate()));
    model.setBody(bo.getBody());
    model.setDescription(bo.getDescription());
    model.setRedactor(bo.getRedactor());
    model.setEmbedUrl(bo.getEmbedUrl());
    // A main theme becomes mainTheme, and a later main theme overwrites an earlier one. Non-main
    // themes are joined with commas only when the list holds more than two themes; otherwise each
    // one replaces the last. For example, [A main, B, C] gives "A" and "B,C", while [A, B] with
    // neither main gives "B". A list holding only main themes sets theme to "".
    if (bo.getThemes() != null && !bo.getThemes().isEmpty()) {
      StringBuilder themeTemp = new StringBuilder();
      for (DescriptionItem descriptionItem : bo.getThemes()) {
        if (descriptionItem.isMain()) {
          model.setMainTheme(descriptionItem.getDesc());
        } else if (bo.getThemes().size() > 2 && themeTemp.length() > 0) {
          themeTemp.append(",");
          themeTemp.append(descriptionItem.getDesc());
        } else {
          themeTemp = new StringBuilder(descriptionItem.getDesc());
        }
      }
      model.setTheme(themeTemp.toString());
    }
    // If several groupings are marked main, the last one wins.
    if (bo.getGroupings() != null && !bo.getGroupings().isEmpty()) {
      for (GroupingItem grouping : bo.getGroupings()) {
        if (grouping.isMain()) {
          model.setMainGrouping(grouping.getDesc());
        }
      }
    }
    // "3.VIDEO" and "2.AUDIO" are recorded, with an id, only when a first video or audio exists.
    // Any other text is recorded without an id.
    if (bo.getMediasfeatured() != null && !bo.getMediasfeatured().isEmpty() && bo.getMediasfeatured()
        .get(0) != null && !TextUtils.isEmpty(bo.getMediasfeatured().get(0).getText())) {
      switch (bo.getMediasfeatured().get(0).getText()) {
        case "3.VIDEO":
          if (bo.getVideos() != null && !bo.getVideos().isEmpty() && bo.getVideos().get(0) != null) {
            model.setFeaturedMedia(bo.getMediasfeatured().get(0).getText());
            model.setFeaturedMediaId(bo.getVideos().get(0).getId());
          }
          break;
        case "2.AUDIO":
          if (bo.getAudios() != null && !bo.getAudios().isEmpty() && bo.getAudios().get(0) != null) {
            model.setFeaturedMedia(bo.getMediasfeatured().get(0).getText());
            model.setFeaturedMediaId(bo.getAudios().get(0).getId());
          }
          break;
        default:
          model.setFeaturedMedia(bo.getMediasfeatured().get(0).getText());
      }
    }
    // The first video is copied whatever the featured-media kind is.
    if (bo.getVideos() != null && bo.getVideos().size() > 0) {
      NewsMedia media = bo.getVideos().get(0);
      model.setVideoId(media.getId());
      model.setVideoTitle(media.getName());
      model.setVideoDescription(media.getDescription());
      model.setVideoImageUrl(media.getImageUrl());
      model.setVideoSubtitleUrl(media.getSubtitleUrl());
      model.setVideoSubtitleFormat(media.getSubtitleFormat());
      model.setVideoTipology(media.getTypology());
    }
    return model;
  }
}
