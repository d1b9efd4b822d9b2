/*
 * Holds one program record as Gson reads it, binding the JSON keys to fields; Lombok's @Data
 * generates the accessors that ProgramItemDtoMapper reads.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ProgramDto {

    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String desc;
    @SerializedName("tipologia")
    private String typology;
    @SerializedName("nom")
    private String name;

}
