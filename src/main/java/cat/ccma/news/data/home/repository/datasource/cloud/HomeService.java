/*
 * Retrofit interface whose seven GET endpoints share one shape. The caller's url fills the whole
 * path after the host, and params become query-string entries. The methods differ only in the DTO
 * type parsed inside BaseResponseDto, so choosing a method chooses how the response is parsed, not
 * where it is sent.
 */
package cat.ccma.news.data.home.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.AudioItemDto;
import cat.ccma.news.data.home.entity.dto.FeaturedLiveItemDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;
import cat.ccma.news.data.home.entity.dto.LastNewsItemDto;
import cat.ccma.news.data.home.entity.dto.RadioProgramItemDto;
import cat.ccma.news.data.home.entity.dto.TvProgramItemDto;
import cat.ccma.news.data.home.entity.dto.VideoItemDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HomeService {
    /**
     * With encoded = true the url is inserted without percent-encoding, so a value such as
     * "a/b/c.json" keeps its slashes as path separators instead of becoming %2F. The leading "/"
     * makes Retrofit resolve the path from the host root, which drops any path part of the base
     * URL.
     */
    @GET(value = "/{url}") Observable<BaseResponseDto<HomeItemDto>> getHomeItems(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> params);

    @GET(value = "/{url}") Observable<BaseResponseDto<FeaturedLiveItemDto>> getFeaturedLiveItems(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> params);

    @GET(value = "/{url}") Observable<BaseResponseDto<LastNewsItemDto>> getLastTn(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> params);

    @GET(value = "/{url}") Observable<BaseResponseDto<VideoItemDto>> getOnDemandVideos(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> params);

    @GET(value = "/{url}") Observable<BaseResponseDto<AudioItemDto>> getOnDemandAudios(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> params);

    @GET(value = "/{url}") Observable<BaseResponseDto<RadioProgramItemDto>> getRadioShows(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> params);

    @GET(value = "/{url}") Observable<BaseResponseDto<TvProgramItemDto>> getTvShows(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> params);
}
