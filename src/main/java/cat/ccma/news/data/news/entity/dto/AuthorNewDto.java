/*
 * Gson target for an author entry, mapping the JSON keys id, desc, nom and tipologia onto fields.
 * Lombok @Data generates the accessors.
 */
package cat.ccma.news.data.news.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class AuthorNewDto {

    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String description;
    @SerializedName("nom")
    private String name;
    @SerializedName("tipologia")
    private String typology;

}
