/*
 * Commands the page's JavaScript can call on the native player: UI toggles, playlist and video
 * control, event registration, device queries and native services. When a result comes back
 * asynchronously, the caller passes the name of a JavaScript function to be called with it.
 */
package cat.tv3.mvp.js;

public interface MVPjsInterface {

	// ==== PLAYER COMMANDS === //
	public void fullscreenVideo(boolean fs);
	
	public void setMediaControls(boolean state);
	
	public void showPlayButton();
	
	public void hidePlayButton();

	public void showLoading();

	public void hideLoading();

	public void showPubliLabel();
	
	public void hidePubliLabel();
	
	public void showSkipAdButton();
	
	public void hideSkipAdButton();

	public void activeClickThroughView(String url);
	
	public void deactiveClickThroughView();
	
	public void setPoster(String url);
	
	public void setSrc(String src);

	public void loaded();
	
	public void log(String messg, String filter);
	
	// ==== PLAYLIST COMMANDS === //
	public void readyPlaylist(String params);

	public void startPlaylist();

	public void endPlaylist();
	
	// ==== VIDEO COMMANDS === //
	public void playVideo();
	
	public void pauseVideo();
	
	public void stopVideo();
	
	public void setCurrentTime(int ms);
	
	public int getDuration();
	
	public int getPlayTime();
	
	public void setMute(boolean mute);
	
	public boolean isMuted();
	
	public void setVideoSize(int width, int height);

	public boolean isPaused();
	
	// ==== EVENT COMMANDS === //	
	public void addEvent(String name, String callback);

	/**
	 * Removes one registration of callback under name.
	 */
	public void removeEvent(String name, String callback);

	// ==== DEVICE COMMANDS === //
	public void getNetworkType(String params);
	
	// ==== NATIVE COMMANDS === //
	public void showAlertMessage(String params);
	
	/**
	 * Looks up key and calls the named function with the stored value.
	 */
	public void loadSharedPreference(String key, String callback);

	public void saveSharedPreference(String key, String value);
	
	/**
	 * The callback and errorCallback arguments are function names; dataType is passed through to
	 * the request helper as given.
	 */
	public void ajaxNative(String url, String callback, String errorCallback, String dataType);
	
	public void getAppInfo(String callback);
	
}
