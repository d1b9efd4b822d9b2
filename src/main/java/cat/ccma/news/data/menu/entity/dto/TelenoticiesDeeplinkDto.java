/*
 * Gson shape of the "telenoticies" menu entry: program id and deep link, like the el_temps one.
 */
package cat.ccma.news.data.menu.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class TelenoticiesDeeplinkDto {
    @SerializedName("programa_id")
    private String programId;
    @SerializedName("deeplink")
    private String deepLink;
}
