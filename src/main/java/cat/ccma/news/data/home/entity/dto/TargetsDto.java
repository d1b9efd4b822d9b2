/*
 * Gson binds the JSON key "target" to a list of description items, and Lombok generates the
 * accessors.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.DescriptionItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class TargetsDto {

    @SerializedName("target")
    public List<DescriptionItemDto> target;
}
