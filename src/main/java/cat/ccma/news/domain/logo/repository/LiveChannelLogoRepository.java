/*
 * Contract for loading live channel logos from two sources, a local one and a cloud one, each
 * taking the same base URL, path and parameters.
 */
package cat.ccma.news.domain.logo.repository;

import cat.ccma.news.domain.logo.model.LiveChannelLogo;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface LiveChannelLogoRepository extends Repository {

  Observable<List<LiveChannelLogo>> getLocalLiveChannelLogos(String baseUrl, String url, Map<String,
      String> params);

  Observable<List<LiveChannelLogo>> getCloudLiveChannelLogos(String baseUrl, String url, Map<String,
      String> params);
}
