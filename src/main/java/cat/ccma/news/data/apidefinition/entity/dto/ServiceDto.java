/*
 * Maps a service element with optional name, url, verb and traits attributes, plus param elements
 * placed directly inside it.
 */
package cat.ccma.news.data.apidefinition.entity.dto;

import java.util.List;

import lombok.Data;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "service") @Data public class ServiceDto {

  @ElementList(inline = true, name = "param", required = false) private List<ParamDto> params;
  @Attribute(name = "name", required = false) private String name;
  @Attribute(name = "url", required = false) private String url;
  @Attribute(name = "verb", required = false) private String verb;
  /**
   * Stored as one raw string; Simple XML neither splits it nor links it to TraitDto entries.
   */
  @Attribute(name = "traits", required = false) private String traits;
}
