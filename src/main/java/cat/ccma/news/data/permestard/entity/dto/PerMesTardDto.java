/*
 * Gson-bound list item carrying a uid, a type and a content flag.
 */
package cat.ccma.news.data.permestard.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PerMesTardDto {
    @SerializedName("uid")
    String uid;
    @SerializedName("tipus")
    String tipus;
    @SerializedName("te_el_contingut")
    Boolean teElContingut;
}
