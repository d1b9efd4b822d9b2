/*
 * Gson-mapped subtitle entry with its text, iso code, url and format, all read as strings from
 * keys of the same name.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SubtitlesDto {

    @SerializedName("text")
    private String text;

    @SerializedName("iso")
    private String iso;

    @SerializedName("url")
    private String url;

    @SerializedName("format")
    private String format;
}
