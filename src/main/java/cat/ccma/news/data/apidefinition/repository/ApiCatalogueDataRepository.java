/*
 * Serves the API catalogue from the cloud store and saves each fetched catalogue to the local
 * source as it passes. Service lookups read only the local copy. Injection must set both fields
 * before any method runs, since the constructor leaves them null.
 */
package cat.ccma.news.data.apidefinition.repository;

import cat.ccma.news.data.apidefinition.repository.datasource.cloud.CloudApiCatalogueDataStore;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource;
import cat.ccma.news.data.util.ApiCatalogueHelper;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;

import rx.Observable;

public class ApiCatalogueDataRepository implements ApiCatalogueRepository {
    CloudApiCatalogueDataStore cloudApiCatalogueDataStore;
    LocalApiCatalogueDataSource localApiCatalogueDataSource;

    public ApiCatalogueDataRepository() {
    }

    /**
     * doOnNext stores each catalogue before subscribers receive it, so a later getServiceByName
     * can read it. Nothing is saved until the cloud store emits.
     */
    @Override public Observable<ApiCatalogue> getApiCatalogue() {
        return cloudApiCatalogueDataStore.getApiCatalogue()
                .doOnNext(apiCatalogue -> localApiCatalogueDataSource.saveApiCatalogue(apiCatalogue));
    }

    @Override public Observable<ServiceDefinition> getServiceByName(String serviceName) {
        // Each catalogue from local storage is searched by ApiCatalogueHelper, and the result is
        // wrapped as a single emission.
        return localApiCatalogueDataSource.getApiCatalogue()
                .flatMap(apiCatalogue -> Observable.just(ApiCatalogueHelper.getServiceByName(apiCatalogue, serviceName)));
    }
}
