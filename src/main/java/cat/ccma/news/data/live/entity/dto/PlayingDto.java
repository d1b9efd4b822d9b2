/*
 * Maps one JSON object onto plain string fields. Gson fills each field from the key given in its
 * @SerializedName, so a key that is renamed in the payload leaves its field null. No parsing or
 * validation happens here, so callers must convert values themselves.
 */
package cat.ccma.news.data.live.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class PlayingDto {

    @SerializedName("codi_canal")
    private String channelCode;

    @SerializedName("tipus")
    private String channelType;

    @SerializedName("codi_op")
    private String opCode;

    @SerializedName("capitol")
    private String episode;

    @SerializedName("graella")
    private String grid;

    @SerializedName("codi_programa")
    private String programCode;

    @SerializedName("titol_programa")
    private String programTitle;

    @SerializedName("titol_capitol")
    private String episodeTitle;

    @SerializedName("titol_tdt")
    private String dttTitle;

    @SerializedName("sinopsi")
    private String synopsis;

    /**
     * The start and end times stay as raw text in whatever format the JSON sends.
     */
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    /**
     * The duration is also kept as text, so any arithmetic needs parsing first.
     */
    @SerializedName("durada")
    private String length;

    /**
     * These three rights values are unparsed strings, as are the flag-like fields below.
     */
    @SerializedName("drets_cat")
    private String catRights;

    @SerializedName("drets_esp")
    private String spaRight;

    @SerializedName("drets_mon")
    private String worldRights;

    @SerializedName("tematica")
    private String topic;

    @SerializedName("destacat")
    private String highlighted;

    @SerializedName("destacat_text")
    private String highlightedText;

    @SerializedName("destacat_imatge")
    private String highlightedImage;

    @SerializedName("hashtag")
    private String hashtag;

    @SerializedName("codi_hashtag")
    private String hashtagCode;

    @SerializedName("audio_descripcio")
    private String audioDescription;

    @SerializedName("subtitulat_catala")
    private String subtitledCatalan;

    @SerializedName("subtitulat_vo")
    private String subtitledOV;

    @SerializedName("logo")
    private String logo;
}
