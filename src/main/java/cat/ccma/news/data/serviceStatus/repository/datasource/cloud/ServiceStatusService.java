package cat.ccma.news.data.serviceStatus.repository.datasource.cloud;

import cat.ccma.news.data.serviceStatus.entity.dto.ServicesDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

public interface ServiceStatusService {

  /**
   * Returns the raw DTO; CloudServiceStatusDataStore maps it to the domain model.
   */
  @f_2("/{url}")
  Observable<ServicesDto> getServiceStatus(@s_2(value = "url", encoded = true) String url,
          @u_2 Map<String, String> queryParams);
}
