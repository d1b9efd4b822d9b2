/*
 * Gson target for an image entry. Every field is a String filled from the JSON key of the same
 * name, and Lombok @Data generates the accessors.
 */
package cat.ccma.news.data.news.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ImageNewDto {
    @SerializedName("alt")
    private String alt;
    @SerializedName("mida")
    private String mida;
    @SerializedName("text")
    private String text;
    @SerializedName("tipologia")
    private String tipologia;
    @SerializedName("titol")
    private String titol;
    @SerializedName("type_id")
    private String type_id;

}
