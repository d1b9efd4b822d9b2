/*
 * Groups an API's traits and services with the base URL they share.
 */
package cat.ccma.news.domain.apidefinition.model;

import java.util.List;

import lombok.Data;

@Data
public class Api {

    private List<Trait> traits;
    private List<Service> services;

    private String baseUrl;
}
