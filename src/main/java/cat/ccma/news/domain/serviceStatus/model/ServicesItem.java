package cat.ccma.news.domain.serviceStatus.model;

import java.util.List;

import lombok.Data;

/**
 * ServicesItem Model. This class holds the list of service statuses.
 */
@Data
public class ServicesItem {

  private List<StatusItem> statusList;
}
