/*
 * Plain data holder for one live channel logo entry, with its images and identifiers; Lombok
 * generates its accessors, equals, hashCode and toString.
 */
package cat.ccma.news.domain.logo.model;

import cat.ccma.news.domain.base.model.ImageItem;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class LiveChannelLogo {

  private String type;
  private List<ImageItem> images;
  private String code;
  private String name;
  private String description;
  private String channelId;
  private List<String> logoId;
  private String logo;

}
