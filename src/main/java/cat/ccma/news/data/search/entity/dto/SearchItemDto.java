/*
 * Search result item as received from the API: the shared base fields plus channel and image
 * lists.
 */
package cat.ccma.news.data.search.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class SearchItemDto extends BaseItemDto {

    /**
     * Gson fills these fields from the JSON keys given in the annotations, not from the Java field
     * names.
     */
    @SerializedName("canals")
    private List<DescriptionItemDto> channels;
    @SerializedName("imatges")
    private List<ImageItemDto> images;
}
