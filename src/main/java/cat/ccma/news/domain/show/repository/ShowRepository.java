/*
 * Declares the show data source: every method takes a service name, a URL and a query parameter
 * map and returns an RxJava Observable, either of a single HomeItem for a TV or radio show or of a
 * HomeItem list for full programs, clips, or related radio audios and videos.
 */
package cat.ccma.news.domain.show.repository;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ShowRepository extends Repository {

    Observable<HomeItem> getShowTv(String serviceName, String url, Map<String, String> params);

    Observable<List<HomeItem>> getShowTvFullProgram(String serviceName, String url, Map<String, String> params);

    Observable<List<HomeItem>> getShowTvClips(String serviceName, String url, Map<String, String> params);

    Observable<HomeItem> getShowRadio(String serviceName, String url, Map<String, String> params);

    Observable<List<HomeItem>> getShowRadioAudiosVideos(String serviceName, String url, Map<String, String> params);
}
