/*
 * Maps a trait element: an optional name and param elements placed directly inside it, with Lombok
 * generating accessors, equals and hashCode.
 */
package cat.ccma.news.data.apidefinition.entity.dto;

import java.util.List;

import lombok.Data;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "trait") @Data public class TraitDto {

  @Attribute(name = "name", required = false) private String name;
  @ElementList(inline = true, name = "param", required = false) private List<ParamDto> params;
}
