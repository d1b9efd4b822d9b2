/*
 * Names the search service and the query keys that SearchItemsUseCase writes into its request,
 * plus two image size strings.
 */
package cat.ccma.news.domain.search.model;

public interface SearchConstants {

    String SEARCH_SERVICE = "N324Service_Search";

    //Filters:
    String SEARCH_TEXT_QUERY_KEY = "text";

    //Pagination common:
    String SEARCH_NUM_ITEMS_QUERY_KEY = "items_pagina";
    String SEARCH_PAGE_QUERY_KEY = "pagina";

    // Image generation
    String HOME_IMAGE_HD_SIZE = "670x378";
    String HOME_IMAGE_LD_SIZE = "326x184";

}
