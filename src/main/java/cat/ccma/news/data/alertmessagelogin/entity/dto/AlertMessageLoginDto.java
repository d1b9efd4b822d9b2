/*
 * Holds the JSON payload for two alert dialogs, a consulta variant and a login variant. Each
 * variant has a title, a message, an OK button title with its action URL, and a cancel button
 * title. Lombok's @Data supplies the getters the mapper reads.
 */
package cat.ccma.news.data.alertmessagelogin.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class AlertMessageLoginDto {
    /**
     * Gson reads each field from the JSON key named in its annotation, not from the Java field
     * name.
     */
    @SerializedName("title_consulta")
    private String titleConsulta;
    @SerializedName("message_consulta")
    private String messageConsulta;
    @SerializedName("okButtonTitle_consulta")
    private String okButtonTitleConsulta;
    @SerializedName("okButtonActionURL_consulta")
    private String okButtonActionURLConsulta;
    @SerializedName("cancelButtonTitle_consulta")
    private String cancelButtonTitleConsulta;

    @SerializedName("title_login")
    private String titleLogin;
    @SerializedName("message_login")
    private String messageLogin;
    @SerializedName("okButtonTitle_login")
    private String okButtonTitleLogin;
    @SerializedName("okButtonActionURL_login")
    private String okButtonActionURLLogin;
    @SerializedName("cancelButtonTitle_login")
    private String cancelButtonTitleLogin;
}
