/*
 * Gson binds the JSON key "imatge" to a list of image items, and Lombok generates the accessors.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ImagesDto {

    @SerializedName("imatge")
    private List<ImageItemDto> images;
}
