/*
 * Gson maps the parametres key onto parameters; this object is nested inside AudienceDto.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SiteCatalystDto {

    @SerializedName("parametres")
    private ParametersDto parameters;
}
