/*
 * Copies description entries from the data layer into DescriptionItem models. dataToModel copies
 * the id, the text and the main flag, and dataListToModelList applies it to each element in order.
 */
package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.base.model.DescriptionItem;

import java.util.ArrayList;
import java.util.List;

public class DescriptionItemDtoMapper implements Mapper<DescriptionItem, DescriptionItemDto> {

    public DescriptionItemDtoMapper() {
    }

    @Override
    public DescriptionItem dataToModel(DescriptionItemDto dto) {
        // A null dto gives a null model instead of an empty one, so callers must check for null.
        DescriptionItem model = null;
        if (dto != null) {
            model = new DescriptionItem();
            model.setId(dto.getId());
            model.setDesc(dto.getDesc());
            model.setMain(dto.isMain());
        }
        return model;
    }

    @Override
    public DescriptionItemDto modelToData(DescriptionItem model) {
        return null;
    }

    @Override
    public List<DescriptionItem> dataListToModelList(List<DescriptionItemDto> dto) {
        // Null or empty input yields null rather than an empty list. For example, a list of three
        // DTOs yields a new three-element list in the same order.
        List<DescriptionItem> modelList = null;
        if (dto != null && !dto.isEmpty()) {
            modelList = new ArrayList<DescriptionItem>();
            for (DescriptionItemDto model : dto) {
                // Null elements stay null in the result, because dataToModel passes null through.
                modelList.add(dataToModel(model));
            }
        }
        return modelList;
    }

    @Override
    public List<DescriptionItemDto> modelLisToDataList(List<DescriptionItem> model) {
        return null;
    }
}
