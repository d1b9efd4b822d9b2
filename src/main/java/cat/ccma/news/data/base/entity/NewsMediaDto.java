/*
 * Gson mapping for a media entry; the keys desc, nom and ordre fill description, name and order.
 * Since order is a string, comparing it directly puts "10" before "2".
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class NewsMediaDto {
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String description;
    @SerializedName("nom")
    private String name;
    @SerializedName("tipologia")
    private String typology;
    @SerializedName("ordre")
    private String order;

    public NewsMediaDto() {
    }

}
