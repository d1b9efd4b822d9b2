/*
 * Gson target for a channel entry. main is a boxed Boolean, so a missing key leaves it null.
 */
package cat.ccma.news.data.news.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChannelNewDto {

    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String description;
    @SerializedName("main")
    private Boolean main;

}
