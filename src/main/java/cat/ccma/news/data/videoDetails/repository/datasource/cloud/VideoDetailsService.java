package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.dto.VideoDetailResponseDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * Same shape as ParentClipService. CloudVideoDetailsDataStore turns it into an object through
 * create(), once per store.
 */
public interface VideoDetailsService {
    @f_2("/{url}")
    Observable<VideoDetailResponseDto> getVideoDetailsItems(@s_2(value = "url", encoded = true) String url,
                                                            @u_2 Map<String, String> queryParams);


}
