package cat.ccma.news.data.search.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.search.entity.dto.SearchItemDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * Search cloud service
 */
public interface SearchService {

    /**
     * The path template is just the url argument, so callers choose the endpoint path on each
     * call.
     */
    @f_2("/{url}")
    Observable<BaseResponseDto<SearchItemDto>> search(@s_2(encoded = true, value = "url") String url, @u_2 Map<String, String> queryMap);
}
