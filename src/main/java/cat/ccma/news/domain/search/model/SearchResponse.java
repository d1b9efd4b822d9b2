/*
 * Lombok data holder that pairs a list of SearchItem results with their pagination. Both fields
 * are null until they are set.
 */
package cat.ccma.news.domain.search.model;

import cat.ccma.news.domain.base.model.Pagination;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
public class SearchResponse {

    List<SearchItem> searchItems;
    Pagination pagination;

}
