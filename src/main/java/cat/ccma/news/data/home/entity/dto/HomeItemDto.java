/*
 * Gson target for a home item: BaseItemDto fields plus lists of images, channels, specials and
 * comarques, each left null when its JSON key is absent.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;
import cat.ccma.news.data.base.entity.ProgramDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing ignore inherited fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class HomeItemDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    @SerializedName("canals")
    private List<DescriptionItemDto> channels;

    @SerializedName("especials")
    private List<ProgramDto> specials;

    @SerializedName("comarques")
    private List<DescriptionItemDto> comarques;
}
