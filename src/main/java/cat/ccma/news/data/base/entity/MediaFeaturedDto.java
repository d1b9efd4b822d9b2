/*
 * Gson mapping in which the JSON key idName fills the field id, next to a plain text value.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MediaFeaturedDto {
    @SerializedName("idName")
    private String id;
    @SerializedName("text")
    private String text;

    public MediaFeaturedDto() {
    }
}
