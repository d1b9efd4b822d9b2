/*
 * Gson shape of the drawer menu JSON: a "sections" array plus a "menu" object, with accessors
 * generated by Lombok.
 */
package cat.ccma.news.data.menu.entity.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DrawerMenuDto {
    @SerializedName("sections")
    private List<MenuItemSectionDto> sectionList;
    @SerializedName("menu")
    private MenuItemDto menu;
}
