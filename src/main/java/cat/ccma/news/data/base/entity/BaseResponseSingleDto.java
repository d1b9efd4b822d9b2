/*
 * Same envelope as BaseResponseDto, but it wraps a ResponseSingleDto under the resposta key.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BaseResponseSingleDto<T> {
    @SerializedName("resposta")
    private ResponseSingleDto<T> response;

    public BaseResponseSingleDto() {
    }
}
