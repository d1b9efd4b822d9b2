package cat.ccma.news.model;

import cat.ccma.news.domain.base.model.BaseItem;
import cat.ccma.news.domain.home.model.Channel;

import lombok.Data;

/**
 * Type checks below compare the typology string exactly, so a null or differently cased typology
 * makes every check return false.
 */
@Data
public class HomeItemModel extends MvpModel implements BaseItem {

    private String shareTitle;
    private String avanTitle;
    private String date;
    private String duration;
    private String typology;
    private String description;
    private String url;
    private String twitterUrl;
    private String facebookUrl;
    private String instagramUrl;
    private String youtubeUrl;
    private String spotifyUrl;
    private String telegramUrl;
    private String tiktokUrl;
    private String podcastUrl;
    private Channel channel;
    private int index;
    private String mRec;
    private String spmList;

    /**
     * Only the typology is set; every other field stays null, and index stays 0.
     */
    public static HomeItemModel buildItem(final String navigation) {
        HomeItemModel item = new HomeItemModel();
        item.setTypology(navigation);
        return item;
    }

    /**
     * Check if news is video
     *
     * @return true if is video
     */
    public boolean isVideo() {
        return "DTY_VIDEO_MM".equals(getTypology());
    }

    /**
     * Check if news is audio
     *
     * @return true if is audio
     */
    public boolean isAudio() {
        return "WCR_AUDIO_MM".equals(getTypology());
    }

    /**
     * Check if news is media (video or audio)
     *
     * @return true if is media
     */
    public boolean isMedia() {
        // True for either media typology, so any code that needs to tell them apart must check
        // video and audio separately.
        return isAudio() || isVideo();
    }

    /**
     * Check if news is advertisement
     *
     * @return true if is ad
     */
    public boolean isAd() {
        // Both the single and the double ad typologies count as an ad.
        return "ROBAPLANES".equals(getTypology()) || "DOUBLE_ROBAPLANES".equals(getTypology());
    }

    /**
     * Check if news is news
     *
     * @return if is news
     */
    public boolean isNews() {
        return "NOT_NOTICIA".equals(getTypology());
    }
}
