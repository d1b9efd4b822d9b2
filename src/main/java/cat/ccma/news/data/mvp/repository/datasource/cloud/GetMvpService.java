/*
 * Retrofit endpoint that issues a GET to a caller-supplied path with arbitrary query parameters
 * and returns the JSON body as a DTO.
 */
package cat.ccma.news.data.mvp.repository.datasource.cloud;

import cat.ccma.news.data.mvp.entity.MvpDefinitionDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetMvpService {

    /**
     * Because of encoded = true, slashes in url stay unescaped, so "a/b" requests "/a/b". The
     * leading slash resolves the path from the host root.
     */
    @GET("/{url}")
    Observable<MvpDefinitionDto> getMvpDefinition(@Path(value = "url", encoded = true) String url
            , @QueryMap Map<String, String> params);

}
