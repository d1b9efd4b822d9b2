/*
 * Describes one request parameter: its name, its kind (path, body or query), whether it is
 * mandatory, and a value.
 */
package cat.ccma.news.domain.apidefinition.model;

import lombok.Data;

@Data
public class Param {

    public static final String TYPE_PATH = "path";
    public static final String TYPE_BODY = "body";
    public static final String TYPE_QUERY = "query";

    private String name;

    private String type;

    private Boolean mandatory;

    private String value;

}
