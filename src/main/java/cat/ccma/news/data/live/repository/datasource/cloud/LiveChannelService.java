/*
 * Retrofit endpoint that GETs a caller-given, unescaped path with arbitrary query parameters and
 * parses the body into a LiveDto carrying the channel list.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.dto.LiveDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LiveChannelService {

	@GET("/{url}") Observable<LiveDto> getLiveChannels(@Path(encoded = true, value = "url") String url,
			@QueryMap Map<String, String> queryParams);
}
