/*
 * Gson-mapped audience block holding its site-catalyst data; Lombok generates the accessors.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class AudienceDto {

    @SerializedName("sitecatalyst")
    private SiteCatalystDto siteCatalyst;
}
