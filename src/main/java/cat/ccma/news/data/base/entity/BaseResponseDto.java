/*
 * Gson envelope for responses whose payload sits under the JSON key resposta; Lombok generates the
 * accessors.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BaseResponseDto<T> {
    @SerializedName("resposta")
    private ResponseDto<T> response;

    public BaseResponseDto() {
    }
}
