/*
 * Gson-mapped related radio item, one entry of the audios and videos list, adding images to the
 * base item fields.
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
public class ShowRadioRelatedDto extends BaseItemDto {

    /**
     * Filled from the JSON key "imatges"; stays null when the key is absent.
     */
    @SerializedName("imatges")
    private List<ImageItemDto> images;

}
