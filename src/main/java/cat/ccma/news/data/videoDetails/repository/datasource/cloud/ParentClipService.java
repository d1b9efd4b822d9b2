/*
 * Declares the Retrofit GET endpoint that returns a parent clip DTO for a caller-given path.
 */
package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.dto.ParentClipDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ParentClipService {

    /**
     * encoded = true keeps slashes in url as path separators instead of escaping them.
     */
    @GET("/{url}")
    Observable<ParentClipDto> getParentClip(@Path(value = "url", encoded = true) String url,
                                            @QueryMap Map<String, String> queryParams);

}
