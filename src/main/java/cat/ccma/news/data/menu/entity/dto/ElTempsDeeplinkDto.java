/*
 * Gson shape of the "el_temps" menu entry: program id and deep link strings, with Lombok
 * accessors.
 */
package cat.ccma.news.data.menu.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ElTempsDeeplinkDto {
    @SerializedName("programa_id")
    private String programId;
    @SerializedName("deeplink")
    private String deepLink;
}
