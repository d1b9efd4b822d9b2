/*
 * Gson maps the JSON key url onto imageUrl; Lombok generates the accessors.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ImageDto {

    @SerializedName("url")
    private String imageUrl;
}
