/*
 * Lombok data holder pairing an id with a text, with generated accessors and equality.
 */
package cat.ccma.news.domain.base.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class MediaFeaturedItem {
    private String id;
    private String text;
}
