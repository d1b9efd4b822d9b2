/*
 * Mapper with only a no-argument constructor, holding no state.
 */
package cat.ccma.news.data.mapper.dto;

public class DtoMapper {
    public DtoMapper(){}
}
