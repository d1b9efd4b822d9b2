package cat.ccma.news.domain.serviceStatus.model;

import lombok.Data;

/**
 * StatusItem Model. This class represents a status of service.
 */

@Data
public class StatusItem {

  private String name;
  private String status;
}
