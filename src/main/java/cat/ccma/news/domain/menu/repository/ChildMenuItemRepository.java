package cat.ccma.news.domain.menu.repository;

import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.repository.Repository;

import java.util.Map;

import rx.Observable;

/**
 * Interface that represents a Repository for getting DrawerMenu related data.
 */
public interface ChildMenuItemRepository extends Repository {
    /**
     * Emits the drawer menu fetched from the base url and path, with params sent as the query.
     */
    Observable<DrawerMenu> getDrawerMenuInfoItem(String baseUrl, String url, Map<String, String> params);

}
