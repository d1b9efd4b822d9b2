/*
 * Pairs the Playing entry on now with the one playing later; Lombok generates accessors, equals
 * and toString.
 */
package cat.ccma.news.domain.live.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class LiveChannel {
  private Playing playingNow;
  private Playing playingLater;
}
