/*
 * Implements the domain news repository by forwarding each request to the cloud data store, so
 * both detail and home lists come from the network path. It adds no caching or mapping of its own.
 */
package cat.ccma.news.data.news.repository.datasource;

import cat.ccma.news.data.news.repository.datasource.cloud.CloudNewsDataStore;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.news.repository.NewsRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class NewsDataRepository implements NewsRepository {

    private final CloudNewsDataStore cloudNewsDataStore;

    public NewsDataRepository(CloudNewsDataStore cloudNewsDataStore) {
        this.cloudNewsDataStore = cloudNewsDataStore;
    }


    @Override
    public Observable<NewsDetail> getNewsDetail(String host, String path, Map<String, String> filters, String sStore) {
        Observable<NewsDetail> observable = null;
        // Host, path and filters pass through unchanged, and the Observable is returned exactly as
        // the store built it.
        observable = this.cloudNewsDataStore.getNewsDetail(host, path, filters);
        return observable;
    }

    @Override
    public Observable<List<NewsDetail>> getNewsHome(String host, String path, Map<String, String> filters, String sStore) {
        Observable<List<NewsDetail>> observable = null;
        // Each NewsDetail in the emitted list holds only an id, because the store maps home items
        // with NewsHomeDtoMapper.
        observable = this.cloudNewsDataStore.getNewsHome(host, path, filters);
        return observable;
    }
}
