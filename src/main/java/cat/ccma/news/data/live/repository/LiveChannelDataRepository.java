/*
 * Implements the domain LiveChannelRepository by forwarding to CloudLiveChannelDataStore, which
 * requests the live schedule and converts it to LiveChannel models. The emitted list can be null
 * when the response carries no channels, because the mapper returns null for null or empty input.
 */
package cat.ccma.news.data.live.repository;

import cat.ccma.news.data.live.repository.datasource.cloud.CloudLiveChannelDataStore;
import cat.ccma.news.domain.live.model.LiveChannel;
import cat.ccma.news.domain.live.repository.LiveChannelRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class LiveChannelDataRepository implements LiveChannelRepository {

	private final CloudLiveChannelDataStore cloudLiveChannelDataStore;

	public LiveChannelDataRepository(CloudLiveChannelDataStore cloudLiveChannelDataStore) {
		this.cloudLiveChannelDataStore = cloudLiveChannelDataStore;
	}

	@Override
	public Observable<List<LiveChannel>> getLiveChannels(String baseUrl, String url, Map<String, String> queryParams) {
		return cloudLiveChannelDataStore.getLiveChannels(baseUrl, url, queryParams);
	}
}
