/*
 * Gson maps the resposta key onto response, a ResponseDto wrapping ParentVideoClipDto entries.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import cat.ccma.news.data.base.entity.ResponseDto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ParentClipDto {

    @SerializedName("resposta")
    private ResponseDto<ParentVideoClipDto> response;
}
