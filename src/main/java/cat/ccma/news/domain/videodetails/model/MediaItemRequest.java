/*
 * Mutable holder of string request fields for a media item; outside this package, instances come
 * from the Lombok builder because the all-args constructor is package-private.
 */
package cat.ccma.news.domain.videodetails.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all nine instance fields.
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class MediaItemRequest {

  public static final String HOUR_HOUR = "hora a hora";
  public static final String BEST_MOMENTS = "millors moments";
  private String type;
  private String id;
  private String page;
  private String broadbandCr;
  private String production;
  private String episode;
  private String programId;
  private String date;
  private String selectedTab;

}
