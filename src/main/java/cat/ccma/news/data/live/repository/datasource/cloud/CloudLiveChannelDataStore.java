/*
 * Loads the live channel schedule from the network and maps it into LiveChannel domain objects.
 * Each call first ensures a Retrofit service exists, built through
 * buildRetrofitJsonWithBaseUrlAndDeserializer. It then requests the path and maps the channel list
 * through a new LiveChannelDtoMapper.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.mapper.LiveChannelDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.live.model.LiveChannel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CloudLiveChannelDataStore extends CloudDataStore
{

	private LiveChannelService apiService;
	private String baseUrl;

	public CloudLiveChannelDataStore() {
	}

	public Observable<List<LiveChannel>> getLiveChannels(String baseUrl, String url,
			Map<String, String> queryParams) {
		checkApiService(baseUrl);

		// flatMap with Observable.just only unwraps the channel list. A null or empty list becomes
		// a null result from the mapper.
		return apiService.getLiveChannels(url, queryParams).flatMap(dto -> Observable.just(dto.getChannelList()))
				.map(list -> new LiveChannelDtoMapper().dataListToModelList(list)).asObservable();
	}

	// Rebuilds the service whenever the base URL changes
	private void checkApiService(String baseUrl) {
		if (apiService == null || !baseUrl.equals(this.baseUrl)) {
			this.baseUrl = baseUrl;
			apiService = buildRetrofitJsonWithBaseUrlAndDeserializer(baseUrl).create(LiveChannelService.class);
		}
	}
}
