/*
 * Declares the Retrofit call that fetches the catalogue file with a GET, resolving the relative
 * path against the base URL of the Retrofit instance.
 */
package cat.ccma.news.data.apidefinition.repository.datasource.cloud;

import cat.ccma.news.data.apidefinition.entity.dto.ApiCatalogueDto;

import retrofit2.http.GET;

import rx.Observable;

public interface ApiCatalogueService {

    @GET(ApiCatalogueConstants.DYNAMIC_API_PATH)
    Observable<ApiCatalogueDto> getApiCatalogue();
}
