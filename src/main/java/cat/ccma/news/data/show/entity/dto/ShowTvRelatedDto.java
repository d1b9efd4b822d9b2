/*
 * Gson-mapped TV clip or full-program entry whose typology is fixed instead of read from the
 * response.
 */
package cat.ccma.news.data.show.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ShowTvRelatedDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    /**
     * Always returns DTY_VIDEO_MM, whatever the base class holds, so every entry looks the same to
     * callers of getTypology.
     */
    @Override
    public String getTypology() {
        return "DTY_VIDEO_MM";
    }

}
