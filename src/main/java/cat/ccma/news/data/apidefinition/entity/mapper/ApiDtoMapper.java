/*
 * Turns data-layer ApiDto objects into domain Api objects, one item or a whole list at a time.
 * Each API's services and traits go to ServiceDtoMapper and TraitDtoMapper, so one call converts
 * the whole nested tree down to params.
 */
package cat.ccma.news.data.apidefinition.entity.mapper;

import cat.ccma.news.data.apidefinition.entity.dto.ApiDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.apidefinition.model.Api;

import java.util.ArrayList;
import java.util.List;

public class ApiDtoMapper implements Mapper<Api, ApiDto> {
    /**
     * Returns null rather than an empty list for null or empty input. A null element becomes a
     * null entry, so three DTOs in give three slots out, in the same order.
     */
    @Override public List<Api> dataListToModelList(List<ApiDto> dataList) {
        List<Api> modelList = null;
        if (dataList != null && !dataList.isEmpty()) {
            modelList = new ArrayList<>();
            for (ApiDto apiDto : dataList) {
                modelList.add(dataToModel(apiDto));
            }
        }
        return modelList;
    }

    @Override public Api dataToModel(ApiDto data) {
        Api api = null;
        if (data != null) {
            api = new Api();
            api.setBaseUrl(data.getBaseUrl());

            // A new nested mapper is made for each API; the nested mappers have no fields, so
            // reusing or recreating them gives the same result.
            ServiceDtoMapper serviceDtoMapper = new ServiceDtoMapper();
            api.setServices(serviceDtoMapper.dataListToModelList(data.getServices()));

            TraitDtoMapper traitDtoMapper = new TraitDtoMapper();
            api.setTraits(traitDtoMapper.dataListToModelList(data.getTraits()));
        }
        return api;
    }

    @Override public List<ApiDto> modelLisToDataList(List<Api> modelList) {
        return null;
    }

    @Override public ApiDto modelToData(Api model) {
        return null;
    }
}
