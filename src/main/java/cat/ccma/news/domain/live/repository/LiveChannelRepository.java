/*
 * Contract for fetching the list of live channels from a service, given its base URL, path and
 * request parameters.
 */
package cat.ccma.news.domain.live.repository;

import cat.ccma.news.domain.live.model.LiveChannel;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface LiveChannelRepository extends Repository {

  Observable<List<LiveChannel>> getLiveChannels(String baseUrl, String url, Map<String, String>
      params);

}
