/*
 * Converts a SiteCatalystDto into a SiteCatalystModel whose only value set is its parameters,
 * converted by a new ParametersDtoMapper. AudienceDtoMapper calls it for the audience's
 * site-catalyst part.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.videoDetails.entity.dto.SiteCatalystDto;
import cat.ccma.news.domain.videodetails.model.SiteCatalystModel;

import java.util.List;

public class SiteCatalystDtoMapper implements Mapper<SiteCatalystModel, SiteCatalystDto> {

  @Override
  public SiteCatalystModel dataToModel(SiteCatalystDto dto) {
    // A null dto gives null. A dto whose parameters are null gives a model holding null
    // parameters, because ParametersDtoMapper returns null for that input.
    SiteCatalystModel siteCatalystModel = null;
    if (dto != null) {
      siteCatalystModel = new SiteCatalystModel();
      siteCatalystModel.setParameters(new ParametersDtoMapper().dataToModel(dto.getParameters()));
    }
    return siteCatalystModel;
  }

  @Override
  public List<SiteCatalystModel> dataListToModelList(List<SiteCatalystDto> listData) {
    return null;
  }

  @Override
  public SiteCatalystDto modelToData(SiteCatalystModel dto) {
    return null;
  }

  @Override
  public List<SiteCatalystDto> modelLisToDataList(List<SiteCatalystModel> listModel) {
    return null;
  }
}
