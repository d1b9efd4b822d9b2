/*
 * Runs searches against the remote API and turns the raw response into a domain SearchResponse.
 * search() builds the Retrofit service on first use and maps each emitted response DTO through
 * dataToSearchItemList. That method combines the item mapper with the pagination mapper.
 */
package cat.ccma.news.data.search.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.mapper.PaginationDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.data.search.entity.dto.SearchItemDto;
import cat.ccma.news.data.search.entity.mapper.SearchItemDtoMapper;
import cat.ccma.news.domain.search.model.SearchResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * {@link CloudDataStore} implementation based on connections to the api.
 *
 */
public class CloudSearchDataStore extends CloudDataStore {

    private final PaginationDtoMapper paginationDtoMapper;
    private final SearchItemDtoMapper searchItemDtoMapper;
    /**
     * Created lazily and then reused for every later call on this store.
     */
    private SearchService apiService;

    public CloudSearchDataStore(
            SearchItemDtoMapper searchItemDtoMapper, PaginationDtoMapper paginationDtoMapper
    ) {
        this.searchItemDtoMapper = searchItemDtoMapper;
        this.paginationDtoMapper = paginationDtoMapper;
    }

    /**
     * Only the base URL from the first call is used; later calls with a different base URL still
     * go to the first host.
     */
    private void checkApiService(String baseUrl) {
        if (apiService == null) {
            apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(SearchService.class);
        }
    }

    public Observable<SearchResponse> search(String baseUrl, String url, Map<String, String> queryMap) {
        checkApiService(baseUrl);
        // The conversion runs inside the observable, so it happens only when a response arrives.
        return apiService.search(url, queryMap).map(baseResponseDto -> dataToSearchItemList(baseResponseDto));
    }

    /**
     * Transform Data list to model list.
     *
     * @return Data list transformed
     */
    private SearchResponse dataToSearchItemList(BaseResponseDto<SearchItemDto> baseResponseDto) {
        // Yields null when the response body or its items block is missing, and the observable
        // then emits null instead of a SearchResponse.
        SearchResponse searchResponse = null;

        if (baseResponseDto != null && baseResponseDto.getResponse() != null) {
            if (baseResponseDto.getResponse().getItems() != null) {
                List<SearchItemDto> searchItemDtoList = baseResponseDto.getResponse().getItems().getItem();

                searchResponse = new SearchResponse();
                // An empty item list becomes null search items, because of the list mapper's null
                // rule.
                searchResponse.setSearchItems(searchItemDtoMapper.dataListToModelList(searchItemDtoList));
                searchResponse.setPagination(paginationDtoMapper.dataToModel(baseResponseDto.getResponse().getPaginacio()));
            }
        }
        return searchResponse;
    }
}
