/*
 * Maps news media DTOs into NewsMedia models by copying five fields: id, description, name,
 * typology and order. The list method applies dataToModel to each element and keeps the input
 * order.
 */
package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.NewsMediaDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.base.model.NewsMedia;

import java.util.ArrayList;
import java.util.List;

public class NewsMediaDtoMapper implements Mapper<NewsMedia, NewsMediaDto> {

    public NewsMediaDtoMapper() {
    }

    @Override
    public NewsMedia dataToModel(NewsMediaDto dto) {
        // A null dto gives a null model, so callers must check for null.
        NewsMedia model = null;
        if (dto != null) {
            model = new NewsMedia();
            model.setId(dto.getId());
            model.setDescription(dto.getDescription());
            model.setName(dto.getName());
            model.setTypology(dto.getTypology());
            model.setOrder(dto.getOrder());
        }
        return model;
    }

    @Override
    public NewsMediaDto modelToData(NewsMedia model) {
        return null;
    }

    @Override
    public List<NewsMedia> dataListToModelList(List<NewsMediaDto> dto) {
        // Null or empty input returns null rather than an empty list. For example, a list of four
        // DTOs gives a four-element list.
        List<NewsMedia> modelList = null;
        if (dto != null && !dto.isEmpty()) {
            modelList = new ArrayList<NewsMedia>();
            for (NewsMediaDto model : dto) {
                // A null element produces a null entry, because dataToModel passes null through.
                modelList.add(dataToModel(model));
            }
        }
        return modelList;
    }

    @Override
    public List<NewsMediaDto> modelLisToDataList(List<NewsMedia> model) {
        return null;
    }
}
