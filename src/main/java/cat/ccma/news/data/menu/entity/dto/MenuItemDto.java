/*
 * Gson shape of the "menu" object, mapping its "el_temps" and "telenoticies" entries to their own
 * DTOs.
 */
package cat.ccma.news.data.menu.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MenuItemDto {
    @SerializedName("el_temps")
    private ElTempsDeeplinkDto elTempsDeeplinkDto;
    @SerializedName("telenoticies")
    private TelenoticiesDeeplinkDto telenoticiesDeeplinkDto;
}
