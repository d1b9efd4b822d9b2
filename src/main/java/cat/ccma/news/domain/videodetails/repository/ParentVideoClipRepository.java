/*
 * Declares the lookup of a clip's parent item, returning an Observable of HomeItems for a service
 * name, endpoint and parameters.
 */
package cat.ccma.news.domain.videodetails.repository;

import cat.ccma.news.domain.home.model.HomeItems;
import cat.ccma.news.domain.repository.Repository;

import java.util.Map;

import rx.Observable;

public interface ParentVideoClipRepository extends Repository {
    Observable<HomeItems> getParentClip(String serviceName, String endpoint, Map<String, String> params);
}
