/*
 * Converts a video-details business object into the VideoItemModel used by the UI layer, copying
 * identifiers, metadata, subtitles and analytics grouping fields. boToModel drives the conversion
 * and hands duration, issue date and expiry text to helpers: getDuration and getDate come from
 * ModelMapper, and getExpiryDateTime is defined here. The UiUtil held by the base class supplies
 * the Context used to format the availability string.
 */
package cat.ccma.news.model.mapper;

import android.text.Html;
import android.text.TextUtils;

import cat.ccma.news.R;
import cat.ccma.news.data.util.DateUtils;
import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.domain.videodetails.model.VideoDetailsModel;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;
import cat.ccma.news.model.VideoItemModel;
import cat.ccma.news.util.UiUtil;

import java.util.Calendar;
import java.util.Date;

public class VideoItemModelMapper extends ModelMapper<VideoItemModel, VideoItemDetailsModel> {

    VideoItemModelMapper(UiUtil ui) {
        super(ui);
    }

    /**
     * Returns formatted availability text only when expiryDate parses as dd/MM/yyyy and falls
     * before six months from now. An empty or null date, or a later date, gives null, so no
     * availability line is set. For example, a date three months ahead gives the
     * video_detail_availability string filled with that date and the time.
     */
    private String getExpiryDateTime(String expiryDate, String expiryTime) {
        String expiryDateTimeText = null;

        if (!TextUtils.isEmpty(expiryDate)) {
            Calendar sixMonthsInFuture = Calendar.getInstance();
            sixMonthsInFuture.add(Calendar.MONTH, 6);

            Date inputDate = DateUtils.getDateFromString(expiryDate, "dd/MM/yyyy");

            if (inputDate.before(sixMonthsInFuture.getTime())) {
                // A null time becomes an empty string, so the formatted text does not show the
                // word null in place of the time.
                if (expiryTime == null) {
                    expiryTime = "";}
                expiryDateTimeText = uiUtil.getContext().getString(
                        R.string.video_detail_availability, expiryDate, expiryTime);
            }
        }

        return expiryDateTimeText;
    }

    @Override
    public VideoItemModel boToModel(final VideoItemDetailsModel bo) {

        // Stays null when the input or its information block is null, so callers get null rather
        // than an empty model.
        VideoItemModel videoItemModel = null;

        if (bo != null && bo.getInformation() != null) {

            videoItemModel = new VideoItemModel();

            VideoDetailsModel detailsModel = bo.getInformation();

            videoItemModel.setId(detailsModel.getId());
            videoItemModel.setType(detailsModel.getType());

            // Title and description go through HTML parsing, which strips markup and decodes
            // entities. Empty values are left unset instead of being stored as empty strings.
            if (!TextUtils.isEmpty(detailsModel.getTitle())) {
                videoItemModel.setTitle(String.valueOf(Html.fromHtml(detailsModel.getTitle())));
            }
            if (!TextUtils.isEmpty(detailsModel.getDesc())) {
                videoItemModel.setDesc(String.valueOf(Html.fromHtml(detailsModel.getDesc())));
            }
            videoItemModel.setDuration(getDuration(detailsModel.getTimeText()));
            videoItemModel.setIssueDate(getDate(detailsModel.getIssueDate()));
            videoItemModel.setExpiryDateTime(getExpiryDateTime(detailsModel.getExpiryDate(), detailsModel.getExpiryTime()));

            ImageItem imageItem = new ImageItem();
            imageItem.setText(detailsModel.getImageUrl());
            videoItemModel.setImage(imageItem);

            videoItemModel.setEthicalCode(detailsModel.getCodiEtic());
            videoItemModel.setPermaLink(detailsModel.getPermalink());
            videoItemModel.setPermaTitle(detailsModel.getPermatitle());
            videoItemModel.setProgram(detailsModel.getProgramName());
            videoItemModel.setProgramId(detailsModel.getProgramId());

            videoItemModel.setBroadBand(detailsModel.getBroadband());
            videoItemModel.setProduction(detailsModel.getProduccio());
            videoItemModel.setEpisode(detailsModel.getCapitol());

            // Subtitle URL and format are copied only when a subtitles object exists; otherwise
            // both keep the model's defaults.
            if (bo.getSubtitles() != null) {
                videoItemModel.setSubtitleUrl(bo.getSubtitles().getUrl());
                videoItemModel.setSubtitleFormat(bo.getSubtitles().getFormat());
            }

            //tag MVP info
            if (bo.getAudiences().getSiteCatalyst().getParameters() != null) {
                videoItemModel.setMainGrouping(bo.getAudiences().getSiteCatalyst().getParameters().getEVar54());
                videoItemModel.setAllGroupings(bo.getAudiences().getSiteCatalyst().getParameters().getProp54());
                videoItemModel.setPublicationDate(bo.getAudiences().getSiteCatalyst().getParameters().getEVar19());
                videoItemModel.setMainTheme(bo.getInformation().getTheme());
            }
            // Set even when the audience parameters are absent. The flag records that mapping ran,
            // not that the grouping fields were filled.
            videoItemModel.setMvpInfoLoaded(true);
        }

        return videoItemModel;
    }
}
