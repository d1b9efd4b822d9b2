/*
 * Data holder for one menu section: its numeric id, title, deeplink and three per-media service
 * strings.
 */
package cat.ccma.news.domain.menu.model;

import lombok.Data;
import lombok.ToString;

@Data @ToString
public class MenuItemSection {

  private int id;
  private String title;
  private String deeplink;
  private String newsService;
  private String audiosService;
  private String videosService;
}
