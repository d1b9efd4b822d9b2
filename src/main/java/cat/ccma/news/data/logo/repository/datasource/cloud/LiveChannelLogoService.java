package cat.ccma.news.data.logo.repository.datasource.cloud;

import cat.ccma.news.data.logo.entity.dto.LiveChannelLogosDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

/**
 * The whole request path comes from the caller's url argument, placed after a leading slash on the
 * base URL.
 */
public interface LiveChannelLogoService {
    @f_2("/{url}")
    Observable<LiveChannelLogosDto> getLiveChannelLogos(@s_2(value = "url", encoded = true) String urlLogos,
                                                        @u_2 Map<String, String> params);
}
