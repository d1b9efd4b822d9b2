/*
 * Resolves a named service from an API catalogue into a ServiceDefinition ready for a request.
 * getServiceByName scans each API's services for the first name match, copies its verb, url, base
 * url and params, appends the params of the trait the service names, and asks
 * getFullUrlWithAutoFilledParams for the complete URL, which uses getAllAutoFilledParamsByService
 * to collect query values. The lookup edits the catalogue in place: it strips a leading slash from
 * the service url and adds a trailing slash to the API base url, so the two join with exactly one
 * slash.
 */
package cat.ccma.news.data.util;

import android.net.Uri;
import android.text.TextUtils;

import cat.ccma.news.domain.apidefinition.model.Api;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.apidefinition.model.Param;
import cat.ccma.news.domain.apidefinition.model.Service;
import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.model.Trait;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiCatalogueHelper {

    /**
     * Collects only mandatory params with a non-empty value; a param whose mandatory flag is null
     * is skipped, and a repeated name keeps the last value. A null api, service or param list
     * gives an empty map.
     */
    private static Map<String, String> getAllAutoFilledParamsByService(Api api, Service service) {

        Map<String, String> autoParams = new HashMap<String, String>();

        if (api != null && service != null && service.getParams() != null) {

            for (Param param : service.getParams()) {
                if (param.getMandatory() != null && param.getMandatory() && !TextUtils.isEmpty(param.getValue())) {
                    autoParams.put(param.getName(), param.getValue());
                }
            }
        }

        return autoParams;
    }

    private static String getFullUrlWithAutoFilledParams(Service service, Api api) {
        // Stays null when the service is null or has an empty url.
        String fullUrl = null;

        if (service != null && !TextUtils.isEmpty(service.getUrl())) {
            // Example: base "a/b" becomes "a/b/", and service url "c" (leading slash already
            // stripped) then gives "a/b/c".
            if (!api.getBaseUrl().endsWith("/")) {
                api.setBaseUrl(api.getBaseUrl().concat("/"));
            }
            Map<String, String> autoParams = getAllAutoFilledParamsByService(api, service);
            String url = api.getBaseUrl() + service.getUrl();
            Uri.Builder builder = Uri.parse(url).buildUpon();
            //add a query string
            if (autoParams != null && !autoParams.isEmpty()) {
                // HashMap iteration decides the order of the appended query parameters, so that
                // order is not fixed; a mandatory param k with value v turns "a/b/c" into
                // "a/b/c?k=v".
                for (Map.Entry<String, String> param : autoParams.entrySet()) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
            // return full url
            fullUrl = builder.build().toString();

        }

        return fullUrl;
    }

    /**
     * Returns null when the catalogue or its API list is null or no service matches; name must be
     * non-null because equals is called on it.
     */
    public static ServiceDefinition getServiceByName(ApiCatalogue apiCatalogue, String name) {
        if (apiCatalogue != null && apiCatalogue.getApis() != null) {
            ServiceDefinition newServiceDefinition = new ServiceDefinition();
            for (Api it : apiCatalogue.getApis()) {
                List<Service> services = it.getServices();
                for (Service serviceIt : services) {
                    if (serviceIt != null && name.equals(serviceIt.getName())) {
                        newServiceDefinition.setVerb(serviceIt.getVerb());
                        if (serviceIt.getUrl() != null && serviceIt.getUrl().startsWith("/")) {
                            serviceIt.setUrl(serviceIt.getUrl().substring(1));
                        }
                        newServiceDefinition.setUrl(serviceIt.getUrl());
                        newServiceDefinition.setBaseUrl(it.getBaseUrl());
                        newServiceDefinition.setParams(serviceIt.getParams() != null ? serviceIt.getParams() : new ArrayList<Param>());


                        // The service's traits value is used as a trait name and looked up among
                        // the owning API's traits; only the first trait with that name contributes
                        // params.
                        Trait myTrait = getTraitByName(it, serviceIt.getTraits());
                        if (myTrait != null && myTrait.getParams() != null) {
                            for (Param param : myTrait.getParams()) {
                                newServiceDefinition.getParams().add(param);
                            }
                        }

                        String fullUrlWithAutoFilledParams = getFullUrlWithAutoFilledParams(serviceIt, it);
                        newServiceDefinition.setFullUrlWithAutoFilledParams(fullUrlWithAutoFilledParams);
                        return newServiceDefinition;
                    }
                }
            }
        }
        return null;
    }

    private static Trait getTraitByName(Api api, String name) {
        Trait result = null;
        if (api != null && api.getTraits() != null && name != null) {
            for (Trait it : api.getTraits()) {
                if (it != null && name.equals(it.getName())) {
                    result = it;
                    break;
                }
            }
        }
        return result;
    }

}
