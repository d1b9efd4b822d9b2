package cat.ccma.news.domain.apidefinition.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class ServiceDefinition {

    public static final String VERB_GET = "GET";
    public static final String VERB_POST = "POST";

    private String verb;
    private String baseUrl;
    private String url;

    private List<Param> params;

    private String fullUrlWithAutoFilledParams;

    /**
     * Returns the url with its path params substituted.
     *
     * @return built url with the given path parameters substituted
     */
    public String getUrlBuiltWithPathParams(Map<String, String> mapParams) {

        // Works on a local copy, so the url field is never changed. A null url is returned as is
        // for a null or empty map, and throws NullPointerException otherwise.
        String urlCopy = url;

        if (mapParams != null) {
            for (String path : mapParams.keySet()) {
                String params = "{" + path + "}";
                // Every occurrence of {key} is replaced, e.g. /news/{id}/{id} with id=5 gives
                // /news/5/5. A null map value throws.
                urlCopy = urlCopy.replace(params, mapParams.get(path));
            }
        }

        return urlCopy;
    }

    /**
     * Returns the auto-filled full url with its path params substituted.
     *
     * @param mapParams path params to substitute in the url
     * @return full built url with the given path parameters substituted
     */
    public String getFullUrlBuiltWithPathParams(Map<String, String> mapParams) {
        // Same substitution as above, applied to the auto-filled url.
        String urlCopy = fullUrlWithAutoFilledParams;

        if (mapParams != null) {
            for (String path : mapParams.keySet()) {
                String params = "{" + path + "}";
                urlCopy = urlCopy.replace(params, mapParams.get(path));
            }
        }

        return urlCopy;
    }
}
