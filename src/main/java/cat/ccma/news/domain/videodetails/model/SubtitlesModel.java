/*
 * Mutable Lombok data holder for one subtitle entry's text, iso, url and format.
 */
package cat.ccma.news.domain.videodetails.model;

import lombok.Data;

@Data
public class SubtitlesModel {

  private String text;
  private String iso;
  private String url;
  private String format;

}
