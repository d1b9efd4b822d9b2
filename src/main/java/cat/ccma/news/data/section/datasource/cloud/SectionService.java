/*
 * Retrofit interface for the section endpoints: news, audio and video lists fetched from a
 * caller-supplied path.
 */
package cat.ccma.news.data.section.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.AudioItemDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;
import cat.ccma.news.data.home.entity.dto.VideoItemDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SectionService {

    /**
     * All three methods share the same encoded path template and query map. They differ only in
     * the item DTO type the response body is parsed into.
     */
    @GET("/{url}")
    Observable<BaseResponseDto<HomeItemDto>> getSectionNews(@Path(encoded = true, value = "url") String url, @QueryMap Map<String, String> queryMap);

    @GET("/{url}")
    Observable<BaseResponseDto<AudioItemDto>> getSectionAudios(@Path(encoded = true, value = "url") String url, @QueryMap Map<String, String> queryMap);

    @GET("/{url}")
    Observable<BaseResponseDto<VideoItemDto>> getSectionVideos(@Path(encoded = true, value = "url") String url, @QueryMap Map<String, String> queryMap);
}
