/*
 * Generic list holder with a count; with no @SerializedName, Gson matches the JSON keys num and
 * item by field name.
 */
package cat.ccma.news.data.base.entity;

import java.util.List;

import lombok.Data;

@Data
public class ItemsDto<T> {
    private int num;

    /**
     * Because this getter is declared here, Lombok does not generate its own.
     */
    public List<T> getItem() {
        return item;
    }

    private List<T> item;

    public ItemsDto() {
    }

}
