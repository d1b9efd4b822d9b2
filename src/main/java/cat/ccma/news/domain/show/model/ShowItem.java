/*
 * Bundles one show entry with two lists of related entries, one per display column; Lombok @Data
 * supplies the accessors, equals, hashCode and toString.
 */
package cat.ccma.news.domain.show.model;

import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;

import lombok.Data;

@Data
public class ShowItem {
    private HomeItem showItem;
    private List<HomeItem> showRelatedItemsFirstColumn;
    private List<HomeItem> showRelatedItemsSecondColumn;

    /**
     * Because this constructor is declared, Lombok adds none of its own, so all three values must
     * be passed in; they are stored without null checks or copies.
     */
    public ShowItem(HomeItem showItem,
                    List<HomeItem> showRelatedItemsFirstColumn,
                    List<HomeItem> showRelatedItemsSecondColumn) {
        this.showItem = showItem;
        this.showRelatedItemsFirstColumn = showRelatedItemsFirstColumn;
        this.showRelatedItemsSecondColumn = showRelatedItemsSecondColumn;
    }
}
