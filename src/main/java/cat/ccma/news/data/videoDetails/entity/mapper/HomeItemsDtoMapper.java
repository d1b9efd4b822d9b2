/*
 * Builds one HomeItems page from a ParentClipDto response. The item list comes from
 * ParentClipDtoMapper and the paging data from PaginationDtoMapper, and both are injected through
 * the constructor.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.base.mapper.PaginationDtoMapper;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.videoDetails.entity.dto.ParentClipDto;
import cat.ccma.news.domain.home.model.HomeItems;

import java.util.List;

public class HomeItemsDtoMapper implements Mapper<HomeItems, ParentClipDto> {

  private final ParentClipDtoMapper parentClipDtoMapper;

  private final PaginationDtoMapper paginationDtoMapper;

  public HomeItemsDtoMapper(ParentClipDtoMapper parentClipDtoMapper,
      PaginationDtoMapper paginationDtoMapper) {
    this.parentClipDtoMapper = parentClipDtoMapper;
    this.paginationDtoMapper = paginationDtoMapper;
  }

  @Override
  public HomeItems dataToModel(ParentClipDto dto) {
    HomeItems homeItems = null;
    // The response wrapper is required, because both setters below read through getResponse().
    // Without it the method returns null rather than a HomeItems with empty parts.
    if (dto != null && dto.getResponse() != null) {
      homeItems = new HomeItems();
      // This receives null when the response has no items object, no item list or an empty list.
      // In that case HomeItems holds a null item list next to valid pagination.
      homeItems.setHomeItemList(parentClipDtoMapper.dataToModelList(dto));
      homeItems.setPagination(paginationDtoMapper.dataToModel(dto.getResponse().getPaginacio()));
    }
    return homeItems;
  }

  @Override
  public List<HomeItems> dataListToModelList(List<ParentClipDto> listData) {
    return null;
  }

  @Override
  public ParentClipDto modelToData(HomeItems dto) {
    return null;
  }

  @Override
  public List<ParentClipDto> modelLisToDataList(List<HomeItems> listModel) {
    return null;
  }

}
