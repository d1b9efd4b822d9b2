package cat.ccma.news.data.news.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.news.entity.dto.NewsDetailDto;
import cat.ccma.news.data.news.entity.dto.NewsHomeDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * Both calls share the "/{url}" template, with the caller's path in the url parameter. They differ
 * only in response shape: one detail item versus a list of home entries.
 */
public interface NewsService {

    @f_2("/{url}")
    Observable<BaseResponseSingleDto<NewsDetailDto>> getDetail(@s_2(value = "url", encoded = true) String url,
                                                            @u_2 Map<String, String> query);

    @f_2("/{url}")
    Observable<BaseResponseDto<NewsHomeDto>> getNewsHome(@s_2(value = "url", encoded = true) String url,
                                                         @u_2 Map<String, String> query);
}
