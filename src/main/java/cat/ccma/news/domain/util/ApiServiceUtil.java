/*
 * Guard that throws an unchecked RuntimeException when a service definition is null; any non-null
 * definition passes.
 */
package cat.ccma.news.domain.util;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;

public class ApiServiceUtil {

  public static void checkValidServiceDefinition(ServiceDefinition serviceDefinition) {
    if (serviceDefinition == null) {
      throw new RuntimeException("No service definition");
    }
  }
}
