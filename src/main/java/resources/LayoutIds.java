/*
 * Names the layout resources of the confirm and info dialogs, the media controller and the three
 * player activity layouts.
 */
package resources;

/**
 * Layouts of the player stack.
 */
public final class LayoutIds {
    public static final int confirmDialog = R.layout.mvp_confirm_dialog;
    public static final int infoDialog = R.layout.mvp_info_dialog;
    public static final int controllerLayoutId = R.layout.mvp_media_controller;
    public static final int activity_mvp_fs = R.layout.activity_mvp_fs;
    public static final int activity_portrait_mvp = R.layout.activity_portrait_mvp;
    public static final int activity_jwplayer_fs = R.layout.activity_jwplayer_fs;
}
