/*
 * Turns a ServiceDefinition into a request description: a base URL, a URL and full URL, and two
 * parameter maps split into mandatory and optional. init keeps only parameters whose type matches
 * the verb, which is body for POST and query otherwise. updateFullUrlWithQueryParams later merges
 * those maps into the full URL's query string. Any updateQueryParam calls must therefore come
 * before that merge to be reflected.
 */
package cat.ccma.news.domain.base.model;

import cat.ccma.news.domain.apidefinition.model.Param;
import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(includeFieldNames = true)
@EqualsAndHashCode
public class RestService {

    private String baseUrl;
    private String url;
    private String fullUrl;
    private Map<String, String> params;
    private Map<String, String> optionalParams;

    public RestService(ServiceDefinition service) {
        init(service);
        url = service.getUrl();
        fullUrl = service.getFullUrlWithAutoFilledParams(); // some params may be autofilled
    }

    /**
     * Creates a service object with URL and params, where every path parameter of the URL
     * is filled with the given value.
     */
    public RestService(ServiceDefinition service, String pathParamValue) {
        init(service);

        // Every param of type path gets the same value; for example, params id and slug both map
        // to pathParamValue.
        Map<String, String> pathParameters = new HashMap<>();
        if (service.getParams() != null) {
            for (Param p : service.getParams()) {
                if ("path".equals(p.getType())) {
                    pathParameters.put(p.getName(), pathParamValue);
                }
            }
        }

        url = service.getUrlBuiltWithPathParams(pathParameters);
        fullUrl = service.getFullUrlBuiltWithPathParams(pathParameters);
    }

    /**
     * Appends each non-null entry as an encoded key=value pair, separated by '&' once sb is
     * non-empty. A key already in sb, from the original query or an earlier map, is skipped, so
     * the first occurrence wins. If encoding throws, the finally block appends the pair unencoded.
     */
    private void addParams(StringBuilder sb, Map<String, String> params) {
        if (sb != null && params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                if (v == null)
                    continue;
                try {
                    k = URLEncoder.encode(k, "UTF-8");
                    v = URLEncoder.encode(v, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    // keys already present in the query are not added again
                    if (!hasKey(sb, k)) {
                        if (sb.length() > 0)
                            sb.append('&');
                        sb.append(k).append('=').append(v);
                    }
                }
            }
        }

    }

    /**
     * Matches the name part of each '&'-separated pair, or the whole pair when it has no '='; for
     * example, in "a=1&b" both a and b count as present.
     */
    private static boolean hasKey(StringBuilder sb, String k) {
        for (String pair : sb.toString().split("&")) {
            int eq = pair.indexOf('=');
            if ((eq < 0 ? pair : pair.substring(0, eq)).equals(k))
                return true;
        }
        return false;
    }

    private URI addQueryParamsToUri(URI uri) {
        StringBuilder parameters = new StringBuilder((uri.getRawQuery() == null) ? "" : uri.getRawQuery());

        // Mandatory params are added first, so on a shared key the mandatory value wins.
        addParams(parameters, params);
        addParams(parameters, optionalParams);

        try {
            // The merged query and raw fragment are appended as text, so the already encoded pairs
            // are not encoded again. A '?' is added even when no pairs exist. On failure, the
            // input uri is returned.
            URI base = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, null);
            uri = new URI(base.toString() + "?" + parameters
                    + (uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Initialises the object variables from the service definition information.
     */
    private void init(ServiceDefinition service) {
        baseUrl = service.getBaseUrl();

        Map<String, String> localParams = new HashMap<>();
        Map<String, String> localOptionalParams = new HashMap<>();

        String paramType = "query"; // parameters go in the query unless the verb is POST
        if ("POST".equalsIgnoreCase(service.getVerb())) {
            paramType = "body";
        }

        if (service.getParams() != null) {
            for (Param p : service.getParams()) {
                // Mandatory must be exactly TRUE; a null or false value makes the param optional.
                // Params of other types, such as path, are dropped. For example, for GET, a query
                // param with mandatory null becomes optional.
                if (paramType.equalsIgnoreCase(p.getType()) && Boolean.TRUE.equals(p.getMandatory())) {
                    localParams.put(p.getName(), p.getValue());
                } else if (paramType.equalsIgnoreCase(p.getType()) && !Boolean.TRUE.equals(p.getMandatory())) {
                    localOptionalParams.put(p.getName(), p.getValue());
                }
            }
        }

        params = localParams;
        optionalParams = localOptionalParams;
    }

    /**
     * Builds a fresh map holding all mandatory entries, including null values, then the non-null
     * optional entries, which overwrite a mandatory entry with the same key.
     */
    public Map<String, String> getParams() {
        Map<String, String> allParams = new HashMap<>();
        if (params != null) {
            allParams.putAll(params);
        }
        if (optionalParams != null) {
            for (Map.Entry<String, String> entry : optionalParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value != null) {
                    allParams.put(key, value);
                }
            }
        }
        return allParams;
    }

    /**
     * If parsing fails, fullUrl is kept. A second call adds nothing for keys already in the query,
     * so later value updates do not reach fullUrl.
     */
    public void updateFullUrlWithQueryParams() {
        URI uri = null;
        try {
            uri = new URI(fullUrl);
            uri = addQueryParamsToUri(uri);
            fullUrl = uri.toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only replaces the value of an existing key, checking mandatory params first; an unknown key
     * is ignored, so no parameter can be added here.
     */
    public void updateQueryParam(String key, String newValue) {
        if (params != null && params.containsKey(key)) {
            params.put(key, newValue);
        } else if (optionalParams != null && optionalParams.containsKey(key)) {
            optionalParams.put(key, newValue);
        }
    }
}
