package cat.ccma.news.data.section.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.AudioItemDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;
import cat.ccma.news.data.home.entity.dto.VideoItemDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * All three methods use the same path template; only the expected item DTO type differs, so the
 * caller must pick the method matching the endpoint.
 */
public interface SectionService {

    @f_2("/{url}")
    Observable<BaseResponseDto<HomeItemDto>> getSectionNews(@s_2(encoded = true, value = "url") String url, @u_2 Map<String, String> queryMap);

    @f_2("/{url}")
    Observable<BaseResponseDto<AudioItemDto>> getSectionAudios(@s_2(encoded = true, value = "url") String url, @u_2 Map<String, String> queryMap);

    @f_2("/{url}")
    Observable<BaseResponseDto<VideoItemDto>> getSectionVideos(@s_2(encoded = true, value = "url") String url, @u_2 Map<String, String> queryMap);
}
