package contract;

/**
 * What the host screen does when the web player asks for it.
 */
public interface PlayerAppContract {
    void toggleFullScreen();
    void toggleEmbed();
    void closedFullScreenWithBtnBack(boolean nextVideoAvailable);
    void failureService(Integer code);
}
