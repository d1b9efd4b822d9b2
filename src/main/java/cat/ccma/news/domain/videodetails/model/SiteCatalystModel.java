/*
 * Wraps one ParametersModel, which stays null until its setter assigns it.
 */
package cat.ccma.news.domain.videodetails.model;

import lombok.Data;

@Data
public class SiteCatalystModel {

  private ParametersModel parameters;

}
