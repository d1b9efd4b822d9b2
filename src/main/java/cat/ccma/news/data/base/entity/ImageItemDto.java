/*
 * Gson mapping for an image entry whose JSON key names differ from the field names, for example
 * mida to size and peu to foot. Every value stays a raw string, so size and density must be parsed
 * by whoever needs them as numbers.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ImageItemDto {
    @SerializedName("text")
    private String text;
    @SerializedName("mida")
    private String size;
    @SerializedName("alt")
    private String alt;
    @SerializedName("peu")
    private String foot;
    @SerializedName("tipologia")
    private String typology;
    @SerializedName("tipus")
    private String type;
    @SerializedName("densitat")
    private String density;

    public ImageItemDto() {
    }

}
