/*
 * Gson target for one live channel entry in the logos response, carrying its type, images, channel
 * code, name, description, a nested featured editorial block and a logo string.
 */
package cat.ccma.news.data.logo.entity.dto;

import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class LiveChannelLogoDto {

    @SerializedName("tipus")
    private String type;

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    @SerializedName("codi_canal")
    private String channelCode;

    @SerializedName("nom_canal")
    private String channelName;

    @SerializedName("desc")
    private String description;

    /**
     * May be absent in the JSON; the mapper checks it for null before reading it.
     */
    @SerializedName("destacat_editorial")
    private FeaturedEditorialDto featuredEditorial;

    @SerializedName("logo")
    private String logo;

}
