package cat.ccma.news.data.permestard.repository.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.permestard.entity.dto.PerMesTardDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * All three calls share the same path template and differ only in the url and query map passed.
 * add and remove expect no payload (Void).
 */
public interface PerMesTardService {
    @f_2("/{url}")
    Observable<BaseResponseSingleDto<Void>> add(@s_2(value = "url", encoded = true) String url, @u_2 Map<String,String> queryParams);

    @f_2("/{url}")
    Observable<BaseResponseSingleDto<Void>> remove(@s_2(value = "url", encoded = true) String url, @u_2 Map<String, String> queryParams);

    @f_2("/{url}")
    Observable<BaseResponseDto<PerMesTardDto>> check(@s_2(value = "url", encoded = true) String url, @u_2 Map<String, String> queryParams);
}
