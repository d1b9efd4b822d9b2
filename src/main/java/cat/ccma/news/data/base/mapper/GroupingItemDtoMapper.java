/*
 * Copies grouping entries into GroupingItem models, taking the id, the text and the main flag. The
 * list method calls dataToModel for each element in turn and keeps their order.
 */
package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.GroupingItemDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.base.model.GroupingItem;

import java.util.ArrayList;
import java.util.List;

public class GroupingItemDtoMapper implements Mapper<GroupingItem, GroupingItemDto> {

    public GroupingItemDtoMapper() {
    }

    @Override
    public GroupingItem dataToModel(GroupingItemDto dto) {
        // A null dto gives a null model.
        GroupingItem model = null;
        if (dto != null) {
            model = new GroupingItem();
            model.setId(dto.getId());
            model.setDesc(dto.getDesc());
            model.setMain(dto.isMain());
        }
        return model;
    }

    @Override
    public GroupingItemDto modelToData(GroupingItem model) {
        return null;
    }

    @Override
    public List<GroupingItem> dataListToModelList(List<GroupingItemDto> dto) {
        // Null or empty input returns null, not an empty list, so callers must check for null
        // before they iterate.
        List<GroupingItem> modelList = null;
        if (dto != null && !dto.isEmpty()) {
            modelList = new ArrayList<GroupingItem>();
            for (GroupingItemDto model : dto) {
                // A null element becomes a null entry, because dataToModel passes null through.
                modelList.add(dataToModel(model));
            }
        }
        return modelList;
    }

    @Override
    public List<GroupingItemDto> modelLisToDataList(List<GroupingItem> model) {
        return null;
    }
}
