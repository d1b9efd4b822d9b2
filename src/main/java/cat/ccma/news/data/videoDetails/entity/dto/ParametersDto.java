/*
 * Gson-mapped tracking parameters: three string fields read from keys of the same name, reached
 * through SiteCatalystDto inside AudienceDto.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ParametersDto {

    @SerializedName("eVar19")
    private String eVar19;

    @SerializedName("eVar54")
    private String eVar54;

    @SerializedName("prop54")
    private String prop54;
}
