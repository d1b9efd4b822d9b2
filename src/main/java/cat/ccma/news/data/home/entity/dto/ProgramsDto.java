/*
 * Gson binds the JSON key "programa" to a list of ProgramDto entries, with accessors from Lombok.
 */
package cat.ccma.news.data.home.entity.dto;

import cat.ccma.news.data.base.entity.ProgramDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ProgramsDto {
    @SerializedName("programa")
    public List<ProgramDto> program;
}
