/*
 * Fetches the login alert message over HTTP and converts each received DTO into the domain model.
 * The Retrofit service is built on the first call, from the base URL given then, and reused
 * afterwards, so base URLs passed on later calls have no effect. One mapper instance serves every
 * call on the store.
 */
package cat.ccma.news.data.alertmessagelogin.repository.datasource.cloud;

import cat.ccma.news.data.alertmessagelogin.entity.mapper.AlertMessageLoginDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;

import java.util.Map;

import rx.Observable;

public class CloudAlertMessageLoginDataStore extends CloudDataStore {

  //------------------------------------------------------------------------------------------------
  // Attributes
  //------------------------------------------------------------------------------------------------
  private AlertMessageLoginService apiService;

  private final AlertMessageLoginDtoMapper alertMessageLoginDtoMapper =
      new AlertMessageLoginDtoMapper();

  //------------------------------------------------------------------------------------------------
  // Constructor
  //------------------------------------------------------------------------------------------------
  CloudAlertMessageLoginDataStore() {
  }

  //------------------------------------------------------------------------------------------------
  // Private methods
  //------------------------------------------------------------------------------------------------
  private void checkApiService(String baseUrl) {
    if (apiService == null) {
      apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(AlertMessageLoginService.class);
    }
  }

  //------------------------------------------------------------------------------------------------
  // Public methods
  //------------------------------------------------------------------------------------------------
  public Observable<AlertMessageLogin> getAlertMessageLogin(String baseUrl, String url,
      Map<String, String> parameters) {
    // Must run before apiService is used, because the field stays null until this builds it.
    checkApiService(baseUrl);
    // Each emitted DTO is mapped to the model; a request error skips the mapper and reaches the
    // subscriber as an Observable error.
    return apiService.getAlertMessageLogin(url, parameters)
        .map(alertMessageLoginDtoMapper::dataToModel);
  }
}
