/*
 * Maps one api element: an optional baseurl attribute, trait elements nested inside a traits
 * wrapper (inline = false), and service elements placed directly under api.
 */
package cat.ccma.news.data.apidefinition.entity.dto;

import java.util.List;

import lombok.Data;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "api") @Data public class ApiDto {

  @ElementList(inline = false, name = "traits", required = false) private List<TraitDto> traits;
  @ElementList(inline = true, name = "service", required = false) private List<ServiceDto> services;
  @Attribute(name = "baseurl", required = false) private String baseUrl;
}
