/*
 * Mapper with only a no-argument constructor, holding no state.
 */
package cat.ccma.news.data.mapper.vo;

public class VoMapper {
    public VoMapper(){}

}
