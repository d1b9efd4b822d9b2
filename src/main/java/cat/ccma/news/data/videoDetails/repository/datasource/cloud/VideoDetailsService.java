/*
 * Declares the Retrofit GET endpoint that returns a video details response for a caller-given path
 * and query map.
 */
package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.dto.VideoDetailResponseDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface VideoDetailsService {
    /**
     * The leading slash resolves the path against the root of the base URL's host.
     */
    @GET("/{url}")
    Observable<VideoDetailResponseDto> getVideoDetailsItems(@Path(value = "url", encoded = true) String url,
                                                            @QueryMap Map<String, String> queryParams);


}
