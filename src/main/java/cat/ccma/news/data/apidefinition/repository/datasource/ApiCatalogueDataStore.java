/*
 * Defines the one contract every catalogue source meets: an Rx Observable that yields the API
 * catalogue domain model.
 */
package cat.ccma.news.data.apidefinition.repository.datasource;

import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;

import rx.Observable;

public interface ApiCatalogueDataStore {

    Observable<ApiCatalogue> getApiCatalogue();
}
