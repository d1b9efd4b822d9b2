/*
 * Copies a programme-slot DTO field by field into a domain Playing object, and maps lists of such
 * DTOs by looping over that single-item copy. Every value passes through unchanged: nothing is
 * converted, defaulted or checked, so null fields in the DTO stay null in the model.
 */
package cat.ccma.news.data.live.entity.mapper;

import cat.ccma.news.data.live.entity.dto.PlayingDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.live.model.Playing;

import java.util.ArrayList;
import java.util.List;

public class PlayingDtoMapper implements Mapper<Playing, PlayingDto>
{

	@Override
	public List<Playing> dataListToModelList(List<PlayingDto> playingDtos) {
		List<Playing> playingList = null;
		// Null or empty input returns null rather than an empty list. Otherwise each element,
		// including a null one, yields exactly one entry in the same order.
		if (playingDtos != null && !playingDtos.isEmpty()) {
			playingList = new ArrayList<>();
			for (PlayingDto playingDto : playingDtos) {
				playingList.add(dataToModel(playingDto));
			}
		}
		return playingList;
	}

	@Override
	public Playing dataToModel(PlayingDto playingDto) {
		Playing playing = null;
		// A null DTO maps to null, which LiveChannelDtoMapper stores directly as playingNow or
		// playingLater.
		if (playingDto != null) {
			playing = new Playing();
			playing.setChannelCode(playingDto.getChannelCode());
			playing.setChannelType(playingDto.getChannelType());
			playing.setOpCode(playingDto.getOpCode());
			playing.setEpisode(playingDto.getEpisode());
			playing.setGrid(playingDto.getGrid());
			playing.setProgramCode(playingDto.getProgramCode());
			playing.setProgramTitle(playingDto.getProgramTitle());
			playing.setEpisodeTitle(playingDto.getEpisodeTitle());
			playing.setDttTitle(playingDto.getDttTitle());
			playing.setSynopsis(playingDto.getSynopsis());
			playing.setStartTime(playingDto.getStartTime());
			playing.setEndTime(playingDto.getEndTime());
			playing.setLength(playingDto.getLength());
			playing.setCatRights(playingDto.getCatRights());
			// The getter is getSpaRight, in the singular, while the setter is setSpaRights. The
			// value is copied as-is, like the other fields.
			playing.setSpaRights(playingDto.getSpaRight());
			playing.setWorldRights(playingDto.getWorldRights());
			playing.setTopic(playingDto.getTopic());
			playing.setHighlighted(playingDto.getHighlighted());
			playing.setHighlightedText(playingDto.getHighlightedText());
			playing.setHighlightedImage(playingDto.getHighlightedImage());
			playing.setHashtag(playingDto.getHashtag());
			playing.setAudioDescription(playingDto.getAudioDescription());
			playing.setSubtitledCatalan(playingDto.getSubtitledCatalan());
			playing.setSubtitledOV(playingDto.getSubtitledOV());
			playing.setLogo(playingDto.getLogo());

		}
		return playing;
	}

	@Override
	public List<PlayingDto> modelLisToDataList(List<Playing> articles) {
		return null;
	}

	@Override
	public PlayingDto modelToData(Playing plying) {
		return null;
	}


}
