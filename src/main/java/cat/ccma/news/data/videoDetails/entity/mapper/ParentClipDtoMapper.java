/*
 * Turns the clip entries of a ParentClipDto response into HomeItem models. dataToModelList walks
 * the response, items and item list. dataListToModelList maps each entry in order. dataToModel
 * copies the title, duration and id and converts the images through ImageItemDtoMapper.
 * HomeItemsDtoMapper uses dataToModelList to fill its item list.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.base.mapper.ImageItemDtoMapper;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.videoDetails.entity.dto.ParentClipDto;
import cat.ccma.news.data.videoDetails.entity.dto.ParentVideoClipDto;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

public class ParentClipDtoMapper implements Mapper<HomeItem, ParentVideoClipDto> {

  @Override
  public HomeItem dataToModel(ParentVideoClipDto dto) {
    HomeItem homeItem = null;
    if (dto != null) {
      homeItem = new HomeItem();
      homeItem.setTitle(dto.getTitle());
      homeItem.setDuration(dto.getDuration());
      homeItem.setId(dto.getId());
      // When a clip has no images or an empty image list, the images stay null rather than
      // becoming an empty list.
      if (dto.getImages() != null && !dto.getImages().isEmpty()) {
        homeItem.setImages(new ImageItemDtoMapper().dataListToModelList(dto.getImages()));
      }
    }
    return homeItem;
  }

  @Override
  public List<HomeItem> dataListToModelList(List<ParentVideoClipDto> listData) {
    List<HomeItem> listHomeItem = null;
    // A null or empty input gives null, not an empty list. Every entry adds one element, so a null
    // clip becomes a null HomeItem at the same position and the sizes match.
    if (listData != null && !listData.isEmpty()) {
      listHomeItem = new ArrayList<>();
      for (ParentVideoClipDto parentClipDto : listData) {
        listHomeItem.add(dataToModel(parentClipDto));
      }
    }
    return listHomeItem;
  }

  public List<HomeItem> dataToModelList(
      ParentClipDto videoLastChaptersVideoDto) {
    List<HomeItem> listHomeItem = null;
    // If the response or items level is missing, the result is null. getItem() may itself be null,
    // and passing it on also yields null.
    if (videoLastChaptersVideoDto != null
        && videoLastChaptersVideoDto.getResponse() != null
        && videoLastChaptersVideoDto.getResponse().getItems() != null) {
      listHomeItem = dataListToModelList(videoLastChaptersVideoDto.getResponse().getItems().getItem());
    }
    return listHomeItem;
  }

  @Override
  public ParentVideoClipDto modelToData(HomeItem dto) {
    return null;
  }

  @Override
  public List<ParentVideoClipDto> modelLisToDataList(List<HomeItem> listModel) {
    return null;
  }
}
