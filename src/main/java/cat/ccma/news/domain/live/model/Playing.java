/*
 * Mutable bean for one broadcast item: channel identity, programme details, times, rights,
 * highlight media and accessibility flags, all held as strings. Lombok generates getters, setters,
 * equals, hashCode and toString over every field.
 */
package cat.ccma.news.domain.live.model;

import cat.ccma.news.domain.base.model.BaseItem;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class Playing implements BaseItem {
  private String channelCode;
  private String channelType;
  private String channelName;

  private String opCode;
  private String episode;
  private String grid;
  private String programCode;
  private String programTitle;
  private String episodeTitle;
  private String dttTitle;
  private String synopsis;
  /**
   * Times are held as raw strings, so any date parsing happens outside this class.
   */
  private String startTime;
  private String endTime;
  private String length;
  private String catRights;
  private String spaRights;
  private String worldRights;
  private String topic;
  private String highlighted;
  private String highlightedText;
  private String highlightedImage;
  private String highlightedImageFooter;
  private String highlightedImagePlayer;
  private String hashtag;
  private String hashtagCode;
  private String audioDescription;
  private String subtitledCatalan;
  private String subtitledOV;

  private String logo;
}
