/*
 * Keeps, for each event key, a list of JavaScript function names, and calls each of them in the
 * WebView when that event is dispatched. Registration and dispatch are synchronized on the
 * instance. Dispatch copies the list, then posts the calls to the view's thread.
 */
package app.webplayer;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public class EventJSManager {

    private HashMap<String, ArrayList<String>> listeners = new HashMap<String, ArrayList<String>>();
    private WebView webView;

    public EventJSManager(WebView webView){
        this.webView = webView;
    }

    public synchronized void addListener(String key, String value){
        ArrayList<String> list = listeners.get(key);
        // Duplicates are kept, so a name added twice runs twice per dispatch. removeListener
        // removes only one occurrence.
        if (list == null) list = new ArrayList<String>();
        list.add(value);
        listeners.put(key,list);
    }

    public synchronized void removeListener(String key, String value) {
        ArrayList<String> list = listeners.get(key);
        if (list == null) return;

        list.remove(value);
        listeners.put(key,list);
    }

    public synchronized void dispatchEvent(String key) {

        if (listeners.get(key) == null) return;
        // This snapshot means that adds or removes made before the posted run executes do not
        // change which functions are called.
        final ArrayList<String> list = new ArrayList<String>(listeners.get(key));

        this.webView.post(
                new Runnable() {
                    @Override
                    public void run() {

                        for (String function: list) {
                            webView.loadUrl("javascript:"+function+"()");
                        }
                    }
                });


    }

}
