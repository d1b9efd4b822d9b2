/*
 * Copies text, iso, url and format from a SubtitlesDto into a new SubtitlesModel, one to one and
 * without conversion. VideoDetailsDtoMapper calls it for a video's subtitles.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.videoDetails.entity.dto.SubtitlesDto;
import cat.ccma.news.domain.videodetails.model.SubtitlesModel;

import java.util.List;

public class SubtitlesDtoMapper implements Mapper<SubtitlesModel, SubtitlesDto> {

  @Override
  public SubtitlesModel dataToModel(SubtitlesDto dto) {
    // A null dto returns null, so a video response without subtitles leaves the subtitles of its
    // VideoItemDetailsModel null.
    SubtitlesModel parametersModel = null;
    if (dto != null) {
      parametersModel = new SubtitlesModel();
      parametersModel.setText(dto.getText());
      parametersModel.setIso(dto.getIso());
      parametersModel.setUrl(dto.getUrl());
      parametersModel.setFormat(dto.getFormat());
    }
    return parametersModel;
  }

  @Override
  public List<SubtitlesModel> dataListToModelList(List<SubtitlesDto> listData) {
    return null;
  }

  @Override
  public SubtitlesDto modelToData(SubtitlesModel dto) {
    return null;
  }

  @Override
  public List<SubtitlesDto> modelLisToDataList(List<SubtitlesModel> listModel) {
    return null;
  }
}
