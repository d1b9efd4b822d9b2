/*
 * Mutable Lombok data holder for three string parameters, each null until set.
 */
package cat.ccma.news.domain.videodetails.model;

import lombok.Data;

@Data
public class ParametersModel {

  private String eVar19;
  private String eVar54;
  private String prop54;

}
