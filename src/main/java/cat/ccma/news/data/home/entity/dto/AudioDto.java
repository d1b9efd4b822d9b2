/*
 * Gson fills this class from an audio JSON object, matching each field to the JSON key named in
 * its @SerializedName; Lombok adds accessors. Missing keys leave ints at 0, booleans false and
 * Strings null.
 */
package cat.ccma.news.data.home.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
@SuppressWarnings("unused")
public class AudioDto {

    @SerializedName("canals")
    private int channels;

    @SerializedName("text")
    private String text;

    @SerializedName("font")
    private String font;

    @SerializedName("ordre")
    private int order;

    @SerializedName("codec")
    private String codec;

    @SerializedName("copyright")
    private boolean copyright;

    @SerializedName("format")
    private String format;

    /**
     * Duration arrives as a string, unlike the integer frameDuration and length.
     */
    @SerializedName("durada")
    private String duration;

    @SerializedName("durada_frame")
    private int frameDuration;

    @SerializedName("id")
    private int id;

    @SerializedName("escala_temps")
    private int timescale;

    @SerializedName("ext_document")
    private String extDocument;

    @SerializedName("descripcio")
    private String description;

    @SerializedName("longitud")
    private int length;
}
