/*
 * Converts the service status response from its transport form into the domain model, in one
 * direction only. The whole response becomes a ServicesItem, and each entry becomes a StatusItem
 * through the private transform helper. Nulls are carried through at every level rather than
 * rejected.
 */
package cat.ccma.news.data.serviceStatus.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.serviceStatus.entity.dto.ServicesDto;
import cat.ccma.news.data.serviceStatus.entity.dto.StatusDto;
import cat.ccma.news.domain.serviceStatus.model.ServicesItem;
import cat.ccma.news.domain.serviceStatus.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceStatusDtoMapper implements Mapper<ServicesItem, ServicesDto> {

  @Inject public ServiceStatusDtoMapper() {
  }

  @Override public List<ServicesItem> dataListToModelList(List<ServicesDto> dataObjectList) {
    // Not implemented
    return null;
  }

  /**
   * A null list stays null instead of becoming empty, so callers can tell a missing "serveis" key
   * from an empty one. Order and size follow the input: three entries with the second one null
   * give a three-element list whose middle element is null.
   */
  @Override public ServicesItem dataToModel(ServicesDto dataObject) {
    ServicesItem servicesItem = null;
    if (dataObject != null) {
      servicesItem = new ServicesItem();
      List<StatusItem> statusItemList = null;
      if (dataObject.getStatusEntityList() != null) {
        statusItemList = new ArrayList<>();
        for (StatusDto statusDto : dataObject.getStatusEntityList()) {
          statusItemList.add(transform(statusDto));
        }
      }
      servicesItem.setStatusList(statusItemList);
    }
    return servicesItem;
  }

  @Override public List<ServicesDto> modelLisToDataList(List<ServicesItem> modelObjectList) {
    // Not implemented
    return null;
  }

  @Override public ServicesDto modelToData(ServicesItem modelObject) {
    // Not implemented
    return null;
  }

  /**
   * Copies name and status as they are, without checking or normalizing the status text.
   */
  private StatusItem transform(StatusDto statusDto) {
    StatusItem statusItem = null;
    if (statusDto != null) {
      statusItem = new StatusItem();
      statusItem.setName(statusDto.getName());
      statusItem.setStatus(statusDto.getStatus());
    }
    return statusItem;
  }
}
