/*
 * TV programme item parsed by Gson that adds images from "imatges" and channels from "canals";
 * HomeItemDtoMapper reads these channels through its instanceof chain.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class TvProgramItemDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    @SerializedName("canals")
    private List<DescriptionItemDto> channels = null;
}
