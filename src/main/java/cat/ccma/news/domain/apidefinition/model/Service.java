/*
 * Describes one endpoint by its name, URL, verb, parameters and traits.
 */
package cat.ccma.news.domain.apidefinition.model;

import java.util.List;

import lombok.Data;

@Data
public class Service {

    private List<Param> params;
    private String name;
    private String url;
    private String verb;
    /**
     * A single string, unlike the list of Trait objects in Api.
     */
    private String traits;
}
