/*
 * Gson-mapped parent clip read from Catalan keys: id, titol as title, durada as duration (kept as
 * a string) and imatges as a list of ImageItemDto; Lombok generates the accessors.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import cat.ccma.news.data.base.entity.ImageItemDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ParentVideoClipDto {

    @SerializedName("id")
    private String id;

    @SerializedName("titol")
    private String title;

    @SerializedName("durada")
    private String duration;

    @SerializedName("imatges")
    private List<ImageItemDto> images;
}
