/*
 * Turns a whole list response into HomeItem models. It walks from the response to its items
 * wrapper and then to the raw BaseItemDto list, and hands that list to a new HomeItemDtoMapper,
 * which does the per-item conversion. dataToModel is the one method here that does any converting.
 */
package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

public class BaseResponseDtoMapper implements Mapper<List<HomeItem>, BaseResponseDto> {

    @Override
    public List<HomeItem> dataToModel(BaseResponseDto dto) {
        // Starts as an empty list so that a missing response yields an empty result rather than
        // null.
        List<HomeItem> model = new ArrayList<>();
        // The null check runs in order and stops at the first missing link, so a null dto,
        // response or items wrapper keeps the empty default.
        if (dto != null && dto.getResponse() != null && dto.getResponse().getItems() != null) {
            List<BaseItemDto> baseItemDtoList = dto.getResponse().getItems().getItem();
            // Replaces the empty default, so what comes back for a null or empty item list depends
            // on HomeItemDtoMapper.
            model = new HomeItemDtoMapper().dataListToModelList(baseItemDtoList);
        }
        return model;
    }

    @Override
    public List<BaseResponseDto> modelLisToDataList(List<List<HomeItem>> model) {
        return null;
    }

    @Override
    public BaseResponseDto modelToData(List<HomeItem> model) {
        return null;
    }

    @Override
    public List<List<HomeItem>> dataListToModelList(List<BaseResponseDto> dto) {
        return null;
    }


}
