/*
 * Gson-mapped entry with keys id, desc and main; Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DescriptionItemDto {
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String desc;
    /**
     * A missing main key leaves this false.
     */
    @SerializedName("main")
    private boolean main;

    public DescriptionItemDto() {
    }

}
