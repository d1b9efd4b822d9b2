/*
 * Builds a VideoItemDetailsModel from a video-details response. The information block is copied
 * into a VideoDetailsModel, with dates reworked through DateUtils and the nested duration, codi
 * etic and theme objects reduced to single values. Subtitles and audience go to their own mappers.
 * dataListToModelList applies the same conversion to each response in a list.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.util.DateUtils;
import cat.ccma.news.data.videoDetails.entity.dto.VideoDetailResponseDto;
import cat.ccma.news.domain.videodetails.model.VideoDetailsModel;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsDtoMapper implements Mapper<VideoItemDetailsModel, VideoDetailResponseDto> {

  @Override
  public VideoItemDetailsModel dataToModel(VideoDetailResponseDto dto) {
    VideoItemDetailsModel videoItemDetailsModel = null;
    // Without the information block the whole result is null, even if the image, subtitles or
    // audience exist, because nearly every field below reads from it.
    if (dto != null && dto.getInformation() != null) {
      videoItemDetailsModel = new VideoItemDetailsModel();
      VideoDetailsModel videoDetail = new VideoDetailsModel();
      videoDetail.setId(dto.getInformation().getId());
      videoDetail.setDesc(dto.getInformation().getDesc());
      // Image, duration, codi etic and theme are optional nested objects. Each is checked for
      // null, and its value stays unset when the object is missing.
      if (dto.getImageDto() != null) {
        videoDetail.setImageUrl(dto.getImageDto().getImageUrl());
      }
      if (dto.getInformation().getDuration() != null) {
        videoDetail.setTimeText(dto.getInformation().getDuration().getTimeText());
      }
      if (dto.getInformation().getIssueDateDto() != null) {
        // The issue date text is first passed through formatStrDate. That result is then given to
        // changeDateFormat with the patterns dd/MM/yy and dd/MM/yyyy, in that order.
        String issueDate = DateUtils.formatStrDate(dto.getInformation().getIssueDateDto().getText());
        videoDetail.setIssueDate(DateUtils
            .changeDateFormat(issueDate, "dd/MM/yy", "dd/MM/yyyy"));
      }
      // The expiry date and expiry time both come from the same text, one through formatStrDate
      // and one through formatStrTime. Both are set only when that text exists.
      if (dto.getInformation().getExpireDateDto() != null
          && dto.getInformation().getExpireDateDto().getText() != null) {
        videoDetail.setExpiryDate(DateUtils.formatStrDate(dto.getInformation().getExpireDateDto().getText()));
        videoDetail.setExpiryTime(DateUtils.formatStrTime(dto.getInformation().getExpireDateDto().getText()));
      }
      videoDetail.setTitle(dto.getInformation().getTitle());
      if (dto.getInformation().getCodiEticDto() != null) {
        videoDetail.setCodiEtic(dto.getInformation().getCodiEticDto().getId());
      }
      // These fields are copied without checks, so nulls in the information block pass straight
      // into the model.
      videoDetail.setBroadband(dto.getInformation().getBroadband());
      videoDetail.setCapitol(dto.getInformation().getCapitol());
      videoDetail.setPermalink(dto.getInformation().getPermalink());
      videoDetail.setPermatitle(dto.getInformation().getPermatitle());
      videoDetail.setProduccio(dto.getInformation().getProduccio());
      videoDetail.setProgramName(dto.getInformation().getProgramName());
      videoDetail.setProgramId(dto.getInformation().getProgramId());
      videoDetail.setContentType(dto.getInformation().getContentType());
      if (dto.getInformation().getTheme() != null) {
        videoDetail.setTheme(dto.getInformation().getTheme().getText());
      }
      videoItemDetailsModel.setInformation(videoDetail);
      // Subtitles and audience are mapped by new mapper instances on each call. A missing block
      // gives null for that part only.
      videoItemDetailsModel.setSubtitles(new SubtitlesDtoMapper().dataToModel(dto.getSubtitles()));
      videoItemDetailsModel.setAudiences(new AudienceDtoMapper().dataToModel(dto.getAudience()));
    }
    return videoItemDetailsModel;
  }

  @Override
  public List<VideoItemDetailsModel> dataListToModelList(
      List<VideoDetailResponseDto> listData) {
    List<VideoItemDetailsModel> videoItemDetailsModels = null;
    // Null or empty input yields null. Each response adds exactly one entry, which is null where
    // dataToModel returns null, so positions match the input list.
    if (listData != null && !listData.isEmpty()) {
      videoItemDetailsModels = new ArrayList<>();
      for (VideoDetailResponseDto videoNewsDto : listData) {
        videoItemDetailsModels.add(dataToModel(videoNewsDto));
      }
    }
    return videoItemDetailsModels;
  }

  @Override
  public VideoDetailResponseDto modelToData(VideoItemDetailsModel dto) {
    return null;
  }

  @Override
  public List<VideoDetailResponseDto> modelLisToDataList(
      List<VideoItemDetailsModel> listModel) {
    return null;
  }
}
