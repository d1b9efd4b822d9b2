/*
 * Retrofit interface for the single service status GET, whose path comes wholly from the caller.
 */
package cat.ccma.news.data.serviceStatus.repository.datasource.cloud;

import cat.ccma.news.data.serviceStatus.entity.dto.ServicesDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ServiceStatusService {

  /**
   * Because encoded is true, slashes and escapes in url are kept as given, so a multi-segment path
   * such as a/b/status.json reaches the server unchanged.
   */
  @GET("/{url}")
  Observable<ServicesDto> getServiceStatus(@Path(value = "url", encoded = true) String url,
          @QueryMap Map<String, String> queryParams);
}
