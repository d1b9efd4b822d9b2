/*
 * Pairs a show's home item with the items of its two columns, using Lombok-generated accessors.
 */
package cat.ccma.news.model;

import cat.ccma.news.domain.base.model.BaseItem;

import java.util.List;

import lombok.Data;

@Data
public class ShowItemModel implements BaseItem {
    private HomeItemModel showItem;
    private List<HomeItemModel> firstColumnItems;
    private List<HomeItemModel> secondColumnItems;
}
