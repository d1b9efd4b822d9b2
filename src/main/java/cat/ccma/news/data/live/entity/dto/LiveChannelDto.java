/*
 * Channel entry with two PlayingDto values, each left null when its JSON member is absent or not
 * an object.
 */
package cat.ccma.news.data.live.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LiveChannelDto {
    @SerializedName("ara_fem")
    private PlayingDto playingNow;
    @SerializedName("despres_fem")
    private PlayingDto playingLater;

}
