/*
 * Gson maps the JSON key text onto timeText; Lombok generates the accessors.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DurationDto {

    @SerializedName("text")
    private String timeText;
}
