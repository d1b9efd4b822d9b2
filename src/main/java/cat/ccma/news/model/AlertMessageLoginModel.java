/*
 * Lombok-generated accessors hold the text for two alerts, Consulta and Login; each has a title, a
 * message, an OK button label and action URL, and a cancel button label.
 */
package cat.ccma.news.model;

import lombok.Data;

@Data
public class AlertMessageLoginModel {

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
