/*
 * Copies eVar19, eVar54 and prop54 from a ParametersDto into a new ParametersModel, one field
 * each, and returns null for a null input.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.videoDetails.entity.dto.ParametersDto;
import cat.ccma.news.domain.videodetails.model.ParametersModel;

import java.util.List;

public class ParametersDtoMapper implements Mapper<ParametersModel, ParametersDto> {

  @Override
  public ParametersModel dataToModel(ParametersDto parametersDto) {
    // SiteCatalystDtoMapper passes its parameters here even when they are null, so a missing
    // parameters block becomes a null ParametersModel.
    ParametersModel parametersModel = null;
    if (parametersDto != null) {
      parametersModel = new ParametersModel();
      // Values are copied as they are, with no checks, so null fields in the DTO stay null in the
      // model.
      parametersModel.setEVar19(parametersDto.getEVar19());
      parametersModel.setEVar54(parametersDto.getEVar54());
      parametersModel.setProp54(parametersDto.getProp54());
    }
    return parametersModel;
  }

  @Override
  public List<ParametersModel> dataListToModelList(List<ParametersDto> listData) {
    return null;
  }

  @Override
  public ParametersDto modelToData(ParametersModel dto) {
    return null;
  }

  @Override
  public List<ParametersDto> modelLisToDataList(List<ParametersModel> listModel) {
    return null;
  }
}
