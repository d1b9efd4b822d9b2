/*
 * Lombok @Data pairing a list of home items with pagination data.
 */
package cat.ccma.news.domain.home.model;

import cat.ccma.news.domain.base.model.Pagination;

import java.util.List;

import lombok.Data;

@Data
public class HomeItems {
  private List<HomeItem> homeItemList;
  private Pagination pagination;
}
