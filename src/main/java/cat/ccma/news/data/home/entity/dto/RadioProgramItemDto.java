/*
 * Radio programme item parsed by Gson, holding the BaseItemDto fields plus an image list read from
 * the "imatges" key.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class RadioProgramItemDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;
}
