/*
 * Retrofit interface that fetches the drawer menu as an Observable of DrawerMenuDto.
 */
package cat.ccma.news.data.menu.repository.datasource.cloud;

import cat.ccma.news.data.menu.entity.dto.DrawerMenuDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ChildMenuService {
    /**
     * The path is marked encoded, so slashes in url are kept as path separators rather than
     * escaped. Every map entry becomes a query parameter.
     */
    @GET("/{url}")
    Observable<DrawerMenuDto> getDrawerMenuInfoItem(
        @Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> params);
}
