/*
 * Converts an AlertMessageLogin domain object into its view model by copying ten text fields one
 * to one. The fields come in two matching groups, one with the Consulta suffix and one with the
 * Login suffix, each holding a title, a message and two button settings.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.model.AlertMessageLoginModel;
import cat.ccma.news.util.UiUtil;

public class AlertMessageLoginModelMapper extends ModelMapper<AlertMessageLoginModel, AlertMessageLogin> {

  /**
   * The constructor is package-private, so instances come from code in this package, such as the
   * factory.
   */
  AlertMessageLoginModelMapper(UiUtil uiUtil) {
    super(uiUtil);
  }

  /**
   * A null input gives null, so boListToModelList would keep a null entry for each null element.
   */
  public AlertMessageLoginModel boToModel(AlertMessageLogin bo) {
    AlertMessageLoginModel model = null;
    if (bo != null) {
      model = new AlertMessageLoginModel();
      model.setTitleConsulta(bo.getTitleConsulta());
      model.setMessageConsulta(bo.getMessageConsulta());
      model.setOkButtonTitleConsulta(bo.getOkButtonTitleConsulta());
      model.setOkButtonActionURLConsulta(bo.getOkButtonActionURLConsulta());
      model.setCancelButtonTitleConsulta(bo.getCancelButtonTitleConsulta());
      model.setTitleLogin(bo.getTitleLogin());
      model.setMessageLogin(bo.getMessageLogin());
      model.setOkButtonTitleLogin(bo.getOkButtonTitleLogin());
      model.setOkButtonActionURLLogin(bo.getOkButtonActionURLLogin());
      model.setCancelButtonTitleLogin(bo.getCancelButtonTitleLogin());
    }
    return model;
  }
}
