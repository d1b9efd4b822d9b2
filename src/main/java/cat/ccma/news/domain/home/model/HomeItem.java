/*
 * Mutable model of one home entry, holding text, typology, images, program and channel lists,
 * social links and an index; Lombok @Data generates accessors and toString.
 */
package cat.ccma.news.domain.home.model;

import cat.ccma.news.domain.base.model.DescriptionItem;
import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.domain.base.model.ProgramItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

// Equality is based on the id only
@Data
@EqualsAndHashCode(of = "id")
public class HomeItem {
  private String id;
  private String title;
  private String shareTitle;
  private String broadBandCr;
  private String publicationDate;
  private String avanTitle;
  private String program;
  private List<ProgramItem> radioShows;
  private List<ProgramItem> tvShows;
  private String duration;
  private String typology;
  private List<DescriptionItem> ethicCodes;
  private List<ImageItem> images;
  private String description;
  private String url;
  private String facebookUrl;
  private String twitterUrl;
  private String spotifyUrl;
  private String instagramUrl;
  private String youtubeUrl;
  private String telegramUrl;
  private String tiktokUrl;
  private String name;
  private String podcastUrl;
  private List<DescriptionItem> logosChannels;
  private List<DescriptionItem> channels;
  private Channel channel;
  /**
   * A primitive int, so an item whose index was never set reads 0, not null.
   */
  private int index;

  /**
   * Only the typology is set; for example, two items from buildItem(TypologyConstants.ROBAPLANES)
   * both have a null id, so they compare equal.
   */
  public static HomeItem buildItem(String typology){
    HomeItem item = new HomeItem();
    item.setTypology(typology);
    return item;
  }
}
