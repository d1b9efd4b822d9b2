/*
 * Declares check, add and remove calls, each taking a base URL, a URL and a parameter map and
 * returning an rx Observable of Boolean.
 */
package cat.ccma.news.domain.permestard.repository;

import cat.ccma.news.domain.repository.Repository;

import java.util.Map;

import rx.Observable;

public interface PerMesTardRepository extends Repository {

    Observable<Boolean> check(String urlBase, String url, Map<String, String> params);

    Observable<Boolean> add(String urlBase, String url, Map<String, String> params);

    Observable<Boolean> remove(String urlBase, String url, Map<String, String> params);
}
