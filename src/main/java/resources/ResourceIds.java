/*
 * Gathers under one class the view ids the player layouts use: the web view, the bottom bar and
 * controls, the playback buttons, the seek bar and time labels, the confirm and info dialog
 * fields, and the views of the poster and player-container screens.
 */
package resources;

/**
 * View ids of the player stack's layouts.
 */
public final class ResourceIds {
    /**
     * playerWebView (mvp_web_view) and web_view are different ids, so each lookup must match the
     * layout it searches.
     */
    public static final int playerWebView = R.id.mvp_web_view;
    public static final int bottomBarId = R.id.mvp_bottom_bar;
    public static final int controlsContainerId = R.id.mvp_controls_container;
    public static final int fullscreenButtonId = R.id.mvp_fullscreen;
    public static final int playPauseButtonId = R.id.mvp_play_pause;
    public static final int fastForwardButtonId = R.id.mvp_fast_forward;
    public static final int rewindButtonId = R.id.mvp_rewind;
    public static final int previousButtonId = R.id.mvp_previous;
    public static final int nextButtonId = R.id.mvp_next;
    public static final int seekBarId = R.id.mvp_seek_bar;
    public static final int durationViewId = R.id.mvp_duration;
    public static final int positionViewId = R.id.mvp_position;
    /**
     * The three confirm ids and the two info ids belong to the confirmDialog and infoDialog
     * layouts of LayoutIds.
     */
    public static final int confirmDialogTitle = R.id.mvp_confirm_title;
    public static final int confirmDialogMessage = R.id.mvp_confirm_message;
    public static final int confirmDialogCheckbox = R.id.mvp_confirm_checkbox;
    public static final int infoDialogTitle = R.id.mvp_info_title;
    public static final int infoDialogMessage = R.id.mvp_info_message;
    /**
     * The names from here on follow their resource names as they stand and lack the mvp_ prefix.
     */
    public static final int mvp_controller = R.id.mvp_controller;
    public static final int web_view = R.id.web_view;
    public static final int title_text = R.id.title_text;
    public static final int fullscreen_button = R.id.fullscreen_button;
    public static final int player_container = R.id.player_container;
    public static final int poster_image = R.id.poster_image;
    public static final int play_button = R.id.play_button;
    public static final int jw_player = R.id.jw_player;
    public static final int controls_layout = R.id.controls_layout;
}
