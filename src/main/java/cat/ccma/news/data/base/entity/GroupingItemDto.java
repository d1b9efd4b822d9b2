/*
 * Uses the same three JSON keys as DescriptionItemDto but is a separate type; a missing main key
 * deserialises as false.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GroupingItemDto {
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String desc;
    @SerializedName("main")
    private boolean main;

    public GroupingItemDto() {
    }

}
