/*
 * Maps a param element whose attributes are all optional; any left unset stay null, including
 * mandatory, so check that Boolean before unboxing it.
 */
package cat.ccma.news.data.apidefinition.entity.dto;

import lombok.Data;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "param") @Data public class ParamDto {

  @Attribute(name = "name", required = false) private String name;
  @Attribute(name = "type", required = false) private String type;
  @Attribute(name = "mandatory", required = false) private Boolean mandatory;
  @Attribute(name = "value", required = false) private String value;
}
