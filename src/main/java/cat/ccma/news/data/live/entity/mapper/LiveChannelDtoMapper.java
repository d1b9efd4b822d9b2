/*
 * Converts live-channel DTOs received from the network into domain LiveChannel objects, either one
 * at a time or as a list. The list method loops over the single-item method. The single-item
 * method hands the now and later programme entries to a PlayingDtoMapper.
 */
package cat.ccma.news.data.live.entity.mapper;

import cat.ccma.news.data.live.entity.dto.LiveChannelDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.live.model.LiveChannel;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelDtoMapper implements Mapper<LiveChannel, LiveChannelDto> {

	@Override
	public List<LiveChannel> dataListToModelList(List<LiveChannelDto> liveChannelDtos) {
		List<LiveChannel> liveChannelList = null;
		// A null or empty input list returns null rather than an empty list, so callers must
		// null-check the result. A null element inside a non-empty list becomes a null entry.
		if (liveChannelDtos != null && !liveChannelDtos.isEmpty()) {
			liveChannelList = new ArrayList<>();
			for (LiveChannelDto LiveChannelDto : liveChannelDtos) {
				liveChannelList.add(dataToModel(LiveChannelDto));
			}
		}
		return liveChannelList;
	}

	@Override
	public LiveChannel dataToModel(LiveChannelDto liveChannelDto) {
		LiveChannel liveChannel = null;
		if (liveChannelDto != null) {
			liveChannel = new LiveChannel();
			// One PlayingDtoMapper is created per channel and used for both entries. It holds no
			// fields, so sharing it between them is harmless.
			PlayingDtoMapper playingMapper = new PlayingDtoMapper();
			liveChannel.setPlayingNow(playingMapper.dataToModel(liveChannelDto.getPlayingNow()));
			liveChannel.setPlayingLater(playingMapper.dataToModel(liveChannelDto.getPlayingLater()));

		}
		return liveChannel;
	}

	@Override
	public List<LiveChannelDto> modelLisToDataList(List<LiveChannel> liveChannels) {
		return null;
	}

	@Override
	public LiveChannelDto modelToData(LiveChannel liveChannel) {
		return null;
	}


}
