/*
 * Top-level live response; the "canal" array becomes channelList, which stays null when absent.
 */
package cat.ccma.news.data.live.entity.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class LiveDto {
    @SerializedName("canal")
    private List<LiveChannelDto> channelList;

}
