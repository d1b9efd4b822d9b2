package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.dto.ParentClipDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * Implemented at runtime by create() on the object returned by buildRetrofitJsonWithBaseUrl, once
 * per CloudParentVideoClipDetailsDataStore.
 */
public interface ParentClipService {

    @f_2("/{url}")
    Observable<ParentClipDto> getParentClip(@s_2(value = "url", encoded = true) String url,
                                            @u_2 Map<String, String> queryParams);

}
