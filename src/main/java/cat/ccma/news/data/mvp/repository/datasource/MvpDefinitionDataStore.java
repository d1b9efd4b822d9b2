/*
 * Shared contract for stores that emit a definition for a base URL, path and query map.
 */
package cat.ccma.news.data.mvp.repository.datasource;

import cat.ccma.news.domain.mvp.model.MvpDefinition;

import java.util.Map;

import rx.Observable;

public interface MvpDefinitionDataStore {

    Observable<MvpDefinition> getMvpDefinition(String baseUrl, String url, Map<String, String> params);

}
