/*
 * Gson-bound holder pairing a channel id with its list of logo ids; Lombok generates the
 * accessors.
 */
package cat.ccma.news.data.logo.entity.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class FeaturedEditorialDto {

    @SerializedName("id_canal")
    private String channelId;

    @SerializedName("logo_id")
    private List<String> logoId;

}
