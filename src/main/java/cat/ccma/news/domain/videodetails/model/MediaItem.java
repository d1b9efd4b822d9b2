/*
 * Groups an item's type, id and details with two kinds of related lists. The video parent and
 * related lists share one videoPagination, while the hour and best audio lists each have their own
 * Pagination. Lombok @Data adds accessors and setters, and @Builder's build method calls the
 * package-private constructor.
 */
package cat.ccma.news.domain.videodetails.model;

import cat.ccma.news.domain.base.model.Pagination;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class MediaItem {


    private String type;
    private String id;

    private VideoItemDetailsModel itemDetailsModel;

    private List<HomeItem> videoParentItems;
    private List<HomeItem> videoRelatedItems;
    private Pagination videoPagination;

    private List<HomeItem> audioHourItems;
    private Pagination audioHourPagination;
    private List<HomeItem> audioBestItems;
    private Pagination audioBestPagination;

    /**
     * Parameters must follow field declaration order, since the Lombok builder passes values by
     * position; reordering same-typed fields such as the lists or paginations would silently swap
     * them.
     */
    MediaItem(String type, String id, VideoItemDetailsModel itemDetailsModel, List<HomeItem> videoParentItems, List<HomeItem> videoRelatedItems, Pagination videoPagination, List<HomeItem> audioHourItems, Pagination audioHourPagination, List<HomeItem> audioBestItems, Pagination audioBestPagination) {
        this.type = type;
        this.id = id;
        this.itemDetailsModel = itemDetailsModel;
        this.videoParentItems = videoParentItems;
        this.videoRelatedItems = videoRelatedItems;
        this.videoPagination = videoPagination;
        this.audioHourItems = audioHourItems;
        this.audioHourPagination = audioHourPagination;
        this.audioBestItems = audioBestItems;
        this.audioBestPagination = audioBestPagination;
    }

}
