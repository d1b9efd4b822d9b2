/*
 * Fetches the drawer menu from a server whose base URL is chosen per call and maps the JSON
 * response into the domain model. Each call first makes sure the Retrofit service matches the
 * requested base URL, rebuilding it through the inherited buildRetrofitJsonWithBaseUrl when the
 * URL changes. It then maps each emitted dto with the injected mapper.
 */
package cat.ccma.news.data.menu.repository.datasource.cloud;

import cat.ccma.news.data.menu.entity.mapper.ChildMenuResponseDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.menu.model.DrawerMenu;

import java.util.Map;

import rx.Observable;

public class CloudMenuItemDataStore extends CloudDataStore {

    private final ChildMenuResponseDtoMapper childMenuResponseDtoMapper;

    /**
     * Holds the base URL the current apiService was built for; the two fields are only ever set
     * together.
     */
    private String baseUrl;

    private ChildMenuService apiService;

    public CloudMenuItemDataStore(ChildMenuResponseDtoMapper childMenuResponseDtoMapper) {
        this.childMenuResponseDtoMapper = childMenuResponseDtoMapper;
    }

    private void checkApiService(String baseUrl) {
        // Rebuilds only on the first call or when the base URL differs; for example, calls with A,
        // A, B build the service twice. A null baseUrl throws here.
        if (this.apiService == null || !baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;
            this.apiService = buildRetrofitJsonWithBaseUrl(this.baseUrl)
                .create(ChildMenuService.class);
        }
    }

    public Observable<DrawerMenu> getDrawerMenuInfoItem(
        String baseUrl, String url, Map<String, String> params) {
        checkApiService(baseUrl);
        // The mapping runs as the Observable emits, and a null dto still becomes an empty
        // DrawerMenu.
        return this.apiService.getDrawerMenuInfoItem(url, params)
            .map(childMenuResponseDtoMapper::dataToModel);
    }
}
