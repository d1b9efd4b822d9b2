/*
 * Tests how RestService derives its request from a ServiceDefinition: which params go into
 * getParams by verb, type and mandatory flag, how updateQueryParam changes values, how a path
 * value fills the URL, and how query params are appended to the full URL. The helpers build
 * definitions and params in memory, with no catalogue or network.
 */
package cat.ccma.news.domain.base.model;

import static org.junit.Assert.assertEquals;

import cat.ccma.news.domain.apidefinition.model.Param;
import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

public class RestServiceTest {

    private static ServiceDefinition service(String verb, String url, Param... params) {
        ServiceDefinition service = new ServiceDefinition();
        service.setVerb(verb);
        service.setUrl(url);
        service.setFullUrlWithAutoFilledParams("http://host/" + url);
        // Copied into an ArrayList so the list stays mutable.
        service.setParams(new ArrayList<>(java.util.Arrays.asList(params)));
        return service;
    }

    private static Param param(String name, String type, Boolean mandatory, String value) {
        Param param = new Param();
        param.setName(name);
        param.setType(type);
        param.setMandatory(mandatory);
        param.setValue(value);
        return param;
    }

    @Test
    public void postSendsBodyParamsAndDropsOptionalOnesWithoutValue() {
        RestService rest = new RestService(service("post", "login",
                param("username", "body", true, null),
                param("_os", "body", false, null),
                param("_ptf", "body", null, "tablet"),
                param("version", "query", true, "2")));
        Map<String, String> params = rest.getParams();
        // Of the four params, two body params remain: username, which is mandatory but has no
        // value, and _ptf, which has a null mandatory flag but a value. Optional _os without a
        // value is dropped, and version is a query param.
        assertEquals(2, params.size());
        assertEquals(null, params.get("username"));
        assertEquals("tablet", params.get("_ptf"));
    }

    @Test
    public void updateQueryParamChangesOnlyDeclaredKeys() {
        RestService rest = new RestService(service("GET", "list",
                param("pagina", "query", false, "1"), param("id", "query", true, null)));
        rest.updateQueryParam("pagina", "3");
        rest.updateQueryParam("id", "7");
        // An undeclared key changes nothing and adds no entry.
        rest.updateQueryParam("unknown", "x");
        assertEquals(Map.of("pagina", "3", "id", "7"), rest.getParams());
    }

    @Test
    public void pathValueFillsEveryPathParamOfUrlAndFullUrl() {
        // The second constructor argument "5" is the path value.
        RestService rest = new RestService(service("GET", "news/{id}/{id}",
                param("id", "path", true, null), param("v", "query", true, "1")), "5");
        // Every {id} placeholder takes the value, in both url and full url.
        assertEquals("news/5/5", rest.getUrl());
        assertEquals("http://host/news/5/5", rest.getFullUrl());
        // The path param leaves the map; only the query param stays.
        assertEquals(Map.of("v", "1"), rest.getParams());
    }

    @Test
    public void fullUrlGetsEachMissingKeyOnceEncodedOnce() {
        RestService rest = new RestService(service("GET", "info?versio=1",
                param("v", "query", true, "\u00e0 b"), param("pagina", "query", false, null)));
        rest.updateFullUrlWithQueryParams();
        // The URL already has "?versio=1", so the new pair is joined with "&". "à b" is UTF-8
        // encoded once to %C3%A0+b, and the optional pagina without a value is left out.
        assertEquals("http://host/info?versio=1&v=%C3%A0+b", rest.getFullUrl());
    }
}
