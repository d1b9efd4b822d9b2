/*
 * Gson wrapper whose single JSON key holds the array of live channel entries.
 */
package cat.ccma.news.data.logo.entity.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class LiveChannelLogosDto {

    @SerializedName("canal")
    private List<LiveChannelLogoDto> logos;

}
