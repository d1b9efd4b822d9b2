/*
 * Root of an XML API catalogue read by Simple XML, with an optional name attribute and required
 * api children placed directly inside it.
 */
package cat.ccma.news.data.apidefinition.entity.dto;

import java.util.List;

import lombok.Data;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "apicatalogue") @Data public class ApiCatalogueDto {

  @ElementList(inline = true, name = "api", required = true) private List<ApiDto> apis;
  @Attribute(name = "name", required = false) private String name;
}
