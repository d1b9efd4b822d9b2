/*
 * Player display modes; AppSettings keeps the current one.
 */
package app.player;

public enum PlayerMode {
    FULLSCREEN, EMBED, AUDIO
}
