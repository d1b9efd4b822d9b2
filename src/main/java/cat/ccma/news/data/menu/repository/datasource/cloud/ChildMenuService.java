package cat.ccma.news.data.menu.repository.datasource.cloud;

import cat.ccma.news.data.menu.entity.dto.DrawerMenuDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * Drawer menu endpoint. The caller's url argument fills the {url} placeholder in the path.
 */
public interface ChildMenuService {
    @f_2("/{url}")
    Observable<DrawerMenuDto> getDrawerMenuInfoItem(
        @s_2(value = "url", encoded = true) String url, @u_2 Map<String, String> params);
}
