/*
 * Binds ShowHeaderViewHolder's fifteen view fields by id and attaches a click listener to ten of
 * them, each calling one handler on the holder. Each clickable view is also kept in its own field
 * so that unbind can remove its listener later. unbind nulls the holder's fields, then detaches
 * and forgets those ten views. Lookups throw when an id is missing, and castView throws when a
 * button id resolves to a view that isn't a Button.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class ShowHeaderViewHolder_ViewBinding implements Unbinder {
  private ShowHeaderViewHolder target;

  /**
   * Kept separately from target's fields, because unbind nulls target first and still needs these
   * views to clear their listeners.
   */
  private View twitterListenerView;

  private View facebookListenerView;

  private View programWebListenerView;

  private View instagramListenerView;

  private View youtubeListenerView;

  private View spotifyListenerView;

  private View telegramListenerView;

  private View tiktokListenerView;

  private View fullProgramsListenerView;

  private View clipsListenerView;

  public ShowHeaderViewHolder_ViewBinding(ShowHeaderViewHolder target, View source) {
    this.target = target;

    target.hsvShowSocialMediaIcons = Utils.findRequiredView(source, R.id.hsv_show_social_media_icons, "field 'hsvShowSocialMediaIcons'");
    target.tvSocialMediaTitle = Utils.findRequiredView(source, R.id.tv_show_social_media_title, "field 'tvSocialMediaTitle'");
    target.lySocialMediaIcons = Utils.findRequiredView(source, R.id.ly_show_social_media_icons, "field 'lySocialMediaIcons'");
    // Reused for every clickable lookup; each value is copied into a target field and a listener
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ly_show_twitter, "field 'lyTwitter' and method 'onTwitterClick'");
    target.lyTwitter = view;
    twitterListenerView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread runs
    // its posted re-enable, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_show_facebook, "field 'lyFacebook' and method 'onFacebookClick'");
    target.lyFacebook = view;
    facebookListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    // The program web row is wired to onUrlClick rather than to a method named after the row.
    view = Utils.findRequiredView(source, R.id.ly_show_programweb, "field 'lyProgramWeb' and method 'onUrlClick'");
    target.lyProgramWeb = view;
    programWebListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUrlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_show_instagram, "field 'lyInstagram' and method 'onInstagramClick'");
    target.lyInstagram = view;
    instagramListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_show_youtube, "field 'lyYoutube' and method 'onYoutubeClick'");
    target.lyYoutube = view;
    youtubeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYoutubeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_show_spotify, "field 'lySpotify' and method 'onSpotifyClick'");
    target.lySpotify = view;
    spotifyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpotifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_show_telegram, "field 'lyTelegram' and method 'onTelegramClick'");
    target.lyTelegram = view;
    telegramListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTelegramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_show_tiktok, "field 'lyTiktok' and method 'onTiktokClick'");
    target.lyTiktok = view;
    tiktokListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTiktokClick();
      }
    });
    // Not clickable, so only the field is set.
    target.lyTvTabs = Utils.findRequiredView(source, R.id.ly_show_tv_tabs, "field 'lyTvTabs'");
    view = Utils.findRequiredView(source, R.id.bt_show_fullprograms, "field 'btFullPrograms' and method 'onFullProgramsClick'");
    // findRequiredView returns a plain View; castView checks that it is a Button before assigning
    // it, while the listener field keeps the uncast reference.
    target.btFullPrograms = Utils.castView(view, R.id.bt_show_fullprograms, "field 'btFullPrograms'", Button.class);
    fullProgramsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullProgramsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_show_clips, "field 'btClips' and method 'onClipsClick'");
    target.btClips = Utils.castView(view, R.id.bt_show_clips, "field 'btClips'", Button.class);
    clipsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClipsClick();
      }
    });
    // Looked up in both radio and TV mode; the holder's constructor decides whether this title or
    // lyTvTabs is shown.
    target.tvRadioListTitle = Utils.findRequiredView(source, R.id.tv_show_radio_list_title, "field 'tvRadioListTitle'");
  }

  @Override
  public void unbind() {
    ShowHeaderViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvShowSocialMediaIcons = null;
    target.tvSocialMediaTitle = null;
    target.lySocialMediaIcons = null;
    target.lyTwitter = null;
    target.lyFacebook = null;
    target.lyProgramWeb = null;
    target.lyInstagram = null;
    target.lyYoutube = null;
    target.lySpotify = null;
    target.lyTelegram = null;
    target.lyTiktok = null;
    target.lyTvTabs = null;
    target.btFullPrograms = null;
    target.btClips = null;
    target.tvRadioListTitle = null;

    // Listeners are removed after the fields are cleared; at this point the views are reachable
    // only through these listener fields.
    twitterListenerView.setOnClickListener(null);
    twitterListenerView = null;
    facebookListenerView.setOnClickListener(null);
    facebookListenerView = null;
    programWebListenerView.setOnClickListener(null);
    programWebListenerView = null;
    instagramListenerView.setOnClickListener(null);
    instagramListenerView = null;
    youtubeListenerView.setOnClickListener(null);
    youtubeListenerView = null;
    spotifyListenerView.setOnClickListener(null);
    spotifyListenerView = null;
    telegramListenerView.setOnClickListener(null);
    telegramListenerView = null;
    tiktokListenerView.setOnClickListener(null);
    tiktokListenerView = null;
    fullProgramsListenerView.setOnClickListener(null);
    fullProgramsListenerView = null;
    clipsListenerView.setOnClickListener(null);
    clipsListenerView = null;
  }
}
