/*
 * Holds the "geo" JSON string; Lombok @Data generates accessors and equality.
 */
package cat.ccma.news.data.live.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GeolocationDto {
    @SerializedName("geo")
    private String geo;
}
