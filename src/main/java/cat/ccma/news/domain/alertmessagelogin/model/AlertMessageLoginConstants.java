/*
 * Holds the catalogue name of the login alert message service.
 */
package cat.ccma.news.domain.alertmessagelogin.model;

public interface AlertMessageLoginConstants {
  String ALERT_MESSAGE_LOGIN_SERVICE = "N324Service_getAlertMessageLogin";
}
