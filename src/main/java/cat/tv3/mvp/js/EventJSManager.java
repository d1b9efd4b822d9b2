/*
 * Keeps, for each event name, an ordered list of JavaScript function names. On sendEvent it calls
 * each of those functions in the WebView with no arguments. Registering and dispatching are
 * synchronized on the manager, but the calls themselves run later, posted to the WebView's thread.
 */
package cat.tv3.mvp.js;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public class EventJSManager {

	private WebView webView;
	/**
	 * Maps an event name to its callback names. Duplicates are kept, and a list emptied by
	 * removeEvent stays in the map.
	 */
	private HashMap<String,ArrayList<String>> callbacks = new HashMap<String,ArrayList<String>>();

	public EventJSManager(WebView webView) {
		this.webView = webView;
	}

	public synchronized void addEvent(String eventName, String callback) {
		ArrayList<String> eventCallback = callbacks.get(eventName);
		if(eventCallback == null) {
			eventCallback = new ArrayList<String>();
		}
		eventCallback.add(callback);
		callbacks.put(eventName, eventCallback);
	}

	public synchronized void removeEvent(String eventName, String callback) {
		ArrayList<String> eventCallback = callbacks.get(eventName);
		if(eventCallback != null) {
			// ArrayList.remove drops only the first matching entry, so a callback added twice
			// still fires once.
			eventCallback.remove(callback);
			callbacks.put(eventName, eventCallback);
		}
	}

	public synchronized void sendEvent(String eventName) {
		ArrayList<String> registered = callbacks.get(eventName);
		if(registered != null) {
			// The list is copied so that callbacks added or removed after this call don't change
			// the dispatch already queued.
			final ArrayList<String> eventCallback = new ArrayList<String>(registered);
			webView.post(new Runnable() {
				public void run() {
					for(String callback : eventCallback) {
						webView.loadUrl("javascript:" + callback + "()");
					}

				}
			});
		}
	}
}
