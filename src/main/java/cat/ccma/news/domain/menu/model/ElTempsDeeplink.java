/*
 * Data holder linking a program id to its deeplink string.
 */
package cat.ccma.news.domain.menu.model;

import lombok.Data;
import lombok.ToString;

@Data @ToString
public class ElTempsDeeplink {

  private String programId;
  private String deepLink;
}
