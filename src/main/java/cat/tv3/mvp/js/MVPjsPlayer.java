/*
 * Bridges a hidden WebView running the JavaScript player core and the native media player. Methods
 * marked for JavaScript are called by the page under the name tvcNativePlayer, and most of them
 * forward the call to every registered MVPjsClientInterface listener. The native side pushes state
 * back in three ways: by setting fields that the getters read, by writing window.android values,
 * and by firing events through EventJSManager. Outgoing commands are JavaScript strings posted to
 * the WebView's thread and run with loadUrl, so commands sent from one thread run in the order
 * they were sent. The page cannot reach this object until loadPlayerCore is called after
 * construction.
 */
package cat.tv3.mvp.js;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import cat.tv3.mvp.MVPMediaClientInterface;
import cat.tv3.mvp.R;
import cat.tv3.mvp.utils.AjaxNative;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MVPjsPlayer implements MVPjsInterface {
	
	private WebView webView;
	/**
	 * Set only by setIsPlaying. isPaused reports its negation, so the player reads as paused until
	 * the native side says otherwise.
	 */
	private boolean isPlaying;
	private ArrayList<MVPjsClientInterface> listeners;
	private EventJSManager eventJSManager;
	/**
	 * Play position and duration are cached here by setPlayPosition and setDuration, so JavaScript
	 * can read them synchronously through getPlayTime and getDuration.
	 */
	private int playPosition;
	private int duration;
	/**
	 * Checkbox state of the last alert dialog. It is read when the dialog is built and again when
	 * OK is pressed, then passed to the JavaScript callback.
	 */
	private boolean dontShow3GAlert;
	private static String TAG = "MVPjsPlayer";
	/**
	 * Event names accepted by sendEvent; JavaScript registers callbacks under these same strings
	 * through addEvent.
	 */
	public static class EVENTS {
		public static final String UNMUTE = "unmute";
		public static final String MUTE = "mute";
		public static final String ERROR = "error";
		public static final String PROGRESS = "progress";
		public static final String TIMEUPDATE = "timeupdate";
		public static final String SEEKING = "seeking";
		public static final String SEEKED = "seeked";
		public static final String PLAY = "play";
		public static final String PAUSE = "pause";
		public static final String ENDED = "ended";
		public static final String LOADEDMETADATA = "loadedmetadata";
	}
	/**
	 * Shared-preferences file used by both preference bridge methods, opened in mode 0 (private).
	 */
	private static final String PREFS_NAME = "MyPrefsFile1";

	/**
	 * Starts with the WebView hidden and JavaScript enabled; no page is loaded until
	 * loadPlayerCore.
	 */
	public MVPjsPlayer(WebView webView) {
		this.listeners = new ArrayList<MVPjsClientInterface>();
		this.webView = webView;
		this.eventJSManager = new EventJSManager(this.webView);
		this.webView.setVisibility(View.GONE);
		this.enableJavascript();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void enableJavascript(){
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
	}
	
	/**
	 * The interface is registered before the page loads so that the page loaded here can see
	 * tvcNativePlayer.
	 */
	public void loadPlayerCore(String url){
		webView.addJavascriptInterface(this, "tvcNativePlayer");
		webView.loadUrl(url);
	}
	
	public void addListener(MVPjsClientInterface playable){
		listeners.add(playable);
	}
	
	public void removeListener(MVPMediaClientInterface playable){
		listeners.remove(playable);
	}

	// === PLAYER COMMANDS === //

	@JavascriptInterface
	public void fullscreenVideo(boolean fs){
		// JavaScript bridge calls arrive on a WebView background thread, so every listener in
		// these methods is notified on that thread, not the UI thread.
		for(MVPjsClientInterface listener : listeners)  {
			listener.onToggleFullscreenRequested(fs);
		}		
	}
	
	@JavascriptInterface
	public void setMediaControls(boolean state){
		for(MVPjsClientInterface listener : listeners)  {
			listener.onToggleControlsRequested(state);
		}		
	}
	
	@JavascriptInterface
	public void showPlayButton(){
		for(MVPjsClientInterface mvpci : listeners){
			mvpci.onTogglePlayButtonRequested(true);
		}
	}
	
	@JavascriptInterface
	public void hidePlayButton(){
		for(MVPjsClientInterface mvpci : listeners){
			mvpci.onTogglePlayButtonRequested(false);
		}
	}

	@JavascriptInterface
	public void showLoading() {
		Log.d(TAG, "SHOW LOADING");
		for (MVPjsClientInterface mvpci : listeners){
			mvpci.onToggleLoadingRequested(true);
		}
	}

	@JavascriptInterface
	public void hideLoading() {
		Log.d(TAG, "HIDE LOADING");
		for (MVPjsClientInterface mvpci : listeners){
			mvpci.onToggleLoadingRequested(false);
		}
	}
	
	@JavascriptInterface
	public void showPubliLabel() {
		for (MVPjsClientInterface mvpci : listeners){
			mvpci.onToggleAdLabelRequested(true);
		}
	}

	@JavascriptInterface
	public void hidePubliLabel() {
		for (MVPjsClientInterface mvpci : listeners){
			mvpci.onToggleAdLabelRequested(false);
		}
	}
	
	@JavascriptInterface
	public void showSkipAdButton() {
		for (MVPjsClientInterface mvpci : listeners){
			mvpci.onToggleSkipAdButtonRequested(true);
		}
	}

	@JavascriptInterface
	public void hideSkipAdButton() {
		for (MVPjsClientInterface mvpci : listeners){
			mvpci.onToggleSkipAdButtonRequested(false);
		}
	}	

	@JavascriptInterface
	public void activeClickThroughView(String url) {
		for (MVPjsClientInterface listener : listeners)  {
			listener.onClickThoughURLChangeRequested(url);
		}		
	}

	@JavascriptInterface
	public void deactiveClickThroughView() {
		// Deactivation reaches listeners as a click-through URL of null.
		activeClickThroughView(null);
	}
	
	@JavascriptInterface
	public void setPoster(String url){
		for(MVPjsClientInterface listener : listeners)  {
			listener.onSetPosterRequested(url);
		}
	}
	
	@JavascriptInterface
	public void setSrc(String src){
		for(MVPjsClientInterface listener : listeners)  {
			listener.onSetSourceRequested(src);
		}
		// A new source resets the page's clock to zero, after listeners have been told about the
		// source.
		sendCommandToWebView("window.android.currentTime = 0");
	}
	
	@JavascriptInterface
	public void loaded() {
		for(MVPjsClientInterface listener : listeners)  {
			listener.onCoreLoaded();
		}		
	}

	@JavascriptInterface
	public void log(String messg, String filter) {
	}

	@JavascriptInterface
	public void addEvent(String eventName, String callback) {
		// Callbacks are JavaScript function names, called later with no arguments when sendEvent
		// fires eventName.
		eventJSManager.addEvent(eventName, callback);
	}
	
	@JavascriptInterface
	public void removeEvent(String eventName, String callback) {
		eventJSManager.removeEvent(eventName, callback);
	}
	
	@JavascriptInterface
	public void playVideo(){
		for(MVPjsClientInterface listener : listeners) {
			listener.onStartMediaRequested();
		}
	}
	
	@JavascriptInterface
	public void pauseVideo(){
		for(MVPjsClientInterface listener : listeners) {
			listener.onPauseMediaRequested();
		}
	}

	@JavascriptInterface
	public void stopVideo(){
		for(MVPjsClientInterface listener : listeners) {
			listener.onStopVideoRequested();
		}
	}

	@JavascriptInterface
	public void readyPlaylist(String params) {
		for(MVPjsClientInterface listener : listeners) {
			listener.onPlaylistReady(params);
		}
	}

	@JavascriptInterface
	public void startPlaylist() {
		for(MVPjsClientInterface listener : listeners) {
			listener.onStartPlaylistRequested();
		}
	}

	@JavascriptInterface
	public void endPlaylist() {
		for(MVPjsClientInterface listener : listeners) {
			listener.onEndPlaylistRequested();
		}
	}

	@JavascriptInterface
	public void getNetworkType(String params){
		// The result is 3G, wifi or an empty string. params must be JSON with a callback key
		// naming a global function; for example, a callback of onNet on Wi-Fi posts onNet('wifi').
		// Bad JSON or a missing key sends nothing.
		String networkConnection = getNetworkConnection();
		try {
			JSONObject json = new JSONObject(params);
			String callbackMethod = json.getString("callback");
			sendCommandToWebView(callbackMethod + "('" + networkConnection + "')");
		} catch (JSONException e) {}
	}

	private String getNetworkConnection() {
		ConnectivityManager conMan = (ConnectivityManager) webView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = conMan.getNetworkInfo(0); // mobile
		NetworkInfo wifiInfo = conMan.getNetworkInfo(1); // wifi
		// devices without a radio of that type report no network info
		NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

		// Mobile is checked first, so a device connected to both networks reports 3G; a network
		// that is still connecting counts as connected.
		if(mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			return "3G";
		} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			return "wifi";
		} else {
			return "";
		}
	}

	@JavascriptInterface
	public void showAlertMessage(String params) {
		try {
			// The title, message, okbutton and cancelbutton keys are required; if any is missing,
			// the JSONException is swallowed and no dialog appears. The callback key is optional.
			JSONObject jsonParams = new JSONObject(params);

			String title = jsonParams.getString("title");
			String message = jsonParams.getString("message");
			String okbutton = jsonParams.getString("okbutton");
			String cancelbutton = jsonParams.getString("cancelbutton");
			final String callback = (jsonParams.has("callback")) ? jsonParams.getString("callback") : "";

			// OK answers callback(1, checked), where checked is the checkbox state captured just
			// before this listener ran; cancel answers callback(0). With no callback, neither
			// button reports back.
			showAlert(title, message, okbutton, cancelbutton,
			new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Pressed okbutton
						if (!callback.isEmpty()) {
							sendCommandToWebView(callback + "(1," + dontShow3GAlert + ")");
						}
					}
				},
			new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Pressed cancelbutton
						if (!callback.isEmpty()) {
							sendCommandToWebView(callback + "(0)");
						}
					}
				}
			);
		} catch (JSONException e) {}
	}
	
	public void showAlert(final String title, final String message, final String okbutton, final String cancelbutton,
		final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {

		// The dialog is built inside a post because it must be created on the UI thread, while
		// showAlertMessage is called from the bridge thread.
		webView.post(new Runnable() {
			public void run() {
		Context context = webView.getContext();
		AlertDialog.Builder adb = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Dialog));
		LayoutInflater adbInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View alertDialogLayout = adbInflater.inflate(R.layout.alertdialog, null);

		final CheckBox dontShowAgain = (CheckBox) alertDialogLayout.findViewById(R.id.skip3G);
		// Resets the field to the checkbox's initial state each time a dialog is shown.
		dontShow3GAlert = dontShowAgain.isChecked();

		TextView title3GTextView = (TextView) alertDialogLayout.findViewById(R.id.title3gmessage);
		TextView message3GTextView = (TextView) alertDialogLayout.findViewById(R.id.text3gmessage);

		adb.setView(alertDialogLayout);
		title3GTextView.setText(title);
		message3GTextView.setText(message);

		adb.setPositiveButton(okbutton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The field is refreshed before okListener runs, so the value it sends is the
				// checkbox state at the moment OK was pressed.
				dontShow3GAlert = dontShowAgain.isChecked();
				okListener.onClick(dialog, id);
			}
		});
		adb.setNegativeButton(cancelbutton, cancelListener);

		AlertDialog ad = adb.create();
		ad.show();
			}
		});
	}

	/**
	 * Returns the string "0" when key was never saved.
	 */
	public String loadSharedPreference(String key) {
		SharedPreferences settings = webView.getContext().getSharedPreferences(PREFS_NAME, 0);
		return settings.getString(key, "0");
	}

	@JavascriptInterface
	public void setCurrentTime(int ms){
		for(MVPjsClientInterface listener : listeners) {
			listener.onSeekVideoRequested(ms);
		}
	}

	/**
	 * Returns the last value given to setDuration, or 0 before any.
	 */
	@JavascriptInterface 
	public int getDuration(){
		return duration;
	}
	
	public void setDuration(int duration){
		this.duration = duration;
	}
	
	@JavascriptInterface 
	public int getPlayTime(){
		return playPosition;
	}
	
	public void setPlayPosition(int playPosition){
		this.playPosition = playPosition;
	}
	
	@JavascriptInterface 
	public void setMute(boolean mute){
	}

	@JavascriptInterface 
	public boolean isMuted(){
		return false;
	}
	
	@JavascriptInterface 
	public void setVideoSize(int width, int height){
	}

	@JavascriptInterface
	public boolean isPaused(){
		return !isPlaying;
	}

	public void setIsPlaying(boolean isPlaying){
		this.isPlaying = isPlaying;
	}

	@JavascriptInterface
	public void ajaxNative(String url, String successCallback, String errorCallback, String dataType) {
		AjaxNative ajaxNative = new AjaxNative(this.webView, successCallback, errorCallback, dataType);
		ajaxNative.execute(url);
	}

	/**
	 * All four steps are posted to the WebView's queue in order, so seeking callbacks can already
	 * read timebeforeseeking and seeked callbacks see the new currentTime. For example,
	 * sendSeekEvent(5000, 20000) sets timebeforeseeking to 5000, fires seeking, sets currentTime
	 * to 20000, then fires seeked.
	 */
	public void sendSeekEvent(int timeBeforeSeeking, int seekTo) {
		sendCommandToWebView("window.android.timebeforeseeking = " + timeBeforeSeeking);
		sendEvent(MVPjsPlayer.EVENTS.SEEKING);
		sendCommandToWebView("window.android.currentTime = " + seekTo);
		sendEvent(MVPjsPlayer.EVENTS.SEEKED);
	}

	/**
	 * Callbacks registered for timeupdate run after currentTime is updated, because both steps are
	 * posted in this order.
	 */
	public void updateCurrentTime(int time) {
		sendCommandToWebView("window.android.currentTime = " + time);
		sendEvent(MVPjsPlayer.EVENTS.TIMEUPDATE);
	}

	public void setLive(String idint) {
		// JSONObject.quote produces a double-quoted, escaped JavaScript string; for example, idint
		// abc becomes require('app').initLiveWithIdint("abc").
		String command = "initLiveWithIdint(" + JSONObject.quote(idint) + ")";
		sendCommandToApp(command);
	}

	public void setVod(String idint) {
		String command = "initWithIdint(" + JSONObject.quote(idint) + ")";
		sendCommandToApp(command);
	}

	public void setVodURL(String url) {
		String command = "initWithURLFeeds(" + JSONObject.quote(url) + ")";
		sendCommandToApp(command);
	}

	public void setVodXML(String xml) {
		// quoted as a JS string literal so quotes inside the XML don't break the call
		String command = "initWithXMLFeeds(" + JSONObject.quote(xml) + ")";
		sendCommandToApp(command);
	}

	public void setAudio(String idint) {
		String command = "initAudioWithIdint(" + JSONObject.quote(idint) + ")";
		sendCommandToApp(command);
	}

	public void sendStartVideo() {
		sendCommandToApp("startVideo()");
	}

	public void sendPlay() {
		// Runs as require('app').playerController.sendCommand('play') in the page.
		sendCommandToVideoPlayer("play");
	}

	public void sendPause() {
		sendCommandToVideoPlayer("pause");
	}

	public void sendDestroy() {
		sendCommandToApp("destroy()");
	}

	public void sendPlayNextElement() {
		sendCommandToVideoPlayer("playNextElement");
	}

	public void sendFullscreen(boolean fs) {
		String command = "playerController.sendCommand('fullscreen'," + fs + ");";
		sendCommandToApp(command);
	}

	public void sendAutoplay(boolean autoplay) {
		String command = "setAutoplay(" + autoplay + ")";
		sendCommandToApp(command);
	}

	/**
	 * Posts nothing when no callback is registered for event.
	 */
	public void sendEvent(String event) {
		eventJSManager.sendEvent(event);
	}

	/**
	 * The command is placed inside single quotes without escaping; the callers here pass plain
	 * names such as play, pause and playNextElement.
	 */
	private void sendCommandToVideoPlayer(String command) {
		sendCommandToApp("playerController.sendCommand('" + command + "')");
	}

	/**
	 * Prefixes the command so it runs against the module returned by require('app').
	 */
	private void sendCommandToApp(String command) {
		sendCommandToWebView("require('app')." + command);
	}

	/**
	 * loadUrl must run on the WebView's thread, and some callers are bridge methods on a
	 * background thread, so the call is posted; the trailing semicolon ends the statement.
	 */
	private void sendCommandToWebView(final String command) {
		webView.post(new Runnable() {
			public void run() {
				webView.loadUrl("javascript:"+ command + ";");
			}
		});
	}

	/**
	 * The stored string is inserted raw as the argument, so the page receives it as a JavaScript
	 * expression: the default "0" arrives as the number 0. The callback is looked up on
	 * require('app'), unlike getNetworkType's global callback.
	 */
	@JavascriptInterface
	public void loadSharedPreference(String key, String callback) {
		String value = loadSharedPreference(key);
		sendCommandToApp(callback + "(" + value + ")");
	}


	@JavascriptInterface
	public void saveSharedPreference(String key, String value) {
		SharedPreferences settings = webView.getContext().getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes to disk before returning.
		editor.commit();
	}

	/**
	 * Replies with the package name and version name joined by " - ". If the package info cannot
	 * be read, the callback receives an empty string.
	 */
	@JavascriptInterface
	public void getAppInfo(String callback) {
		Context context = webView.getContext();
		String response = "";
		PackageInfo pi;

		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			response += context.getPackageName();
			response += " - " + pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		sendCommandToApp(callback + "('" + response + "')");
	}
	
}
