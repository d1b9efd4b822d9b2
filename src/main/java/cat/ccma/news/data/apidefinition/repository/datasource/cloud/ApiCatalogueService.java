package cat.ccma.news.data.apidefinition.repository.datasource.cloud;

import cat.ccma.news.data.apidefinition.entity.dto.ApiCatalogueDto;

import pe.f_2;

import rx.Observable;

/**
 * Remote catalogue endpoint. Its DTO is mapped to the domain model by CloudApiCatalogueDataStore.
 */
public interface ApiCatalogueService {

    @f_2(ApiCatalogueConstants.DYNAMIC_API_PATH)
    Observable<ApiCatalogueDto> getApiCatalogue();
}
