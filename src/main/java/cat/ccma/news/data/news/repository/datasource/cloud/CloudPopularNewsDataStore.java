/*
 * Loads the popular news list over HTTP and maps the response items to domain HomeItem objects
 * inside the Observable chain, using the HomeItemDtoMapper supplied at construction. A missing
 * response, body or item list gives a null list rather than an error.
 */
package cat.ccma.news.data.news.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CloudPopularNewsDataStore extends CloudDataStore {

    private PopularNewsService apiService;
    private HomeItemDtoMapper homeItemDtoMapper;

    public CloudPopularNewsDataStore(HomeItemDtoMapper homeItemDtoMapper) {
        this.homeItemDtoMapper = homeItemDtoMapper;
    }

    public Observable<List<HomeItem>> getPopularNewsDetail(String host, String path, Map<String, String> filters) {
        Observable observable = null;
        // The service is rebuilt on every call, so each request uses the host passed with it; the
        // field only holds the latest instance.
        apiService = buildRetrofitJsonWithBaseUrl(host).create(PopularNewsService.class);
        observable = apiService.getPopularNews(path, filters).map(data -> dataToPopularNewsDetail(data));
        return observable;
    }

    private List<HomeItem> dataToPopularNewsDetail(BaseResponseDto response) {
        List<HomeItem> newsItemList = null;
        if (response != null && response.getResponse() != null && response.getResponse().getItems() != null) {
            // The items go to HomeItemDtoMapper exactly as received, with no element filtering
            // here.
            List newsHomeDtoList = response.getResponse().getItems().getItem();
            newsItemList = homeItemDtoMapper.dataListToModelList(newsHomeDtoList);
        }
        return newsItemList;
    }
}
