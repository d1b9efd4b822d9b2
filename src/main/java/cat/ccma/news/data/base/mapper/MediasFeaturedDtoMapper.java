package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.MediaFeaturedDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.base.model.MediaFeaturedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps featured media DTOs into MediaFeaturedItem models, copying only the id and the text.
 * dataListToModelList converts each element in order by calling dataToModel.
 */
public class MediasFeaturedDtoMapper implements Mapper<MediaFeaturedItem, MediaFeaturedDto> {

    public MediasFeaturedDtoMapper() {
    }

    @Override
    public MediaFeaturedItem dataToModel(MediaFeaturedDto dto) {
        // A null dto gives a null model.
        MediaFeaturedItem model = null;
        if (dto != null) {
            model = new MediaFeaturedItem();
            model.setId(dto.getId());
            model.setText(dto.getText());

        }
        return model;
    }

    @Override
    public MediaFeaturedDto modelToData(MediaFeaturedItem model) {
        return null;
    }

    @Override
    public List<MediaFeaturedItem> dataListToModelList(List<MediaFeaturedDto> dto) {
        // Null or empty input yields null, not an empty list. For example, two DTOs give a
        // two-element list in the same order.
        List<MediaFeaturedItem> modelList = null;
        if (dto != null && !dto.isEmpty()) {
            modelList = new ArrayList<MediaFeaturedItem>();
            for (MediaFeaturedDto model : dto) {
                // A null element becomes a null entry in the result.
                modelList.add(dataToModel(model));
            }
        }
        return modelList;
    }

    @Override
    public List<MediaFeaturedDto> modelLisToDataList(List<MediaFeaturedItem> model) {
        return null;
    }
}
