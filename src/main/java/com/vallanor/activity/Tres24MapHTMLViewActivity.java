/*
 * Shows a map page in a WebView whose URL comes from the configuration, with a percentage progress
 * bar shown until the page reports full progress. Navigation is intercepted: links with the iam
 * scheme go to tab, view, share and operation handlers, vnd.youtube links open as web video URLs,
 * and other outside links follow _linkBehaviour. The page reloads on every resume unless the
 * page-start and page-finish callbacks show a load in progress. HTTP authentication is answered
 * only for the configured map host.
 */
package com.vallanor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIMainActivity;
import com.dormedor.aam.activity.LIViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;
import com.vallanor.utils.MVPPlayerHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tres24MapHTMLViewActivity extends LIViewActivity {
/**
 * Links with this scheme are treated as app commands, not navigation; for example scheme iam with
 * host tab and query index=2 switches to tab 2.
 */
protected static final String HTML_APP_SCHEME = "iam";

	protected static final String HTML_FUNC_OP = "operation";
	protected static final String HTML_FUNC_TAB = "tab";
	protected static final String HTML_FUNC_VIEW = "view";
	protected static final String HTML_FUNC_SHARE_EMAIL = "shareByEmail";
	protected static final String HTML_FUNC_SHARE_TWITTER = "shareByTwitter";
	protected static final String HTML_FUNC_SHARE_FACEBOOK = "shareByFacebook";
	
	protected static final String HTML_FUNC_OP_PARAM_BUTTON = "button";
	protected static final String HTML_FUNC_OP_PARAM_DIALOG = "dialog";
	protected static final String HTML_FUNC_TAB_PARAM_INDEX = "index";
	protected static final String HTML_FUNC_VIEW_PARAM_NAME = "name";
	protected static final String HTML_FUNC_VIEW_PARAM_TITLE = "title";
	protected static final String HTML_FUNC_VIEW_PARAM_SOURCE = "source";

	protected WebView webView;
	private RelativeLayout progressContainer;
	private ProgressBar progressBar;
	private TextView progress;
	/**
	 * Holds one of LINK_BROWSER, LINK_SELF or LINK_BLANK; onCreate sets LINK_BROWSER, and
	 * shouldOverrideUrlLoading reads it for ordinary links.
	 */
	protected int _linkBehaviour;

	private RelativeLayout rootView;
	
	private static final String CLASSTAG = Tres24MapHTMLViewActivity.class.getSimpleName();

	private static final int INIT_PROGRESS_VALUE = 0;
	/**
	 * Set by onPageStarted and cleared by onPageFinished; onResume reads it so it does not restart
	 * a load already under way.
	 */
	private boolean isWebViewLoading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		rootView = (RelativeLayout)getLayoutInflater().inflate(R.layout.li_html_view_activity, null);
		addChildView(rootView);
		
		progressContainer = (RelativeLayout) rootView.findViewById(R.id.progressbar_container);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_html);
		progress = (TextView) rootView.findViewById(R.id.bar_progress);
		
		// The WebView starts hidden and becomes visible only when the chrome client sees progress
		// 100, so the progress container covers the loading phase.
		webView = new WebView(this);
		webView.setId(R.id.web_view);
		webView.setVisibility(View.GONE);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		initWebSettings(webView.getSettings());
		
		rootView.addView(webView);
		
		_linkBehaviour = LINK_BROWSER;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is false after a finished load, so each return to the activity reloads the map
		// URL from the current configuration.
		if(!isWebViewLoading) {
			loadHtmlContent();
		}
		comScore.onEnterForeground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		comScore.onExitForeground();
	}


	@Override
	public void onBackPressed() {
		
		// Passes this view's definition name to the player helper before normal back handling
		// runs.
		MVPPlayerHelper.getInstance().handleRadioStatus(getViewDefinition().getName());
		super.onBackPressed();
		
	}

	@Override
	protected void trackEvent() {
		super.trackEvent();
		// Subclasses change the tracked page and description by overriding getAdPage and
		// getAdDescription rather than this method.
		LIAnalyticsManager.getInstance().trackEvent(this, "SC", getAdPage(), getAdDescription(), null);
	}

	protected String getAdPage() {
		return Tres24Application.AD_PAGE.EL_TEMPS_MAPA.name();
	}
	
	protected String getAdDescription() {
		return "El Temps.Mapa";
	}
	
	/**
	 * Carrega la url del mapa a partir de la configuració
	 */
	protected void loadHtmlContent() {
		// Puts the screen back into its loading state on each call: the WebView is hidden and the
		// progress container shown at 0 % before the URL is fetched from the configuration and
		// loaded.
		webView.setVisibility(View.GONE);
		progressContainer.setVisibility(View.VISIBLE);
		progressBar.setProgress(INIT_PROGRESS_VALUE);
		progress.setText(INIT_PROGRESS_VALUE+" %");
		String source = Tres24ConfigManager.getTres24Config(this).getTempsMapa();
		webView.loadUrl(source);
	}

	/**
	 * Values for _linkBehaviour; only LINK_BROWSER and LINK_BLANK get their own handling in
	 * shouldOverrideUrlLoading.
	 */
	public static final int LINK_BROWSER = 0;
	public static final int LINK_SELF = 1;
	public static final int LINK_BLANK = 2;

	private WebViewClient webViewClient = new WebViewClient() {

        // Credentials are supplied only when the requesting host equals the host of the configured
        // map URL, ignoring case. Any other host, a null host or a null source cancels the
        // request.
        public void onReceivedHttpAuthRequest(WebView view,
                HttpAuthHandler handler, String host, String realm) {
        	
            String source = Tres24ConfigManager.getTres24Config(Tres24MapHTMLViewActivity.this).getTempsMapa();
            String sourceHost = source != null ? Uri.parse(source).getHost() : null;
            if (host != null && host.equalsIgnoreCase(sourceHost)) {
                handler.proceed(getHttpAuthUser(), getHttpAuthPass());
            } else {
                handler.cancel();
            }
        }

		public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
			Log.d(".activity.LIViewActivity","onReceivedError :: errorCode: "+errorCode+", desc: "+description+", url: "+failingUrl);
		}
		
		// This callback and onPageFinished keep isWebViewLoading up to date for onResume.
		public void onPageStarted (WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			isWebViewLoading = true;
		};
		
		public void onPageFinished (WebView view, String url) {
			super.onPageFinished(view, url);
			isWebViewLoading = false;
		};

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(".activity.LIViewActivity", "shouldOverrideUrlLoading: "+url);

			boolean handled = false;

			Uri uri = Uri.parse(url);

			if (HTML_APP_SCHEME.equalsIgnoreCase(uri.getScheme())) {
				handled = handleIAMRequest(uri);
			} else if (url.startsWith("vnd.youtube:")) {
				handled = handleYoutubeRequest(uri);
			} else if(!(url.startsWith("file") || url.contains("embed"))) {
				switch (_linkBehaviour) {
					case LINK_BROWSER:
						openLinkInBrowser(uri);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						handled = true;
						break;
					case LINK_BLANK:
						openViewActivity("LIHTMLViewActivity", url);
						handled = true;
						break;
					default:
						break;
				}
			}

			return handled;
		}
	};

	private WebChromeClient webChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);

			// The percentage text follows every update, and the overlay is swapped for the WebView
			// only when progress equals exactly 100.
			if(webView != null){

				progressBar.setProgress(newProgress);
				progress.setText(newProgress+" %");
				Log.d(CLASSTAG, "progress: "+newProgress);
				if(newProgress == 100) {
					progressContainer.setVisibility(View.GONE);
					webView.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			new AlertDialog.Builder(view.getContext()).setTitle(R.string.js_alert)
			.setMessage(message).setPositiveButton(R.string.videoDialog3G_btnYES, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					}).setCancelable(false).create().show();
			return true;
		}
	};
	
	/**
	 * Dispatches on the URI host, compared ignoring case, and sends all three share hosts to one
	 * handler. An unknown host returns false, so the WebView handles the iam link itself.
	 */
	protected boolean handleIAMRequest(Uri uri) {

		if (HTML_FUNC_TAB.equalsIgnoreCase(uri.getHost())) { // iam://tab
			return handleIAMTabRequest(uri);
		} else if (HTML_FUNC_VIEW.equalsIgnoreCase(uri.getHost())) { // iam://view
			return handleIAMViewRequest(uri);
		} else if (HTML_FUNC_SHARE_EMAIL.equalsIgnoreCase(uri.getHost()) || 
				HTML_FUNC_SHARE_TWITTER.equalsIgnoreCase(uri.getHost()) ||
				HTML_FUNC_SHARE_FACEBOOK.equalsIgnoreCase(uri.getHost())) { // iam://shareByEmail
			return handleIAMShareRequest(uri);
		} else if (HTML_FUNC_OP.equalsIgnoreCase(uri.getHost())) { // iam://operation
			return handleIAMOperationRequest(uri);
		}

		return false;
	}
	
	protected boolean handleIAMTabRequest(Uri uri) {
		// Integer.parseInt throws NumberFormatException when index is missing or not a number;
		// index=2 selects tab 2.
		LIMainActivity.setCurrentTab(Integer.parseInt(uri.getQueryParameter(HTML_FUNC_TAB_PARAM_INDEX)));
		return true;
	}

	protected boolean handleIAMViewRequest(Uri uri) {
		// name picks the view type, source and title are passed through, and LIUtils.getParams
		// collects the URI's parameters for the new view.
		openViewActivity(uri.getQueryParameter(HTML_FUNC_VIEW_PARAM_NAME), 
				uri.getQueryParameter(HTML_FUNC_VIEW_PARAM_SOURCE),
				uri.getQueryParameter(HTML_FUNC_VIEW_PARAM_TITLE), LIUtils.getParams(uri));
		return true;
	}

	protected boolean handleIAMShareRequest(Uri uri) {
		// All three share hosts behave the same way: the current source is shared and the URI is
		// not read.
		LIUtils.share(this, getSource());
		return true;
	}
	
	/**
	 * button=back runs onBackPressed, button=exit finishes the activity, and dialog=show or
	 * dialog=hide count as handled with no further action; any other query returns false.
	 */
	protected boolean handleIAMOperationRequest(Uri uri) {
		boolean handled = false;
		if(uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON)!=null && 
			uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON).equals("back")) {
			onBackPressed();
			handled = true;
		} else if(uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON)!=null && 
			uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON).equals("exit")) {
			finish();
			handled = true;
		} else if((uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG)!=null && 
			uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG).equals("show"))||
			(uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG)!=null && 
			uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG).equals("hide"))) {
			handled = true;
		}
		return handled;
	}
	
	protected boolean handleYoutubeRequest(Uri uri) {
		// The group captures everything after the prefix, so "vnd.youtube:abc123" gives the id
		// abc123, which is put into a web video URL and opened with ACTION_VIEW. True is returned
		// even without a match, so the WebView never loads these links itself.
		Pattern pattern = Pattern.compile("vnd.youtube:(.*)"); 
		Matcher matcher = pattern.matcher(uri.toString()); 
		
		if(matcher.find()) { 
			String videoId = matcher.group(1); 
			Intent myAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://www.youtube.com/v/%s", videoId))); 
			startActivity(myAppIntent); 
		}
		return true;
	}

	/**
	 * Es crida abans d'obrir el link web en un navegador extern
	 * @param uri
	 */
	protected void openLinkInBrowser(Uri uri) {
		// mechanism to override by subclass
	}

	@SuppressLint("NewApi")
	protected void initWebSettings(WebSettings webSettings) {
		
		if(webSettings != null) {
			webSettings.setJavaScriptEnabled(true);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setPluginState(WebSettings.PluginState.ON);
			webSettings.setUseWideViewPort(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setDatabaseEnabled(true);
			webSettings.setAppCacheEnabled(true);
		}
	}
}
