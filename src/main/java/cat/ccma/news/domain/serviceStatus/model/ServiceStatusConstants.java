/*
 * Holds string keys, one of which GetServiceStatusUseCase passes to the catalogue lookup.
 */
package cat.ccma.news.domain.serviceStatus.model;

/**
 * ServiceStatus constants.
 */
public class ServiceStatusConstants {

  public static final String STATUS_SERVICE = "N324Service_status";

  public static final String SERVICES_SHOW_ADS = "publicitat-display";

}
