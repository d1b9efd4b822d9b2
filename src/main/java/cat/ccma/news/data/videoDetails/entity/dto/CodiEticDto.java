/*
 * Gson-mapped holder for a single id field; Lombok generates the accessors.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CodiEticDto {

    @SerializedName("id")
    private String id;
}
