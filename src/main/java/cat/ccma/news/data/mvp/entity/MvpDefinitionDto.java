/*
 * Holds playback settings read from JSON: a URL, a placeholder, several feature switches and an
 * ad-skip delay. Gson fills each field by its SerializedName key, and Lombok's @Data supplies the
 * getters the mapper reads.
 */
package cat.ccma.news.data.mvp.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MvpDefinitionDto {
    @SerializedName("url")
    private String url;

    @SerializedName("enable_airplay")
    private boolean enableAirplay;

    @SerializedName("enable_chromecast")
    private boolean enableChromecast;

    @SerializedName("chromecast_placeholder")
    private String chromecastPlaceholder;

    @SerializedName("enable_info")
    private boolean enableInfo;

    @SerializedName("enable_profile")
    private boolean enableProfile;

    @SerializedName("enable_subtitles")
    private boolean enableSubtitles;

    @SerializedName("enable_canskipad")
    private boolean enableCanSkipAd;
    /**
     * Keys missing from the JSON leave the field defaults, false for the switches and 0 for this
     * count.
     */
    @SerializedName("seconds_canskipad")
    private int secondsCanSkipAd;
}
