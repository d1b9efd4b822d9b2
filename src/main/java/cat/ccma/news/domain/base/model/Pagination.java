/*
 * Paging counts of a list response; Lombok generates accessors and equality.
 */
package cat.ccma.news.domain.base.model;

import lombok.Data;

@Data
public class Pagination {
    private int totalItems;
    private int pageSize;
    private int currentPage;
    private int totalPages;
}
