/*
 * Callbacks that MVPjsPlayer passes to each registered listener when the page's JavaScript asks
 * for a player change; each method matches one bridge command.
 */
package cat.tv3.mvp.js;

public interface MVPjsClientInterface {
	
	public void onCoreLoaded();
	
	public void onToggleFullscreenRequested(boolean fs);
	
	public void onToggleControlsRequested(boolean state);
	
	public void onTogglePlayButtonRequested(boolean state);
	
	public void onToggleLoadingRequested(boolean state);

	public void onToggleSkipAdButtonRequested(boolean state);

	public void onToggleAdLabelRequested(boolean state);

	/**
	 * The url is null when the page deactivates the click-through view.
	 */
	public void onClickThoughURLChangeRequested(String url);
	
	public void onSetPosterRequested(String url);
	
	public void onSetSourceRequested(String src);

	public void onStartMediaRequested();

	public void onPauseMediaRequested();
	
	public void onStopVideoRequested();
	
	public void onSeekVideoRequested(int ms);
	
	public void onPlaylistReady(String params);

	public void onStartPlaylistRequested();

	public void onEndPlaylistRequested();
}
