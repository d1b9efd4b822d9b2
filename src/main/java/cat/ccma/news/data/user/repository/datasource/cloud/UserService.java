/*
 * Declares the Retrofit endpoints used by the cloud user store. Login posts form-encoded fields,
 * while the other three send the same map as query parameters, and all four expect a UserDto JSON
 * body.
 */
package cat.ccma.news.data.user.repository.datasource.cloud;

import cat.ccma.news.data.user.entity.dto.UserDto;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserService {

    @FormUrlEncoded
    @POST("/{url}")
    Observable<UserDto> login(@Path(value = "url", encoded = true) String domainUrl, @FieldMap Map<String, String> inputData);

    @GET("/{url}")
    Observable<UserDto> logout(@Path(value = "url", encoded = true) String domainUrl, @QueryMap Map<String, String> inputData);

    @GET("/{url}")
    Observable<UserDto> refreshToken(@Path(value = "url", encoded = true) String domainUrl, @QueryMap Map<String, String> inputData);

    @GET("/{url}")
    Observable<UserDto> verifyUser(@Path(value = "url", encoded = true) String domainUrl, @QueryMap Map<String, String> inputData);
}
