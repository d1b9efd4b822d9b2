/*
 * Lombok data holder for an id, description, name and typology, with generated accessors and
 * equality.
 */
package cat.ccma.news.domain.base.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class ProgramItem {
    private String id;
    private String desc;
    private String name;
    private String typology;
}
