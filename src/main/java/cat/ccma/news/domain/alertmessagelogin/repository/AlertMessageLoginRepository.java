/*
 * Declares a repository contract that fetches the login alert message as an Observable, given a
 * base URL, a path and query parameters.
 */
package cat.ccma.news.domain.alertmessagelogin.repository;

import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.repository.Repository;

import java.util.Map;

import rx.Observable;

public interface AlertMessageLoginRepository extends Repository {

  Observable<AlertMessageLogin> getAlertMessageLogin(String baseUrl, String url, Map<String, String> params);

}
