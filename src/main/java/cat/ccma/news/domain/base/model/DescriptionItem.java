/*
 * Lombok data holder for an id, a description and a main flag.
 */
package cat.ccma.news.domain.base.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class DescriptionItem {
    private String id;
    private String desc;
    private boolean main;
}
