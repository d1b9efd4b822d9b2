/*
 * Retrofit interface for one GET request whose path and query parameters both come from the
 * caller.
 */
package cat.ccma.news.data.alertmessagelogin.repository.datasource.cloud;

import cat.ccma.news.data.alertmessagelogin.entity.dto.AlertMessageLoginDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AlertMessageLoginService {

  /**
   * encoded = true keeps slashes in url unescaped, so one argument can carry a multi-segment path.
   */
  @GET("/{url}") Observable<AlertMessageLoginDto> getAlertMessageLogin(
      @Path(value = "url", encoded = true) String url,
      @QueryMap Map<String, String> map);
}
