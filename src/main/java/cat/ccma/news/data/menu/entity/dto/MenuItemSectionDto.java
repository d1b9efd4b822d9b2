/*
 * Gson shape of one drawer section: numeric id, title and deep link; a missing id reads as 0.
 */
package cat.ccma.news.data.menu.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MenuItemSectionDto {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("deeplink")
    private String deeplink;
}
