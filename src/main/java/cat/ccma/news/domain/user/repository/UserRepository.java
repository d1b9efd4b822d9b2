/*
 * Contract for remote user operations. Each method takes a base URL, an endpoint path and query
 * params, the three parts a RestService exposes, and returns an Rx Observable.
 */
package cat.ccma.news.domain.user.repository;

import cat.ccma.news.domain.repository.Repository;
import cat.ccma.news.domain.user.model.User;

import java.util.Map;

import rx.Observable;

/**
 * Interface that represents a Repository for getting {@link User} related data.
 */
public interface UserRepository extends Repository {

  Observable<User> login(String baseUrl, String endPoint, Map<String, String> params);

  Observable<User> verifyUser(String baseUrl, String endPoint,
      Map<String, String> params);

  Observable<User> refreshToken(String baseUrl, String endPoint,
      Map<String, String> params);

  /**
   * Emits Void, so subscribers only learn of completion or an error.
   */
  Observable<Void> logout(String baseUrl, String endPoint,
      Map<String, String> params);
}
