/*
 * Fetches news detail and home lists over HTTP through a NewsService built on the inherited JSON
 * Retrofit setup. The raw responses are then mapped into domain models inside the Observable
 * chain. Both public methods first make sure the service exists, and the one instance is kept in a
 * field shared by both calls. Mapping yields null, not an exception, when the response, its body
 * or its item is missing.
 */
package cat.ccma.news.data.news.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.news.entity.dto.NewsDetailDto;
import cat.ccma.news.data.news.entity.dto.NewsHomeDto;
import cat.ccma.news.data.news.entity.mapper.NewsDetailItemDtoMapper;
import cat.ccma.news.data.news.entity.mapper.NewsHomeDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.news.model.NewsDetail;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CloudNewsDataStore extends CloudDataStore {

    /**
     * Built on first use with that call's host and reused afterwards. A different host passed on a
     * later call therefore does not change the base URL.
     */
    private NewsService apiService;

    private void checkApiService(String host) {
        if (apiService == null) {
            apiService = buildRetrofitJsonWithBaseUrl(host).create(NewsService.class);
        }
    }

    public Observable<NewsDetail> getNewsDetail(String host, String path, Map<String, String> filters) {
        checkApiService(host);
        return apiService.getDetail(path, filters).map(data -> dataToNewsDetail(data));
    }

    private NewsDetail dataToNewsDetail(BaseResponseSingleDto response) {
        NewsDetail newsDetail = null;
        if (response != null && response.getResponse() != null && response.getResponse().getItem() != null) {
            // The item is held as Object and cast to NewsDetailDto. If a ClassCastException were
            // thrown here, RxJava's map would deliver it to the subscriber as onError.
            Object data = response.getResponse().getItem();
            newsDetail = new NewsDetailItemDtoMapper().dataToModel((NewsDetailDto) data);
        }
        return newsDetail;
    }

    public Observable<List<NewsDetail>> getNewsHome(String host, String path, Map<String, String> filters) {
        checkApiService(host);
        // Home items are mapped with NewsHomeDtoMapper, so each NewsDetail in the list carries
        // only an id.
        return apiService.getNewsHome(path, filters).map(data -> dataHomeToNewsDetail(data));
    }

    private List<NewsDetail> dataHomeToNewsDetail(BaseResponseDto response) {
        List<NewsDetail> newsDetailList = null;
        if (response != null && response.getResponse() != null && response.getResponse().getItems() != null) {
            List<NewsHomeDto> newsHomeDtoList = response.getResponse().getItems().getItem();
            // An empty item list gives null here, because NewsHomeDtoMapper returns null for empty
            // input.
            newsDetailList = new NewsHomeDtoMapper().dataListToModelList(newsHomeDtoList);
        }
        return newsDetailList;
    }

}
