/*
 * Gson target for a featured live item: BaseItemDto fields plus images, status, locale, a window
 * flag, groups and channels; getTypology always returns a fixed live typology string.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equals and hashCode skip inherited BaseItemDto fields, so items differing only there compare
 * equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FeaturedLiveItemDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    @SerializedName("estat")
    private String status;

    @SerializedName("locale")
    private String locale;

    @SerializedName("finestra")
    private boolean window;

    @SerializedName("agrupacions")
    private List<DescriptionItemDto> groups;

    @SerializedName("canals")
    private List<DescriptionItemDto> channels;

    @Override
    public String getTypology() {
        return "DTY_DESTACAT_LIVE";
    }
}
