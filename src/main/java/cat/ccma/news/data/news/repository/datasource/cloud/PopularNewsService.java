package cat.ccma.news.data.news.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * Same template as NewsService, but the list body is typed as HomeItemDto so it can go through
 * HomeItemDtoMapper.
 */
public interface PopularNewsService {

    @f_2("/{url}")
    Observable<BaseResponseDto<HomeItemDto>> getPopularNews(@s_2(value = "url", encoded = true) String url,
                                                          @u_2 Map<String, String> query);

}
