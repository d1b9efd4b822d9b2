/*
 * Carries the JSON returned by the user endpoints; Gson binds each quoted key to its field and
 * Lombok's @Data adds accessors, equals, hashCode and toString.
 */
package cat.ccma.news.data.user.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UserDto {
    private @SerializedName("username") String username;
    private @SerializedName("email") String email;
    private @SerializedName("nom") String name;
    private @SerializedName("access_token") String accessToken;
    private @SerializedName("refresh_token") String refreshToken;
    private @SerializedName("cognom") String surname;
    /**
     * Primitive, so a response without ts leaves this at 0.
     */
    private @SerializedName("ts") long timestamp;
    private @SerializedName("error") String error;
    private @SerializedName("code") String code;
    private @SerializedName("i") String i;
    private @SerializedName("idint") String idint;
}
