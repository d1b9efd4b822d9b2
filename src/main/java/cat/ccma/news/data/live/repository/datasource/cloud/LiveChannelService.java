package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.dto.LiveDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

public interface LiveChannelService {

	/**
	 * CloudLiveChannelDataStore uses only the channel list of the LiveDto returned here.
	 */
	@f_2("/{url}") Observable<LiveDto> getLiveChannels(@s_2(encoded = true, value = "url") String url,
			@u_2 Map<String, String> queryParams);
}
