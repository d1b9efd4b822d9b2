/*
 * Data holder grouping the two program-specific deeplink objects.
 */
package cat.ccma.news.domain.menu.model;

import lombok.Data;
import lombok.ToString;

@Data @ToString
public class MenuItem {

  private ElTempsDeeplink elTempsDeeplink;
  private TelenoticiesDeeplink telenoticiesDeeplink;
}
