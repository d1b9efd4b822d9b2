/*
 * Video item parsed by Gson, holding images from "imatges" and channels from "canals" beside the
 * BaseItemDto fields.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class VideoItemDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    @SerializedName("canals")
    private List<DescriptionItemDto> channels = null;

    /**
     * Ignores any typology parsed from the JSON, so HomeItemDtoMapper copies this constant into
     * every video HomeItem.
     */
    @Override
    public String getTypology() {
        return "DTY_VIDEO_MM";
    }

}
