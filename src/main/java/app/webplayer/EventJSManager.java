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

    public void addListener(String key, String value){
        ArrayList<String> list = listeners.get(key);
        if (list == null) list = new ArrayList<String>();
        list.add(value);
        listeners.put(key,list);
    }

    public void removeListener(String key, String value) {
        ArrayList<String> list = listeners.get(key);
        if (list == null) return;

        list.remove(value);
        listeners.put(key,list);
    }

    public void dispatchEvent(String key) {

        final ArrayList<String> list = listeners.get(key);
        if (list == null) return;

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
