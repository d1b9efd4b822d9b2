/*
 * Five channel strings; Lombok @Data generates accessors, equality and toString.
 */
package cat.ccma.news.domain.home.model;

import lombok.Data;

@Data
public class Channel {
  private String id;
  private String type;
  private String name;
  private String logo;
  private String logoPlayer;
}
