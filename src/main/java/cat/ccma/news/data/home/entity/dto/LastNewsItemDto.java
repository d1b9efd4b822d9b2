/*
 * Latest-news item parsed by Gson that adds two lists to the BaseItemDto fields: images under
 * "imatges" and descriptions under "puidioma", which stays null when that key is absent.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class LastNewsItemDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    @SerializedName("puidioma")
    private List<DescriptionItemDto> puidioma = null;
}
