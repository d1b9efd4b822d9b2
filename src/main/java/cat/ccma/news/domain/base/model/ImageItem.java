/*
 * Lombok data holder describing one image: text, size label, pixel width and height, type,
 * density, footnote and alt text.
 */
package cat.ccma.news.domain.base.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class ImageItem {
    private String text;
    private String size;
    private int width;
    private int height;
    private String type;
    private String density;
    private String footnote;
    private String alt;
}
