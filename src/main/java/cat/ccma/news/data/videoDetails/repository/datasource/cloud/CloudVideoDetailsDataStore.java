/*
 * Loads audio and video detail data from the network and converts it into domain models. Each
 * getVideoDetailsItems call creates the Retrofit service from the base URL if none exists yet,
 * then requests the path with its query map and maps each response through the held mapper.
 */
package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.data.videoDetails.entity.dto.VideoDetailResponseDto;
import cat.ccma.news.data.videoDetails.entity.mapper.VideoDetailsDtoMapper;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;

import java.util.Map;

import rx.Observable;

public class CloudVideoDetailsDataStore extends CloudDataStore {
    private VideoDetailsDtoMapper videoDetailsDtoMapper;
    private VideoDetailsService apiService;

    public CloudVideoDetailsDataStore(final VideoDetailsDtoMapper videoDetailsDtoMapper) {
        this.videoDetailsDtoMapper = videoDetailsDtoMapper;
    }

    /**
     * The first baseUrl fixes the service for this store's lifetime, and later values are ignored.
     */
    private void checkApiService(final String baseUrl) {
        if (apiService == null) {
            this.apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(VideoDetailsService.class);
        }
    }

    public Observable<VideoItemDetailsModel> getVideoDetailsItems(final String baseUrl, final String url, final Map<String, String> params) {
        checkApiService(baseUrl);
        return apiService.getVideoDetailsItems(url, params)
                .map((VideoDetailResponseDto dataDto) -> videoDetailsDtoMapper.dataToModel(dataDto));
    }

}
