/*
 * Builds domain Trait objects from TraitDto, giving each one a name and a params list converted by
 * ParamDtoMapper. ApiDtoMapper uses it for each API's trait list.
 */
package cat.ccma.news.data.apidefinition.entity.mapper;

import cat.ccma.news.data.apidefinition.entity.dto.TraitDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.apidefinition.model.Trait;

import java.util.ArrayList;
import java.util.List;

public class TraitDtoMapper implements Mapper<Trait, TraitDto> {
    /**
     * Returns null for a null or empty list, and otherwise one entry per DTO in the same order,
     * with null DTOs kept as null entries.
     */
    @Override public List<Trait> dataListToModelList(List<TraitDto> dataList) {
        List<Trait> modelList = null;
        if (dataList != null && !dataList.isEmpty()) {
            modelList = new ArrayList<>();
            for (TraitDto serviceDto : dataList) {
                modelList.add(dataToModel(serviceDto));
            }
        }
        return modelList;
    }

    /**
     * Null yields null. A trait with no params keeps params null, because ParamDtoMapper returns
     * null for an empty list.
     */
    @Override public Trait dataToModel(TraitDto data) {
        Trait trait = null;
        if (data != null) {
            trait = new Trait();

            ParamDtoMapper paramDtoMapper = new ParamDtoMapper();
            trait.setParams(paramDtoMapper.dataListToModelList(data.getParams()));
            trait.setName(data.getName());
        }
        return trait;
    }

    @Override public List<TraitDto> modelLisToDataList(List<Trait> modelList) {
        return null;
    }

    @Override public TraitDto modelToData(Trait model) {
        return null;
    }
}
