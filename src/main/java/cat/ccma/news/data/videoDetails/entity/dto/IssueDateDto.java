/*
 * Gson-mapped date holding a display text and a utc value, both kept as strings.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class IssueDateDto {

    @SerializedName("text")
    private String text;

    @SerializedName("utc")
    private String utc;

}
