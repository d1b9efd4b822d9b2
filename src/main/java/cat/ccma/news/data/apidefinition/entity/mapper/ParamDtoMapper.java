/*
 * Copies the value, mandatory, name and type of each ParamDto onto a new domain Param. It is the
 * leaf of the mapping tree, called by both ServiceDtoMapper and TraitDtoMapper.
 */
package cat.ccma.news.data.apidefinition.entity.mapper;

import cat.ccma.news.data.apidefinition.entity.dto.ParamDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.apidefinition.model.Param;

import java.util.ArrayList;
import java.util.List;

public class ParamDtoMapper implements Mapper<Param, ParamDto> {
    /**
     * A null or empty list gives null, not an empty list, so a Service or Trait with no declared
     * params ends up with a null params field.
     */
    @Override public List<Param> dataListToModelList(List<ParamDto> dataList) {
        List<Param> modelList = null;
        if (dataList != null && !dataList.isEmpty()) {
            modelList = new ArrayList<>();
            for (ParamDto paramDto : dataList) {
                modelList.add(dataToModel(paramDto));
            }
        }
        return modelList;
    }

    /**
     * Null yields null; the four fields are passed straight through with no checks or defaults.
     */
    @Override public Param dataToModel(ParamDto data) {
        Param param = null;
        if (data != null) {
            param = new Param();
            param.setValue(data.getValue());
            param.setMandatory(data.getMandatory());
            param.setName(data.getName());
            param.setType(data.getType());
        }
        return param;
    }

    @Override public List<ParamDto> modelLisToDataList(List<Param> modelList) {
        return null;
    }

    @Override public ParamDto modelToData(Param model) {
        return null;
    }
}
