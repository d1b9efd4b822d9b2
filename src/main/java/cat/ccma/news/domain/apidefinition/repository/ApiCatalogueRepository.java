/*
 * Declares the repository contract for reading the API catalogue and for looking up one service
 * definition by name, each returned as an RxJava Observable.
 */
package cat.ccma.news.domain.apidefinition.repository;

import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.repository.Repository;

import rx.Observable;

public interface ApiCatalogueRepository extends Repository {
    Observable<ApiCatalogue> getApiCatalogue();
    Observable<ServiceDefinition> getServiceByName(String name);
}
