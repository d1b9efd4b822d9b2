/*
 * Converts the alert-message DTO into the domain AlertMessageLogin, copying the consulta group and
 * then the login group. Titles and messages are always copied. The OK button title and its URL are
 * copied together only when the OK title is non-null, and the cancel title only when it is
 * non-null.
 */
package cat.ccma.news.data.alertmessagelogin.entity.mapper;

import cat.ccma.news.data.alertmessagelogin.entity.dto.AlertMessageLoginDto;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;

public class AlertMessageLoginDtoMapper {
	public AlertMessageLogin dataToModel(AlertMessageLoginDto alertMessageLoginDto) {
        // Stays null for a null DTO, so callers get null rather than an empty model.
        AlertMessageLogin alertMessageLogin = null;
		if (alertMessageLoginDto != null) {
            alertMessageLogin = new AlertMessageLogin();
            alertMessageLogin.setTitleConsulta(alertMessageLoginDto.getTitleConsulta());
            alertMessageLogin.setMessageConsulta(alertMessageLoginDto.getMessageConsulta());
            // The URL is gated by the title's null check, so a DTO with a URL but no OK title sets
            // neither on the model.
            if (alertMessageLoginDto.getOkButtonTitleConsulta() != null) {
                alertMessageLogin.setOkButtonTitleConsulta(alertMessageLoginDto.getOkButtonTitleConsulta());
                alertMessageLogin.setOkButtonActionURLConsulta(alertMessageLoginDto.getOkButtonActionURLConsulta());
            }
            if (alertMessageLoginDto.getCancelButtonTitleConsulta() != null) {
                alertMessageLogin.setCancelButtonTitleConsulta(alertMessageLoginDto.getCancelButtonTitleConsulta());
            }

            alertMessageLogin.setTitleLogin(alertMessageLoginDto.getTitleLogin());
            alertMessageLogin.setMessageLogin(alertMessageLoginDto.getMessageLogin());
            if (alertMessageLoginDto.getOkButtonTitleLogin() != null) {
                alertMessageLogin.setOkButtonTitleLogin(alertMessageLoginDto.getOkButtonTitleLogin());
                alertMessageLogin.setOkButtonActionURLLogin(alertMessageLoginDto.getOkButtonActionURLLogin());
            }
            if (alertMessageLoginDto.getCancelButtonTitleLogin() != null) {
                alertMessageLogin.setCancelButtonTitleLogin(alertMessageLoginDto.getCancelButtonTitleLogin());
            }
		}
		return alertMessageLogin;
	}
}
