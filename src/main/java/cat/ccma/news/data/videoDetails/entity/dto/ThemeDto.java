/*
 * Gson-mapped theme pair of text and id, both kept as strings.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ThemeDto {

    @SerializedName("text")
    private String text;

    @SerializedName("id")
    private String id;
}
