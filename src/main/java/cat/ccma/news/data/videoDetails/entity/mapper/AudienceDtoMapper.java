/*
 * Turns an AudienceDto into an AudienceModel. The nested site-catalyst object goes to a new
 * SiteCatalystDtoMapper, which in turn hands its parameters to ParametersDtoMapper.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.videoDetails.entity.dto.AudienceDto;
import cat.ccma.news.domain.videodetails.model.AudienceModel;

import java.util.List;

public class AudienceDtoMapper implements Mapper<AudienceModel, AudienceDto> {

  @Override
  public AudienceModel dataToModel(AudienceDto dto) {
    // A null dto gives a null model, so a video response without an audience block leaves that
    // part empty.
    AudienceModel model = null;
    if (dto != null) {
      model = new AudienceModel();
      // A null site-catalyst part is passed on, and SiteCatalystDtoMapper returns null for it, so
      // the model ends up holding null here instead of an exception being thrown.
      model.setSiteCatalyst(new SiteCatalystDtoMapper().dataToModel(dto.getSiteCatalyst()));
    }
    return model;
  }

  @Override
  public List<AudienceModel> dataListToModelList(List<AudienceDto> listData) {
    return null;
  }

  @Override
  public AudienceDto modelToData(AudienceModel dto) {
    return null;
  }

  @Override
  public List<AudienceDto> modelLisToDataList(List<AudienceModel> listModel) {
    return null;
  }
}
