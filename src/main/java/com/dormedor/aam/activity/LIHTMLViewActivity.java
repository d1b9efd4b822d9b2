/*
 * Shows HTML pages inside a ViewPager whose pages each hold a progress container and a WebView,
 * loading either a URL or a local content file named by getSource(). Page views come from
 * makeView, are wired by initView, and are filled by loadView or refresh through downloadHTML. The
 * WebViewClient sends links with the iam scheme to handleIAMRequest, opens YouTube links
 * externally, and handles other links according to _linkBehaviour. onPageSelected keeps
 * itemSelected current, and refresh and resizeFont rely on it to find the visible page.
 */
package com.dormedor.aam.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.adapter.LIPagerAdapter;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.services.provider.ILIPagerSlideshowProvider;
import com.dormedor.aam.util.LIProgressDialog;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.dormedor.aam.view.LIDotsView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LIHTMLViewActivity extends LIViewActivity implements ILIPagerSlideshowProvider {
	
	private static final String CLASSTAG = LIHTMLViewActivity.class.getSimpleName();
	public static final String TYPE = ".activity.LIHTMLViewActivity";
	
	public static final int LINK_BROWSER = 0;
	public static final int LINK_SELF = 1;
	public static final int LINK_BLANK = 2;
	
	private static final int INIT_PROGRESS_VALUE = 0;
	
	protected static final String HTML_APP_SCHEME = "iam";
    protected static final String HTML_FUNC_TAB = "tab";
	protected static final String HTML_FUNC_TAB_PARAM_INDEX = "index";
	
	protected static final String HTML_FUNC_VIEW = "view";
	protected static final String HTML_FUNC_VIEW_PARAM_NAME = "name";
	protected static final String HTML_FUNC_VIEW_PARAM_SOURCE = "source";
	protected static final String HTML_FUNC_VIEW_PARAM_TITLE = "title";
	
	protected static final String HTML_FUNC_SHARE_EMAIL = "shareByEmail";
	protected static final String HTML_FUNC_SHARE_TWITTER = "shareByTwitter";
	protected static final String HTML_FUNC_SHARE_FACEBOOK = "shareByFacebook";
    protected static final String HTML_FUNC_OP = "operation";
    protected static final String HTML_FUNC_OP_PARAM_BUTTON = "button";
    protected static final String HTML_FUNC_OP_PARAM_DIALOG = "dialog";

    /** Text sizes cycled through by the font size menu option. */
    protected WebSettings.TextSize[] sizes = new WebSettings.TextSize[]{
            WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER, WebSettings.TextSize.LARGEST
    };
	/**
	 * Container from the most recent makeView call; onProgressChanged falls back to it when a
	 * WebView has no RelativeLayout parent.
	 */
	private RelativeLayout webViewContainer;
	private int backgroundColor;
	private boolean hardwareEnabled = false;
	private boolean _resizeFontEnabled;
	private LayoutInflater _inflater;
	protected RelativeLayout _rootView;
	protected ViewPager viewPager;
	protected int itemSelected;
	protected LIPagerAdapter pagerAdapter;
	protected LIDotsView _viewDots;
	protected int loadingLabelColor;
	/**
	 * One of LINK_BROWSER, LINK_SELF or LINK_BLANK; any other value lets the WebView load ordinary
	 * links itself.
	 */
	protected int _linkBehaviour;
	/**
	 * Filled in onPostCreate with the title and navigation bars that are visible at that moment,
	 * then faded by hideExtras and showExtras.
	 */
	private List<View> extrasToHide = new ArrayList<View>();
	private boolean isHidingExtras = false;
	private boolean isSingleTap = true;
	protected String htmlBaseUrl;
    private LIProgressDialog dialog = null;

    @Override
	protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        _inflater = getLayoutInflater();
        _rootView = (RelativeLayout) _inflater.inflate(getRootResourceLayout(), null);
        viewPager = (ViewPager) _rootView.findViewById(R.id.view_pager);
        _viewDots = (LIDotsView) _rootView.findViewById(R.id.html_view_dots_container);
        
        addChildView(_rootView);
	}
	
	public int getRootResourceLayout() {
		return R.layout.li_slideshow_html_view_activity;
	}
	
	protected void setViewPagerAdapter() {
		pagerAdapter = new LIPagerAdapter(this);
        pagerAdapter.setPagerHandler(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(getOnPageChangeListener());
	}
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		initExtrasToHide();
		// The adapter is attached here rather than in onCreate, so that pages are built only after
		// the subclass setup and the extras list are ready.
		setViewPagerAdapter();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
				
	}
	
	@SuppressWarnings("deprecation")
	@Override
    protected void onDestroy() {
        super.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // Each page's children are detached before its WebView is destroyed, then the pager is
        // emptied and nulled so that later lookups find nothing.
        if (viewPager != null) {
            for (int i=0; i<viewPager.getChildCount(); i++) {
                ViewGroup view = (ViewGroup)viewPager.getChildAt(i);
                WebView webView = (WebView)view.findViewById(R.id.web_view);
                view.removeAllViews();
                if (webView != null) {
                    Log.d(CLASSTAG, "webView("+i+") was destroyed!");
                    webView.destroy();
                }
            }
            viewPager.removeAllViews();
        }

        if (getRootView() != null) {
            ((ViewGroup)getRootLayout()).removeAllViews();
        }
        viewPager = null;
    }
	
	protected void initCookies() {
		
	}

    protected void initExtrasToHide() {
		if (this.getTitleViewBar().getVisibility() == View.VISIBLE) {
			extrasToHide.add(this.getTitleViewBar());
		}
		
		if (this.getNavigationBarView().getVisibility() == View.VISIBLE) {
			extrasToHide.add(this.getNavigationBarView());
		}
	}
	
	/**
	 * Dispatches on the URI host, ignoring case. A false return makes shouldOverrideUrlLoading let
	 * the WebView load the URI itself.
	 */
	protected boolean handleIAMRequest(Uri uri) {
		if (HTML_FUNC_TAB.equalsIgnoreCase(uri.getHost())) {
			return handleIAMTabRequest(uri);
		} else if (HTML_FUNC_VIEW.equalsIgnoreCase(uri.getHost())) {
			return handleIAMViewRequest(uri);
		} else if (HTML_FUNC_SHARE_EMAIL.equalsIgnoreCase(uri.getHost()) ||
				HTML_FUNC_SHARE_TWITTER.equalsIgnoreCase(uri.getHost()) ||
				HTML_FUNC_SHARE_FACEBOOK.equalsIgnoreCase(uri.getHost())) {
			return handleIAMShareRequest(uri);
		} else if (HTML_FUNC_OP.equalsIgnoreCase(uri.getHost())) {
            return handleIAMOperationRequest(uri);
        }
		
		return false;
	}
	
	protected boolean handleIAMTabRequest(Uri uri) {
		// For a URI with host tab and query index=2, this switches the main tab host to tab 2. A
		// missing or non-numeric index makes parseInt throw.
		LIMainActivity.setCurrentTab(Integer.parseInt(uri.getQueryParameter(HTML_FUNC_TAB_PARAM_INDEX)));
		return true;
	}
	
	protected boolean handleIAMViewRequest(Uri uri) {
		openViewActivity(uri.getQueryParameter(HTML_FUNC_VIEW_PARAM_NAME), 
						uri.getQueryParameter(HTML_FUNC_VIEW_PARAM_SOURCE),
						uri.getQueryParameter(HTML_FUNC_VIEW_PARAM_TITLE),
                        LIUtils.getParams(uri));
		return true;
	}
	
	protected boolean handleIAMShareRequest(Uri uri) {
		// The share target in the host is not passed on; every share host shares getSource() the
		// same way.
		LIUtils.share(this, getSource());
		return true;
	}

    /**
     * The button parameter is checked before dialog, so a URI that has both only acts on the
     * button. Returns false when neither value is recognised.
     */
    protected boolean handleIAMOperationRequest(Uri uri){
        if (uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON) != null && uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON).equals("back")){
            onBackPressed();
        } else if (uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON) != null && uri.getQueryParameter(HTML_FUNC_OP_PARAM_BUTTON).equals("exit")){
            finish();
        } else if (uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG) != null && uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG).equals("show")){
            if (dialog != null) {
                dialog.dismiss();
            }
            // Any dialog that is already showing is dismissed first, so at most one loading dialog
            // is held in the dialog field.
            dialog = LIProgressDialog.show(LIHTMLViewActivity.this, getResources().getString(R.string.loading), "", false, true, null);
        } else if (uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG) != null && uri.getQueryParameter(HTML_FUNC_OP_PARAM_DIALOG).equals("hide")){
            if (dialog != null){
                dialog.dismiss();
                dialog = null;
            }
        } else {
            return false;
        }
        return true;
    }
	
	protected boolean handleYoutubeRequest(Uri uri){
		Pattern pattern = Pattern.compile("vnd.youtube:(.*)");
		Matcher matcher = pattern.matcher(uri.toString());
		// The URL is opened even when nothing follows the prefix. The method returns true whether
		// or not it matched, so the WebView never loads a vnd.youtube link.
		if (matcher.find()){
			String videoId = matcher.group(1);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://www.youtube.com/v/%s", videoId))));
		}
		
		return true;
	}
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		if (isResizeFontEnabled()) {
			// 16: font size menu item id
			menu.removeItem(16);
			MenuItem item = menu.add(Menu.NONE, 16, menu.size(), R.string.fontSize);
			item.setIcon(R.drawable.ico_a);
			item.setEnabled(true);
		}
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 16) {
			resizeFont();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	private void setSizeNormal(WebView webview) {
		if (!webview.getSettings().getTextSize().equals(sizes[0])) {
            webview.getSettings().setTextSize(sizes[0]);
        }
    }
	
	protected void resizeFont() {
        // Finds the visible page by mapping itemSelected through the adapter, then takes child 1
        // of that page, which is the WebView that makeView appended.
        int pos = ((LIPagerAdapter)viewPager.getAdapter()).getRealPosition(itemSelected);
        RelativeLayout parent = (RelativeLayout)viewPager.getChildAt(pos);
        WebView wv = (WebView)parent.getChildAt(1);
        WebSettings ws = wv.getSettings();
        for (int i=0;i<sizes.length;i++){
        	if(sizes[i].equals(ws.getTextSize())){
        		// Cycles through the sizes: NORMAL becomes LARGER, LARGER becomes LARGEST, and
        		// LARGEST goes back to NORMAL. If the current size is not in the array, nothing
        		// changes.
        		ws.setTextSize(sizes[i<2?i+1:0]);
        		break;
        	}
        }
    }
	
	@Override
	protected void refresh(boolean showLoadingDialog) {
		// Does nothing when the pager has no child at the mapped position.
		int pos = ((LIPagerAdapter)viewPager.getAdapter()).getRealPosition(itemSelected);
        View view = viewPager.getChildAt(pos);
        if (view != null) {

            if (showLoadingDialog) {
                // Child 0 is the progress container and child 1 is the WebView; within the
                // container, child 1 is the percentage label.
                RelativeLayout rl = (RelativeLayout)((RelativeLayout)view).getChildAt(0);
                WebView wv = (WebView)((RelativeLayout)view).getChildAt(1);

                TextView progressLabel = (TextView)rl.getChildAt(1);
                progressLabel.setText("0 %");

                // The progress overlay is shown again and the WebView is hidden until
                // onProgressChanged reports 100.
                rl.setVisibility(View.VISIBLE);
                wv.setVisibility(View.GONE);
            }

            downloadHTML(view, itemSelected);
        }
	}
	
	@Override
	protected void refresh() {
		refresh(true);
	}
	
	public void setLinkBehaviour(int linkBehaviour) {
		_linkBehaviour = linkBehaviour;
	}
	
	public int getLinkBehaviour() {
		return this._linkBehaviour;
	}
	
	public boolean isResizeFontEnabled() {
		return _resizeFontEnabled;
	}

	public void setResizeFontEnabled(boolean _resizeFontEnabled) {
		this._resizeFontEnabled = _resizeFontEnabled;
	}
	
	public int getLoadingLabelColor() {
		return loadingLabelColor;
	}

	public void setLoadingLabelColor(int loadingLabelColor) {
		this.loadingLabelColor = loadingLabelColor;
	}

	public void setWebviewBackground(int color) {
		backgroundColor = color;
	}
	
	@SuppressLint("NewApi")
	public ViewPager.OnPageChangeListener getOnPageChangeListener()
    {
        return new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {

                // itemSelected is the adapter position; refresh and resizeFont convert it with
                // getRealPosition before reading pager children.
                itemSelected = position;
                _viewDots.changeDot(itemSelected);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

        };
    }
	
	protected WebViewClient getWebViewClient() {
		WebViewClient wvc = new WebViewClient() {
			public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
				// Credentials are offered only to the host of the page source, or of the base URL
				// when the source is not a URL. Any other host, or a null host or source, gets the
				// request cancelled.
				String source = LIUtils.isURL(getSource()) ? getSource() : getHtmlBaseUrl();
				if (host != null && source != null && host.equalsIgnoreCase(Uri.parse(source).getHost())) {
					handler.proceed(getHttpAuthUser(), getHttpAuthPass());
				} else {
					handler.cancel();
				}
			}
			
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Log.d(TYPE, "onReceivedError :: errorCode: "+errorCode+", desc: "+description+", url: "+failingUrl);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d(TYPE, "shouldOverrideUrlLoading: "+url);
				// Returning true means the WebView does not load the URL, so each branch that
				// handles the link itself leaves override set to true.
				boolean override = true;
				
				Uri uri = Uri.parse(url);
				
				// The iam scheme is checked first, then the vnd.youtube prefix, then file URLs,
				// which always load in place; every other link follows _linkBehaviour.
				if (HTML_APP_SCHEME.equalsIgnoreCase(uri.getScheme())) {
					override = handleIAMRequest(uri);
				} else if (url.startsWith("vnd.youtube:")) {
					override = handleYoutubeRequest(uri);
				} else if (url.startsWith("file")) {
					override = false;
				} else {
					switch (_linkBehaviour) {
					case LINK_BROWSER:
						// The hook runs first, and then an external viewer is started for the URI
						// in every case, while the WebView stays on its current page.
						openLinkInBrowser(uri);
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
						break;
					case LINK_SELF:
						override = false;
						break;
					case LINK_BLANK:
						// Opens the link in a new HTML view activity, and this page stays where it
						// is.
						openViewActivity("LIHTMLViewActivity", url);
						break;
					default:
						override = false;
						break;
					}
				}
				
				return override;
			}
		};
		
		return wvc;
	}
	
	protected void openLinkInBrowser(Uri uri) {
	}
	
	protected void showExtras() {
		setHidingExtras(false);
		for (View view : getExtrasToHide()) {
			// Each view gets a fresh fade-in animation loaded from the platform resources.
			view.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
			view.setVisibility(View.VISIBLE);
		}
	}
	
	protected void hideExtras() {
		setHidingExtras(true);
		for (View view : getExtrasToHide()) {
			Animation hideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
			hideAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// When each fade-out ends, the root view's top margin is reset to 0 so that
					// the content can take the space the hidden bars used.
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getRootView().getLayoutParams();
					lp.topMargin = 0;
					getRootView().setLayoutParams(lp);
				}
			});
			view.setAnimation(hideAnimation);
			view.setVisibility(View.GONE);
		}
	}

	public List<View> getExtrasToHide() {
		return extrasToHide;
	}

	public void setExtrasToHide(List<View> extrasToHide) {
		this.extrasToHide = extrasToHide;
	}

	public boolean isHidingExtras() {
		return isHidingExtras;
	}

	public void setHidingExtras(boolean isHidingExtras) {
		this.isHidingExtras = isHidingExtras;
	}
	
	public boolean isSingleTap() {
		return isSingleTap;
	}

	public void setSingleTap(boolean isSingleTap) {
		this.isSingleTap = isSingleTap;
	}
	
	/**
	 * The index argument is not used; every page loads the same getSource().
	 */
	protected void downloadHTML(View view, int index) {
		String source = getSource();
		RelativeLayout rl = (RelativeLayout)((RelativeLayout)view).getChildAt(0);
		WebView wv = (WebView)((RelativeLayout)view).getChildAt(1);
		
		if (LIUtils.hasValue(source)) {
			// A URL is loaded directly. Anything else is treated as a content file name, and its
			// text is loaded with the HTML base URL, or the app assets folder when no base URL is
			// set, so that relative links resolve.
			if (LIUtils.isURL(source)) {
				wv.loadUrl(source);
			} else {
				wv.loadDataWithBaseURL(LIUtils.hasValue(getHtmlBaseUrl()) ? 
										getHtmlBaseUrl() : "file:///android_asset/", 
										LIResourceManager.getContentFile(this, source), "text/html", "utf-8", "");
			}
		} else {
			// With no source to load, the overlay is dropped at once and the empty WebView is
			// shown, because no progress callbacks will arrive to do it.
			rl.setVisibility(View.GONE);
			wv.setVisibility(View.VISIBLE);
		}
	}
	
	public WebChromeClient getOnWebChromeClient(final WebView webview, final RelativeLayout progressContainer) {
		WebChromeClient wcc = new WebChromeClient() {
	        @Override
	        public void onProgressChanged(WebView view, int progress) {
	            // The progressContainer parameter is shadowed here; the container is looked up
	            // again from the WebView's parent on every progress event.
	            super.onProgressChanged(view, progress);
	            
	            if (view != null) {
                    RelativeLayout progressContainer = null;
                    if(view.getParent()!=null && view.getParent() instanceof RelativeLayout){
                        progressContainer = (RelativeLayout)((RelativeLayout)view.getParent()).findViewById(R.id.progressbar_container);
                    }else{
                        progressContainer = (RelativeLayout)webViewContainer.findViewById(R.id.progressbar_container);
                    }
                    if(progressContainer!=null){
                        ProgressBar progressBar = (ProgressBar) progressContainer.findViewById(R.id.progressbar_html);
                        TextView progressLabel = (TextView) progressContainer.findViewById(R.id.bar_progress);
                        progressBar.setProgress(progress);
                        progressLabel.setText(progress + " %");

                        // At 100 the overlay is hidden and the WebView is shown, the same swap
                        // that refresh and initView reverse.
                        if (progress == 100){
                            progressContainer.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
	        }
	        
	        @Override
	        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
	           // The dialog cannot be cancelled, so the page stays blocked until the button
	           // confirms the JsResult. Returning true tells the WebView that the alert was
	           // handled here.
	           new AlertDialog.Builder(view.getContext())
	        	  .setTitle(R.string.js_alert)
	              .setMessage(message)
	              .setPositiveButton(R.string.videoDialog3G_btnYES,
	                 new DialogInterface.OnClickListener() {
	                     public void onClick(DialogInterface dialog,int which) {
	                         result.confirm();
	                     }
	                 })
	              .setCancelable(false)
	              .create()
	              .show();
           
	           return true;
	        }
	    };
		
		return wcc;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View makeView() {
		webViewContainer = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.li_html_view_activity, null);
		// The WebView is created in code and given the id that destroyView, onDestroy and initView
		// use to find it.
		final WebView webView = new WebView(this);
        webView.setId(R.id.web_view);
        // Between API 11 and 18, software layers are used unless setHardwareEnabled(true) was
        // called before the pages were built.
        if (!isHardwareEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Software rendering unless hardware acceleration was enabled explicitly
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

		webViewContainer.addView(webView);
		// Stays hidden until loading reports 100 % or downloadHTML finds no source.
		webView.setVisibility(View.GONE);
		
		return webViewContainer;
	}
	
	@Override
    public void destroyView(View view, int realPosition) {
        if (view != null) {
            WebView webView = (WebView)view.findViewById(R.id.web_view);
            if (webView != null) {
                webView.destroy();
            }
        }
    }
	
	@Override
	public void initView(View view) {
		RelativeLayout progressContainer = (RelativeLayout) view.findViewById(R.id.progressbar_container);
		ProgressBar progressBar = (ProgressBar) progressContainer.findViewById(R.id.progressbar_html);
        TextView progressLabel = (TextView) progressContainer.findViewById(R.id.bar_progress);
        
        progressContainer.setVisibility(View.VISIBLE);
        progressBar.setProgress(INIT_PROGRESS_VALUE);
        progressLabel.setText(INIT_PROGRESS_VALUE+" %");
        // The custom label colour is applied only when LIUtils.hasValue accepts the stored colour
        // value.
        if (LIUtils.hasValue(getLoadingLabelColor())) {
        	progressLabel.setTextColor(getLoadingLabelColor());
        }
        final WebView webView = (WebView) view.findViewById(R.id.web_view);
        webView.setVisibility(View.GONE);
        webView.setBackgroundColor(backgroundColor);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(getOnWebChromeClient(webView, progressContainer));
        
        // Cookies are accepted before the subclass hooks setupWebview and initCookies run, and
        // setSizeNormal resets any text size left from an earlier page.
        CookieManager.getInstance().setAcceptCookie(true);
        setupWebview(webView);

        initWebSettings(webView.getSettings());

        initCookies();
        setSizeNormal(webView);
        
        Log.d(TYPE, "cookies initView: " + CookieManager.getInstance().getCookie(".media.example"));
	}

    protected void setupWebview(WebView webView){
        // Implemented by child classes
    }

    @SuppressLint("NewApi")
    protected void initWebSettings(WebSettings webSettings){
        if (webSettings != null){
            webSettings.setJavaScriptEnabled(true); // JS enabeled
            webSettings.setBuiltInZoomControls(false);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setUseWideViewPort(true);
            if (Build.VERSION.SDK_INT >= 16) {
                // This call needs API 16, so older devices keep the default setting.
                webSettings.setAllowFileAccessFromFileURLs(true);
            }
        }
    }

	@Override
	public void loadView(View view, int realPosition) {
		Log.d(TYPE, "cookies loadView: " + CookieManager.getInstance().getCookie(".media.example"));
		
		downloadHTML(view, realPosition);
	}

	public void setHtmlBaseUrl(String baseUrl) {
		htmlBaseUrl = baseUrl;
	}
	
	public String getHtmlBaseUrl() {
		return htmlBaseUrl;
	}

    public boolean isHardwareEnabled() {
        return hardwareEnabled;
    }

    public void setHardwareEnabled(boolean hardwareEnabled) {
        this.hardwareEnabled = hardwareEnabled;
    }
}
