/*
 * Retrofit endpoint for the logo list: the map becomes query parameters and the JSON body is read
 * into LiveChannelLogosDto.
 */
package cat.ccma.news.data.logo.repository.datasource.cloud;

import cat.ccma.news.data.logo.entity.dto.LiveChannelLogosDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LiveChannelLogoService {
    /**
     * With encoded = true, slashes in the path stay as separators, and the leading slash resolves
     * it from the host root.
     */
    @GET("/{url}")
    Observable<LiveChannelLogosDto> getLiveChannelLogos(@Path(value = "url", encoded = true) String urlLogos,
                                                        @QueryMap Map<String, String> params);
}
