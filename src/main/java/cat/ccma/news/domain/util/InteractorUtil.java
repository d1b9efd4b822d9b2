/*
 * Inserts marker-built placeholder items into home or search item lists in place. Empty or missing
 * lists are left unchanged.
 */
package cat.ccma.news.domain.util;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.search.model.SearchItem;
import cat.ccma.news.domain.search.model.SearchResponse;

import java.util.List;

/**
 * Interactor utils
 */

public class InteractorUtil {

  public static void addDoubleRobaplanesAtTheEnd(List<HomeItem> list) {
    if(list.isEmpty()) return;

    // Appended at the end, after the existing items.
    HomeItem homeItem = HomeItem.buildItem("DOUBLE_ROBAPLANES");
    list.add(homeItem);
  }

  public static void addRobaplanesItem(List<HomeItem> list, int index) {
    if(list.isEmpty()) return;

    HomeItem homeItem = HomeItem.buildItem("ROBAPLANES");
    // An index at or past the end is clamped to size-1, so the item lands before the last element
    // rather than after it. For example, with size 3 and index 5 it is inserted at position 2.
    list.add(index >= list.size() ? list.size() - 1 : index, homeItem);
  }

  public static void addRobaplanesToSearchItems(SearchResponse response, int index) {
    if(response == null || response.getSearchItems() == null || response.getSearchItems().isEmpty()) return;

    int position = index >= response.getSearchItems().size() ? response.getSearchItems().size() - 1 : index;

    // Inserts only on page 1; when pagination is missing, nothing is added.
    if(response.getPagination() != null && response.getPagination().getCurrentPage() == 1) {
      response.getSearchItems().add(position, SearchItem.buildRobaplanesItem());
    }
  }
}
