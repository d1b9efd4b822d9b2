/*
 * Forecast web page: loads the config's getTempsPrevisio URL into the inherited webView, keeps
 * link clicks inside it, supplies the ad page name and description, and steps back through web
 * history before leaving the screen.
 */
package com.vallanor.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

public class Tres24ForecastHTMLViewActivity extends Tres24MapHTMLViewActivity {

	private class Tres24WebViewClient extends WebViewClient {
        	@Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
        		// Returning false lets the WebView load each clicked link itself instead of
        		// handing it to another app.
        		return false;
        	}
	    }
	
    protected void loadHtmlContent() {

        String urlSite = Tres24ConfigManager.getTres24Config(this).getTempsPrevisio();
        webView.setWebViewClient(new Tres24WebViewClient());
        webView.loadUrl(urlSite);
    }


    @Override
    protected String getAdPage() {

        return Tres24Application.AD_PAGE.EL_TEMPS_PREVISIO.name();   

    }

    @Override
    protected String getAdDescription() {

        return "El Temps.Previsió";

    }

    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

}
