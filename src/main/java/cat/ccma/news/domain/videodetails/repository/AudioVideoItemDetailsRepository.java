/*
 * Declares where item audio/video details come from: for a service name, endpoint and query
 * parameters, it returns an RxJava Observable emitting a VideoItemDetailsModel.
 */
package cat.ccma.news.domain.videodetails.repository;

import cat.ccma.news.domain.repository.Repository;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;

import java.util.Map;

import rx.Observable;

public interface AudioVideoItemDetailsRepository extends Repository {
    Observable<VideoItemDetailsModel> getAudioVideoDetails(String serviceName, String endpoint, Map<String, String> params);
}
