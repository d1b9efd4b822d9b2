/*
 * Gson target for an audio item that adds images, audio type and program sections to the
 * BaseItemDto fields; getTypology always returns a fixed audio typology string.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;
import cat.ccma.news.data.base.entity.ProgramDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality compares only the fields declared here, not inherited ones.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class AudioItemDto extends BaseItemDto {

    @SerializedName("imatges")
    private List<ImageItemDto> images;

    @SerializedName("tipus_audio")
    private String audioType;

    @SerializedName("seccions")
    private List<ProgramDto> sections = null;

    @Override
    public String getTypology() {
        return "WCR_AUDIO_MM";
    }
}
