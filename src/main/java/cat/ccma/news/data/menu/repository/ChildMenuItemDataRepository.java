/*
 * Implements the domain ChildMenuItemRepository by handing every request straight to the cloud
 * data store, with no caching or local source of its own.
 */
package cat.ccma.news.data.menu.repository;

import cat.ccma.news.data.menu.repository.datasource.cloud.CloudMenuItemDataStore;
import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.menu.repository.ChildMenuItemRepository;

import java.util.Map;

import rx.Observable;

public class ChildMenuItemDataRepository implements ChildMenuItemRepository {

    private final CloudMenuItemDataStore cloudMenuItemDataStore;

    public ChildMenuItemDataRepository(CloudMenuItemDataStore cloudMenuItemDataStore) {
        this.cloudMenuItemDataStore = cloudMenuItemDataStore;
    }

    @Override
    public Observable<DrawerMenu> getDrawerMenuInfoItem(
        String baseUrl, String url, Map<String, String> params) {
        // The base URL, path and query parameters pass through unchanged. The store picks the
        // client for baseUrl and maps the response into a DrawerMenu.
        return this.cloudMenuItemDataStore.getDrawerMenuInfoItem(baseUrl, url, params);
    }
}
