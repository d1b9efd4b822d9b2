/*
 * Turns a single-item response into one HomeItem. It unwraps the response's item, casts it to
 * BaseItemDto and passes it to a new HomeItemDtoMapper, which copies the fields. dataToModel is
 * the one method here that does any converting.
 */
package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;

public class BaseResponseSingleDtoMapper implements Mapper<HomeItem, BaseResponseSingleDto> {

    /**
     * The constructor is package-private, so only code in this package, such as its factory, can
     * create the mapper.
     */
    BaseResponseSingleDtoMapper() {
    }

    @Override
    public HomeItem dataToModel(BaseResponseSingleDto dto) {
        // Unlike the list mapper's empty-list default, a missing dto or response yields null here.
        HomeItem model = null;
        if (dto != null && dto.getResponse() != null) {
            // The cast throws ClassCastException if the wrapped item is not a BaseItemDto, and a
            // null item is passed on unchanged.
            BaseItemDto baseItemDto = (BaseItemDto) dto.getResponse().getItem();
            model = new HomeItemDtoMapper().dataToModel(baseItemDto);
        }
        return model;
    }

    @Override
    public BaseResponseSingleDto modelToData(HomeItem model) {
        return null;
    }

    @Override
    public List<HomeItem> dataListToModelList(List<BaseResponseSingleDto> dto) {
        return null;
    }

    @Override
    public List<BaseResponseSingleDto> modelLisToDataList(List<HomeItem> model) {
        return null;
    }
}
