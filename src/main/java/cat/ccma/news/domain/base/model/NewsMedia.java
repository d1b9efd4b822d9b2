/*
 * Lombok data holder for one media entry: id, description, name, typology, an order kept as a
 * String, and subtitle and image URLs.
 */
package cat.ccma.news.domain.base.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class NewsMedia {
    private String id;
    private String description;
    private String name;
    private String typology;
    private String order;
    private String subtitleUrl;
    private String subtitleFormat;
    private String imageUrl;
}
