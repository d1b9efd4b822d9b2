/*
 * Maps ServiceDto entries to domain Service objects. Nested params are converted through
 * ParamDtoMapper, while name, traits, url and verb are copied as they are. ApiDtoMapper calls the
 * list method for each API's service list.
 */
package cat.ccma.news.data.apidefinition.entity.mapper;

import cat.ccma.news.data.apidefinition.entity.dto.ServiceDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.apidefinition.model.Service;

import java.util.ArrayList;
import java.util.List;

public class ServiceDtoMapper implements Mapper<Service, ServiceDto> {
    /**
     * Null or empty input returns null. Otherwise each element goes through dataToModel in order,
     * so the list keeps its order and any null elements.
     */
    @Override public List<Service> dataListToModelList(List<ServiceDto> dataList) {
        List<Service> modelList = null;
        if (dataList != null && !dataList.isEmpty()) {
            modelList = new ArrayList<>();
            for (ServiceDto serviceDto : dataList) {
                modelList.add(dataToModel(serviceDto));
            }
        }
        return modelList;
    }

    @Override public Service dataToModel(ServiceDto data) {
        Service service = null;
        if (data != null) {
            service = new Service();

            // Params are mapped first, but the order of these steps does not matter, since each
            // setter writes a different field.
            ParamDtoMapper paramDtoMapper = new ParamDtoMapper();
            service.setParams(paramDtoMapper.dataListToModelList(data.getParams()));
            service.setName(data.getName());
            // Traits are assigned as the DTO holds them rather than run through TraitDtoMapper, so
            // the service keeps the DTO's own traits value.
            service.setTraits(data.getTraits());
            service.setUrl(data.getUrl());
            service.setVerb(data.getVerb());
        }
        return service;
    }

    @Override public List<ServiceDto> modelLisToDataList(List<Service> modelList) {
        return null;
    }

    @Override public ServiceDto modelToData(Service model) {
        return null;
    }
}
