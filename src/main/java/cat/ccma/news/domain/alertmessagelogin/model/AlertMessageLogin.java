/*
 * Holds the texts and OK action URLs for two alert messages, one set suffixed Consulta and one
 * suffixed Login; Lombok generates accessors, equals, hashCode and toString.
 */
package cat.ccma.news.domain.alertmessagelogin.model;

import lombok.Data;
import lombok.ToString;

@Data @ToString
public class AlertMessageLogin {
  private String titleConsulta;
  private String messageConsulta;
  private String okButtonTitleConsulta;
  private String okButtonActionURLConsulta;
  private String cancelButtonTitleConsulta;

  private String titleLogin;
  private String messageLogin;
  private String okButtonTitleLogin;
  private String okButtonActionURLLogin;
  private String cancelButtonTitleLogin;
}
