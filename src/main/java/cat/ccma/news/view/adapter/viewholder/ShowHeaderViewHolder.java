/*
 * Renders a show header with social media links and either a radio list title or TV tabs, and
 * forwards clicks to a HeaderHolderListener. The constructor picks radio or TV mode once. onBind
 * shows the social media block only when at least one of eight URLs is non-empty, then shows or
 * hides each icon by its own URL. The click handlers are wired by
 * ShowHeaderViewHolder_ViewBinding; where relevant they update the tab buttons' selected state,
 * and then they call the listener. That listener must be set through setHeaderHolderListener
 * before any click, because the handlers don't check it for null.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;

public class ShowHeaderViewHolder extends HomeViewHolder {

    @BindView(R.id.hsv_show_social_media_icons)
    View hsvShowSocialMediaIcons;
    @BindView(R.id.tv_show_social_media_title)
    View tvSocialMediaTitle;
    @BindView(R.id.ly_show_social_media_icons)
    View lySocialMediaIcons;
    @BindView(R.id.ly_show_twitter)
    View lyTwitter;
    @BindView(R.id.ly_show_facebook)
    View lyFacebook;
    @BindView(R.id.ly_show_programweb)
    View lyProgramWeb;
    @BindView(R.id.ly_show_instagram)
    View lyInstagram;
    @BindView(R.id.ly_show_youtube)
    View lyYoutube;
    @BindView(R.id.ly_show_spotify)
    View lySpotify;
    @BindView(R.id.ly_show_telegram)
    View lyTelegram;
    @BindView(R.id.ly_show_tiktok)
    View lyTiktok;
    @BindView(R.id.ly_show_tv_tabs)
    View lyTvTabs;
    @BindView(R.id.bt_show_fullprograms)
    Button btFullPrograms;
    @BindView(R.id.bt_show_clips)
    Button btClips;
    @BindView(R.id.tv_show_radio_list_title)
    View tvRadioListTitle;

    private HeaderHolderListener headerHolderListener;

    public ShowHeaderViewHolder(View view, boolean isRadio) {
        super(view);
        ButterKnife.bind(this, view);
        // Only ever sets one of the two views to VISIBLE; the other keeps the visibility the
        // layout gives it. In TV mode the full programs button starts selected.
        if (isRadio) {
            tvRadioListTitle.setVisibility(View.VISIBLE);
        } else {
            lyTvTabs.setVisibility(View.VISIBLE);
            btFullPrograms.setSelected(true);
            btClips.setSelected(false);
        }
    }

    @Override
    public void onBind(HomeItemModel item) {
        // Example: an item with only a Twitter URL shows the three containers, makes lyTwitter
        // visible and sets the other seven icons to GONE.
        boolean hasSocialMediaLinks = hasSocialMediaLinks(item);
        hsvShowSocialMediaIcons.setVisibility(hasSocialMediaLinks ? View.VISIBLE : View.GONE);
        tvSocialMediaTitle.setVisibility(hasSocialMediaLinks ? View.VISIBLE : View.GONE);
        lySocialMediaIcons.setVisibility(hasSocialMediaLinks ? View.VISIBLE : View.GONE);
        // When there are no links, each icon's visibility is left unchanged and only the three
        // containers are hidden. The program web row is driven by item.getUrl().
        if (hasSocialMediaLinks) {
            //Facebook
            showSocialMedia(item.getFacebookUrl(), lyFacebook);
            //Twitter
            showSocialMedia(item.getTwitterUrl(), lyTwitter);
            //Program web
            showSocialMedia(item.getUrl(), lyProgramWeb);
            //Instagram
            showSocialMedia(item.getInstagramUrl(), lyInstagram);
            //YouTube
            showSocialMedia(item.getYoutubeUrl(), lyYoutube);
            //Spotify
            showSocialMedia(item.getSpotifyUrl(), lySpotify);
            //Telegram
            showSocialMedia(item.getTelegramUrl(), lyTelegram);
            //Tiktok
            showSocialMedia(item.getTiktokUrl(), lyTiktok);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a null URL counts the same as an
     * empty one. Because item.getUrl() is included, a program web address alone is enough to show
     * the block.
     */
    private boolean hasSocialMediaLinks(HomeItemModel item) {
        return !TextUtils.isEmpty(item.getUrl())
                || !TextUtils.isEmpty(item.getTwitterUrl())
                || !TextUtils.isEmpty(item.getFacebookUrl())
                || !TextUtils.isEmpty(item.getInstagramUrl())
                || !TextUtils.isEmpty(item.getYoutubeUrl())
                || !TextUtils.isEmpty(item.getSpotifyUrl())
                || !TextUtils.isEmpty(item.getTelegramUrl())
                || !TextUtils.isEmpty(item.getTiktokUrl());
    }

    /**
     * Each icon's visibility depends only on its own URL.
     */
    private void showSocialMedia(String url, View lySocialMedia) {
        lySocialMedia.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    }

    /**
     * Selects the clips button and deselects full programs before telling the listener, so after
     * any click exactly one of the two buttons shows as selected. onFullProgramsClick does the
     * same for the first column.
     */
    @OnClick
    public void onClipsClick() {
        btClips.setSelected(true);
        btFullPrograms.setSelected(false);
        headerHolderListener.onSecondColumnSelected();
    }

    @OnClick
    public void onFacebookClick() {
        headerHolderListener.onFacebookClick();
    }

    @OnClick
    public void onFullProgramsClick() {
        btFullPrograms.setSelected(true);
        btClips.setSelected(false);
        headerHolderListener.onFirstColumnSelected();
    }

    @OnClick
    public void onInstagramClick() {
        headerHolderListener.onInstagramClick();
    }

    @OnClick
    public void onSpotifyClick() {
        headerHolderListener.onSpotifyClick();
    }

    @OnClick
    public void onTelegramClick() {
        headerHolderListener.onTelegramClick();
    }

    @OnClick
    public void onTiktokClick() {
        headerHolderListener.onTiktokClick();
    }

    @OnClick
    public void onTwitterClick() {
        headerHolderListener.onTwitterClick();
    }

    /**
     * Bound to the program web row, which onBind shows from item.getUrl().
     */
    @OnClick
    public void onUrlClick() {
        headerHolderListener.onUrlClick();
    }

    @OnClick
    public void onYoutubeClick() {
        headerHolderListener.onYoutubeClick();
    }

    /**
     * Must be called before the first click; every click handler dereferences this field directly.
     */
    public void setHeaderHolderListener(HeaderHolderListener headerHolderListener) {
        this.headerHolderListener = headerHolderListener;
    }

    /**
     * Receives each header click. The two column methods fire from the TV tab buttons after their
     * selected state has been updated.
     */
    public interface HeaderHolderListener {
        void onFacebookClick();
        void onFirstColumnSelected();
        void onInstagramClick();
        void onSecondColumnSelected();
        void onSpotifyClick();
        void onTelegramClick();
        void onTiktokClick();
        void onTwitterClick();
        void onUrlClick();
        void onYoutubeClick();
    }

}
