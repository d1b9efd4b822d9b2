package cat.ccma.news.domain.apidefinition.model;

import java.util.List;

import lombok.Data;

/**
 * Named catalogue of {@link Api} definitions.
 */
@Data
public class ApiCatalogue {

    /**
     * Starts null, because nothing initialises it; callers must check before iterating.
     */
    private List<Api> apis;

    private String name;
}
