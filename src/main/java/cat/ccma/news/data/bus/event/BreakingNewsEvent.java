/*
 * Bus event carrying the home items for breaking news; Lombok generates its accessors, equals and
 * hashCode.
 */
package cat.ccma.news.data.bus.event;

import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;

import lombok.Data;

@Data
public class BreakingNewsEvent implements Event {

    private List<HomeItem> homeItems;

    public BreakingNewsEvent(List<HomeItem> homeItems) {
        this.homeItems = homeItems;
    }
}
