/*
 * Fetches the API catalogue remotely as XML and turns the decoded DTO into the domain model. Each
 * instance builds its Retrofit service once, at field initialisation, using the builder inherited
 * from CloudDataStore with a Simple XML converter.
 */
package cat.ccma.news.data.apidefinition.repository.datasource.cloud;

import cat.ccma.news.data.apidefinition.entity.mapper.ApiCatalogueDtoMapper;
import cat.ccma.news.data.apidefinition.repository.datasource.ApiCatalogueDataStore;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import rx.Observable;

public class CloudApiCatalogueDataStore extends CloudDataStore implements ApiCatalogueDataStore {

    /**
     * The system property news.catalogue.url, when set, replaces the default base URL, which
     * allows another endpoint to be used without changing code.
     */
    private final ApiCatalogueService apiService = buildRetrofitWithConverterBaseUrl(SimpleXmlConverterFactory.create(),
            System.getProperty("news.catalogue.url", ApiCatalogueConstants.DYNAMIC_API_BASE_URL)).create(ApiCatalogueService.class);

    @Override
    public Observable<ApiCatalogue> getApiCatalogue() {
        // A new mapper is made for each emitted DTO; request errors and any exception the mapper
        // throws reach subscribers as onError.
        return apiService.getApiCatalogue().map(dto -> new ApiCatalogueDtoMapper().dataToModel(dto));
    }
}
