/*
 * Maps a HomeItem domain object to a HomeItemModel, copying most fields directly. Four values are
 * derived through ModelMapper helpers: the image that best fits the screen, a title that falls
 * back to the name, the first word of the publication date and a shortened duration.
 * ShowItemModelMapper reuses this mapper for a show's main item and its related items.
 */
package cat.ccma.news.model.mapper;

import android.text.TextUtils;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.util.UiUtil;

public class HomeItemModelMapper extends ModelMapper<HomeItemModel, HomeItem> {

  HomeItemModelMapper(UiUtil uiUtil) {
    super(uiUtil);
  }

  @Override public HomeItemModel boToModel(HomeItem bo) {
    if (bo == null) {
      return null;
    }

    HomeItemModel model = new HomeItemModel();
    model.setId(bo.getId());
    model.setImage(getBestImage(bo.getImages()));
    model.setTitle(getTitle(bo.getTitle(), bo.getName()));
    model.setShareTitle(bo.getShareTitle());
    model.setAvanTitle(bo.getAvanTitle());
    model.setDate(getDate(bo.getPublicationDate()));
    model.setDuration(getDuration(bo.getDuration()));
    model.setTypology(bo.getTypology());
    model.setDescription(bo.getDescription());
    // The program comes from the item's own program text first, then from the first radio show's
    // desc, then from the first TV show's desc. If none of these is present, the program stays
    // unset.
    if (!TextUtils.isEmpty(bo.getProgram())) {
      model.setProgram(bo.getProgram());
    } else if (bo.getRadioShows() != null && !bo.getRadioShows().isEmpty()) {
      model.setProgram(bo.getRadioShows().get(0).getDesc());
    } else if (bo.getTvShows() != null && !bo.getTvShows().isEmpty()) {
      model.setProgram(bo.getTvShows().get(0).getDesc());
    }
    model.setChannel(bo.getChannel());
    model.setUrl(bo.getUrl());
    model.setFacebookUrl(bo.getFacebookUrl());
    model.setTwitterUrl(bo.getTwitterUrl());
    model.setInstagramUrl(bo.getInstagramUrl());
    model.setSpotifyUrl(bo.getSpotifyUrl());
    model.setYoutubeUrl(bo.getYoutubeUrl());
    model.setTelegramUrl(bo.getTelegramUrl());
    model.setTiktokUrl(bo.getTiktokUrl());
    model.setPodcastUrl(bo.getPodcastUrl());
    model.setIndex(bo.getIndex());

    return model;
  }
}
