/*
 * Retrofit interface for show endpoints. Each method is a GET to a caller-supplied path plus query
 * map and differs only in the DTO type the response body is parsed into.
 */
package cat.ccma.news.data.show.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.show.entity.dto.ShowRadioDto;
import cat.ccma.news.data.show.entity.dto.ShowRadioRelatedDto;
import cat.ccma.news.data.show.entity.dto.ShowTvDto;
import cat.ccma.news.data.show.entity.dto.ShowTvRelatedDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShowService {

    /**
     * The leading slash resolves the path from the host root and drops any path part of the base
     * URL; encoded = true inserts url without percent-encoding, so its slashes stay path
     * separators.
     */
    @GET("/{url}")
    Observable<BaseResponseSingleDto<ShowTvDto>> getShowTv(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> params);

    /**
     * Clips and full programs share this list response type and differ only by path.
     */
    @GET("/{url}")
    Observable<BaseResponseDto<ShowTvRelatedDto>> getShowClips(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> params);

    @GET("/{url}")
    Observable<BaseResponseDto<ShowTvRelatedDto>> getShowFullPrograms(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> params);

    @GET("/{url}")
    Observable<BaseResponseSingleDto<ShowRadioDto>> getShowRadio(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> params);

    @GET("/{url}")
    Observable<BaseResponseDto<ShowRadioRelatedDto>> getShowRadioAudiosVideos(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> params);
}
