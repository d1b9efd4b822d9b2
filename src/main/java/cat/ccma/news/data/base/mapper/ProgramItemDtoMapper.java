/*
 * Maps program DTOs read by Gson into ProgramItem models, copying the id, the description, the
 * name and the typology. dataListToModelList calls dataToModel once for each element and keeps the
 * input order.
 */
package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.ProgramDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.base.model.ProgramItem;

import java.util.ArrayList;
import java.util.List;

public class ProgramItemDtoMapper implements Mapper<ProgramItem, ProgramDto> {

    public ProgramItemDtoMapper() {
    }

    @Override
    public ProgramItem dataToModel(ProgramDto dto) {
        // A null dto gives a null model.
        ProgramItem model = null;
        if (dto != null) {
            model = new ProgramItem();
            model.setId(dto.getId());
            model.setDesc(dto.getDesc());
            model.setName(dto.getName());
            model.setTypology(dto.getTypology());
        }
        return model;
    }

    @Override
    public ProgramDto modelToData(ProgramItem model) {
        return null;
    }

    @Override
    public List<ProgramItem> dataListToModelList(List<ProgramDto> dto) {
        // Null or empty input returns null instead of an empty list, so callers must null-check.
        // For example, three DTOs give three items in the same order.
        List<ProgramItem> modelList = null;
        if (dto != null && !dto.isEmpty()) {
            modelList = new ArrayList<ProgramItem>();
            for (ProgramDto model : dto) {
                // A null element becomes a null entry in the result.
                modelList.add(dataToModel(model));
            }
        }
        return modelList;
    }

    @Override
    public List<ProgramDto> modelLisToDataList(List<ProgramItem> model) {
        return null;
    }
}
