/*
 * Gson target wrapping the channel list from JSON key "canal"; the field is public alongside
 * Lombok accessors.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.DescriptionItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class ChannelsDto {

    @SerializedName("canal")
    public List<DescriptionItemDto> channel;
}
