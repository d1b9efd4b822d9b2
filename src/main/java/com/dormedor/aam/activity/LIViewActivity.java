/*
 * Base screen that configured views build on: it inflates a shared layout with a navigation bar, a
 * title bar and a content container, reads a view definition from the launching intent, and after
 * creation hands itself to the view manager to be populated. Lifecycle callbacks pair up
 * resources: onCreate registers a finish receiver that onDestroy removes, onResume registers the
 * push receiver and starts the auto-refresh timer that onPause stops, and onPostCreate and onStop
 * open and close an analytics event. Navigation to other screens goes through the openViewActivity
 * overloads, which all end in one method that merges attributes, source, title and list items
 * before starting the intent. getSource expands placeholders in the stored source on each call and
 * puts the stored template back before returning, while many setters configure bars, backgrounds,
 * menu buttons and network settings for subclasses that override refresh, addIntentInfo and
 * restartApplication.
 */
package com.dormedor.aam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedor.aam.LIApplication;
import com.dormedor.aam.R;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.security.LIAuthManager;
import com.dormedor.aam.services.manager.LIConfigManager;
import com.dormedor.aam.services.manager.LIViewManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.util.Locale;
import java.util.Map;

public class LIViewActivity extends Activity {
	private static final String CLASSTAG = LIViewActivity.class.getSimpleName();
	
	/**
	 * Used as the log tag for errors in this class; the four int constants that follow are
	 * show-style values, and only MODAL is checked here, in onPostCreate.
	 */
	public final static String TYPE = ".activity.LIViewActivity";
	public final static int NAVIGATION_PUSH = 0;
	public final static int NAVIGATION_PUSH_UNANIMATED = 1;
	public final static int MODAL = 2;
	public final static int COMPOSED_LIST = 3;
	
	private LIViewDefinition _viewDefinition;
	private String _source;
	private String sourceDomain;
	private String sourceEncoding;
	private boolean _shareByEmailEnabled;
	private boolean _shareByTwitterEnabled;
	private boolean _shareByFacebookEnabled;
	private String _shareByEmailMessage;
	private String _shareByTwitterMessage;
	private String _shareByFacebookMessage;
	/**
	 * Defaults to true; onPostCreate hides the bar when it is false, and setNavigationBarHeight
	 * only resizes the bar while it is true.
	 */
	private boolean _showNavigationBar = true;

	private LinearLayout _rootLayout;
	private ImageView _navigationBarImageView;
	protected RelativeLayout _navigationBarView;
	private int _navigationBarTintColor;
	/**
	 * Background drawables applied by adjustBackgroundImage; the landscape one is optional and the
	 * portrait one is used in its place when it is null.
	 */
	private Drawable _backgroundImage;
	private Drawable _backgroundLandscapeImage;
	private String titleViewText;
	/**
	 * Remembered by setTitleViewBackgroundColor so setTitleViewBackgroundGradientColor can build a
	 * gradient from it later; stays 0 until a color passes the value check.
	 */
	private int titleViewBackgroundColor;
	protected RelativeLayout _titleViewBar;
	protected TextView _titleViewLabel;
	
	/**
	 * Set from an intent extra in onCreate; when true the navigation bar is hidden and search
	 * requests are handed to the parent activity.
	 */
	private boolean _inSegmentedViewActivity;
	private boolean _refreshButtonEnabled;
	private boolean _infoButtonEnabled;
	private boolean _authEnabled;
	private boolean _trackEnabled;
    private boolean preferencesButtonEnabled;

    private String httpAuthUser;
	private String httpAuthPass;

	private boolean ignoreNetwork;
    private int httpTimeoutConnection;
	private int httpTimeoutSocket;
	private String httpTimeoutMessage;
	private int timeoutRetries;
    /**
     * When true, onPostCreate registers the push receiver for the fixed action, and onResume adds
     * that fixed action to its own filter as well.
     */
    private boolean receiverPushEnabled = false;
	private RelativeLayout _parentView;
	
	private int _showStyle;
	/**
	 * The one push alert kept open at a time, so a newer message cancels the older dialog instead
	 * of stacking a second one.
	 */
	private AlertDialog dialog;
	
	/** auto-refresh */
	protected int _autoRefreshInterval; // default: 0, disabled
	/**
	 * Bound to the thread that constructs the activity; autoRefresh reposts itself through
	 * autoRefreshRunnable, so the chain keeps running until onPause removes the callback.
	 */
	protected Handler ARHandler = new Handler();
  protected Runnable autoRefresh = new Runnable() {
		public void run() {
			autoRefreshRunnable();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.li_view_activity);
			
		// Views missing from the layout come back null here, which is why most setters below check
		// their view for null before using it.
		_rootLayout = (LinearLayout) findViewById(R.id.li_view_activity_layout);
		_navigationBarView = (RelativeLayout) findViewById( R.id.navigation_bar );
		_navigationBarImageView = (ImageView) findViewById( R.id.navigation_bar_title_image );
		_titleViewBar = (RelativeLayout) findViewById( R.id.title_bar );
		_titleViewLabel = (TextView) findViewById( R.id.title_bar_text );
		_parentView = (RelativeLayout) findViewById(R.id.parent_view);

		// Tapping the navigation bar returns to the first tab when hosted by the main tab
		// activity; otherwise it calls restartApplication, which does nothing here unless a
		// subclass overrides it.
		_navigationBarView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(getParent() instanceof LIMainActivity) {
					LIMainActivity.setCurrentTab(0);
				} else {
					restartApplication();
				}
			}
			
		});
		
		// Also stores the view definition in _viewDefinition, which onPostCreate later passes to
		// the view manager.
		Intent intent = retrieveViewDefinition();

		// A missing extra reads as false, so the navigation bar stays visible by default.
		_inSegmentedViewActivity = intent.getBooleanExtra(".activity.LISegmentedViewActivity", false);
		if( _inSegmentedViewActivity && _navigationBarView != null )
			_navigationBarView.setVisibility( View.GONE );
		// Any broadcast of the package name plus .ACTION_HOME finishes this screen; the receiver
		// stays registered until onDestroy.
		registerReceiver(mFinishReceiver, new IntentFilter(LIUtils.getPackageName(this)+".ACTION_HOME"));
	}

	/**
	 * Hook for subclasses; the base version is empty, so a navigation bar tap outside the tab host
	 * has no effect unless overridden.
	 */
	protected void restartApplication() {

	}

	/**
	 * Reads the serialized definition under a fixed key and returns the intent so onCreate can
	 * read further extras from it; a missing extra leaves the definition null.
	 */
	protected Intent retrieveViewDefinition() {
		Intent intent = getIntent();
		_viewDefinition = (LIViewDefinition) intent.getSerializableExtra(".model.config.LIViewDefinition");
		return intent;
	}

	/**
	 * Shows the msg extra in a non-cancelable alert with one OK button. Empty or missing extras
	 * skip the dialog, but the broadcast is aborted in every case, so lower-priority receivers of
	 * the ordered broadcast never get it while this screen is registered.
	 */
	protected void onPushReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
		if (intent != null && intent.getExtras() != null && !intent.getExtras().isEmpty()) {
			String msg = intent.getStringExtra("msg");
	    	
	    	if(dialog != null)
	    		dialog.cancel();
	    	
	    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    	dialog = alertDialogBuilder.setTitle(getString(R.string.app_name))
	    			.setMessage(msg)
	    			.setCancelable(false)
					.setPositiveButton(R.string.push_ok,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							if(dialog!=null){
								dialog.dismiss();
							}
						}
					}
					)
				.create();

	    	dialog.show();
		}

		receiver.abortBroadcast();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if( mFinishReceiver != null )
			unregisterReceiver(mFinishReceiver);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate has read the definition; the flags checked below are read after this
		// call, so values set during it take effect here.
		LIViewManager.populateView(this, this, getViewDefinition());
		
		if( isReceiverPushEnabled() ){
            Log.d(CLASSTAG, "Register broadcastReceiver for Push Notifications");
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.dormedor.aam.CALLED_FROM_GCMSERVICE");
			// Priority 2 places this receiver ahead of lower-priority ones for the ordered
			// broadcast, which onPushReceiver then aborts.
			intentFilter.setPriority(2);
			registerReceiver(mPushReceiver, intentFilter);
		}

		// Paired with endEvent in onStop.
		LIAnalyticsManager.getInstance().startEvent(this);

		if(!_showNavigationBar)
			_navigationBarView.setVisibility(View.GONE);
		
		// MODAL screens run full screen and hide the navigation bar whatever _showNavigationBar
		// holds.
		if(getShowStyle() == MODAL) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			_navigationBarView.setVisibility(View.GONE);
		}
		adjustBackgroundImage();	
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Subclasses may override trackEvent; the base passes this activity and null to the
		// analytics manager.
		trackEvent();
		
		if ( _autoRefreshInterval > 0 ) { 
			// Removing first keeps a single refresh chain when onResume runs again; the interval
			// is in seconds, so 30 becomes a 30000 ms delay.
			ARHandler.removeCallbacks( autoRefresh );
			ARHandler.postDelayed( autoRefresh , _autoRefreshInterval * 1000 ); // refresh every x seconds
		}
		// The filter always includes the package-specific action and adds the fixed one only when
		// push receiving is enabled; onPause unregisters this receiver.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(LIUtils.getPackageName(this)+".CALLED_FROM_GCMSERVICE");
		if( isReceiverPushEnabled() )
			intentFilter.addAction("com.dormedor.aam.CALLED_FROM_GCMSERVICE");
		intentFilter.setPriority(2);
		registerReceiver(mPushReceiver, intentFilter);
	}
	
	protected void trackEvent() {
		LIAnalyticsManager.getInstance().trackEvent(this, null);
	}

	@Override
	protected void onPause() {
		// Stopping the chain here means no refresh runs while the screen is paused.
		if ( _autoRefreshInterval > 0 )
			ARHandler.removeCallbacks( autoRefresh );
		unregisterReceiver(mPushReceiver);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		LIAnalyticsManager.getInstance().endEvent(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	  super.onWindowFocusChanged(hasFocus);
	  // Backgrounds are reapplied on focus and configuration changes because the current
	  // orientation decides which drawable is shown.
	  adjustBackgroundImage();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		adjustBackgroundImage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This runs before each menu display, so each optional item is removed by id and added
		// again to avoid duplicates. The ids 10, 11, 14 and 17 must match those handled in
		// onOptionsItemSelected.
		super.onPrepareOptionsMenu(menu);

		// search menu
		if( LIConfigManager.getConfig(this).getSearchViewDefinition() != null ) {
			menu.removeItem(10);
			MenuItem menuItem = menu.add(0,10,menu.size(),R.string.search);
			menuItem.setAlphabeticShortcut('s');
			menuItem.setIcon(android.R.drawable.ic_menu_search);
		}

		if( isRefreshButtonEnabled() ) {
			menu.removeItem(11);
			MenuItem menuItem = menu.add(0,11,menu.size(),R.string.refresh);
			menuItem.setAlphabeticShortcut('s');
			menuItem.setIcon(R.drawable.ic_menu_refresh);
		} 

		if( isInfoButtonEnabled() ) {
			menu.removeItem(14);
			MenuItem menuItem = menu.add(0,14,menu.size(),R.string.info);
			menuItem.setAlphabeticShortcut('s');
			menuItem.setIcon(android.R.drawable.ic_menu_info_details);
		}

		if( isPreferencesButtonEnabled() ) {
			menu.removeItem(17);
			MenuItem menuItem = menu.add(0,17,menu.size(),R.string.preferences);
			menuItem.setAlphabeticShortcut('s');
			menuItem.setIcon(android.R.drawable.ic_menu_preferences);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for the four own ids; any other id is left to the framework's result.
		boolean rc = true;
		if(item.getItemId()==10) {
			onSearchRequested();
		} else if(item.getItemId()==11) {
			refresh();
		} else if(item.getItemId()==14) {
			info();
		} else if(item.getItemId()==17) {
			preferences();
		} else {
			rc = super.onOptionsItemSelected(item);
		}

		return rc;
	}

	@Override
	public boolean onSearchRequested() {
		// Inside a segmented parent the request and its result are delegated to the parent
		// activity.
		if( isInSegmentedViewActivity() )
			return getParent().onSearchRequested();
		else
			return super.onSearchRequested();
	}

	/**
	 * Menu-triggered refresh shows the loading dialog; the auto-refresh chain passes false
	 * instead.
	 */
	protected void refresh() {
		refresh(true);
	}

	/**
	 * Empty in the base class; subclasses that load content override it.
	 */
	protected void refresh( boolean showLoadingDialog ) {
		// Override
	}
	
	/**
	 * Reposts itself after each run, so refreshes repeat every interval until onPause removes the
	 * callback.
	 */
	protected void autoRefreshRunnable() {
		refresh( false );
		ARHandler.postDelayed(autoRefresh, _autoRefreshInterval * 1000); // refresh every x seconds
	}
	
	protected void info() {
		// The info view name comes from the app config; openViewActivity starts nothing when the
		// view manager returns no intent for that name.
		String viewName = LIConfigManager.getConfig(this).getInfoView();
		openViewActivity(viewName);
	}
	
	private void preferences() {
		// Reads the preferences view name from the application object's config rather than through
		// LIConfigManager.
		String preferencesView = ((LIApplication)getApplication()).getConfig().getPreferencesView();
		openViewActivity(preferencesView);
	}

	/**
	 * Open a View from name.
	 * @param viewName
	 */
	public void openViewActivity( String viewName ) {
		openViewActivity( viewName, null );
	}

	/**
	 * Open a View from name, with source. If no source is set, you can use source from "viewName" configuration.
	 * @param viewName
	 * @param source
	 */
	public void openViewActivity( String viewName, String source ) {
		openViewActivity( viewName, source, null );
	}
	
	/**
	 * Open a View from name and source, with a title. If no title is set, you can use title from "viewName" configuration.
	 * @param viewName
	 * @param source
	 * @param title
	 */
	public void openViewActivity( String viewName, String source, String title) {
		// -1 marks no selected position; a position only matters when an item array is given,
		// which is not the case here.
		this.openViewActivity(viewName, source, title, null, -1);
	}

	public void openViewActivity( String viewName, String source, String title, Map<String, String> attributes) {
		this.openViewActivity(viewName, source, title, null, -1, attributes);
	}
	
	/**
	 * Open a View from name and source, with a title and a array of items. If no title is set, you can use title from "viewName" configuration.
	 * @param viewName
	 * @param source
	 * @param title
	 * @param itemArray
	 * @param position
	 */
	public void openViewActivity( String viewName, String source, String title, LIListItem[] itemArray, int position) {
		this.openViewActivity(viewName, source, title, itemArray, position, null);
	}
	
	/**
	 * Central overload: the view manager builds the intent for the name, attributes are merged
	 * into its definition, addIntentInfo lets subclasses add extras, non-empty source and title
	 * replace the configured ones, and the item array is stored on the application. A null intent
	 * ends the call with nothing started. Attribute keys and values must be non-null, since
	 * toString is called on both.
	 */
	public void openViewActivity( String viewName, String source, String title, LIListItem[] itemArray, int position, Map<String, String> attributes) {
		Intent intent = LIViewManager.getView(this, viewName);
		if(intent != null) {
			LIViewDefinition viewDefinition = (LIViewDefinition) intent.getSerializableExtra(".model.config.LIViewDefinition");
			if(attributes != null) {
				for (Map.Entry<String, String> attributesEntry : attributes.entrySet()) {
					viewDefinition.getAttributes().put(attributesEntry.getKey().toString(), attributesEntry.getValue().toString());
				}
			}
			addIntentInfo(intent);
			updateViewDefinition(viewDefinition, source, title);
			addIntentItemArray(intent, itemArray, position);
			openViewActivity(intent);
		}
	}
	
	protected void updateViewDefinition(LIViewDefinition viewDefinition, String source, String title) {
		// A null definition leaves the configured source and title as the view manager set them.
		if(viewDefinition != null) {
			updateViewSourceDefinition(viewDefinition, source);
			updateViewTitleDefinition(viewDefinition, title);
		}
	}

	protected void updateViewSourceDefinition(LIViewDefinition viewDefinition, String source) {
		// Only a source that passes LIUtils.hasValue replaces the configured one; otherwise the
		// configured source stays.
		if(LIUtils.hasValue(source))
			viewDefinition.setSource(source);
	}

	protected void updateViewTitleDefinition(LIViewDefinition viewDefinition, String title) {
		// Only a title that passes LIUtils.hasValue replaces the configured one; otherwise the
		// configured title stays.
		if(LIUtils.hasValue(title))
			viewDefinition.setTitle(title);
	}
	
	/**
	 * With an array, the array and position go on the application only when the target class is a
	 * list-item or slideshow view; for other targets any earlier array is kept. The check creates
	 * instances of the target class by reflection, and any failure is logged and leaves the
	 * application state unchanged. Without an array, both are reset to null and 0.
	 */
	protected void addIntentItemArray(Intent intent, LIListItem[] itemArray, int position) {
		if(itemArray != null){	
			try {
				if(Class.forName(intent.getComponent().getClassName()).newInstance() instanceof LIListItemViewActivity 
						|| Class.forName(intent.getComponent().getClassName()).newInstance() instanceof LISlideshowViewActivity){
					((LIApplication)getApplication()).setItemArray(itemArray);
					((LIApplication)getApplication()).setItemPosition(position);
				}
			} catch (Exception e) {
				Log.e(TYPE, e.getMessage(), e);
			}
		}else{
			((LIApplication)getApplication()).setItemArray(null);
			((LIApplication)getApplication()).setItemPosition(0);
		}
	}

	/**
	 * Hook to add extras to an outgoing intent before it starts; empty here.
	 */
	protected void addIntentInfo(Intent intent) {
		// override
	}
	
	protected void openViewActivity( Intent intent ) {
		if(intent != null) {
			startActivity(intent);
		}
	}	
	
	/**
	 * Inside the main tab activity the drawable goes on its tab host, otherwise on the root
	 * layout. Landscape and square orientations prefer the landscape image and use the portrait
	 * one when it is null; a null portrait image clears the background.
	 */
	private void adjustBackgroundImage() {
		if(getParent() instanceof LIMainActivity) {
			if(((LIMainActivity)getParent()).getTabHost() != null){
				int orientation = getOrientation();
				if(orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_SQUARE) {
					if(_backgroundLandscapeImage != null) {
						((LIMainActivity)getParent()).getTabHost().setBackgroundDrawable( _backgroundLandscapeImage );
					} else {
						((LIMainActivity)getParent()).getTabHost().setBackgroundDrawable( _backgroundImage );
					}
				} else {
					((LIMainActivity)getParent()).getTabHost().setBackgroundDrawable( _backgroundImage );
				}
			}
		} else {
			if(_rootLayout != null){
				int orientation = getOrientation();
				if(orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_SQUARE) {
					if(_backgroundLandscapeImage != null) {
						_rootLayout.setBackgroundDrawable( _backgroundLandscapeImage );
					} else {
						_rootLayout.setBackgroundDrawable( _backgroundImage );
					}
				} else {
					_rootLayout.setBackgroundDrawable( _backgroundImage );
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	protected int getOrientation() {
		Display display = getWindowManager().getDefaultDisplay();
		int orientation = getResources().getConfiguration().orientation;
		// Sometimes you may get undefined orientation Value is 0
		// simple logic solves the problem compare the screen
        // X,Y Co-ordinates and determine the Orientation in such cases
		if (orientation == Configuration.ORIENTATION_UNDEFINED) { 
		    Configuration config = getResources().getConfiguration();
		    orientation = config.orientation;

		    if (orientation == Configuration.ORIENTATION_UNDEFINED) {
			    if (display.getWidth() == display.getHeight()){
			    	orientation = Configuration.ORIENTATION_SQUARE;
			    }
			    else if (display.getWidth() < display.getHeight()){
			        orientation = Configuration.ORIENTATION_PORTRAIT;
			    }				 
			    else{
			         orientation = Configuration.ORIENTATION_LANDSCAPE;
			    }
		    }
		}
		return orientation;
	}

	protected void addChildView(View child) {
		// Nothing is added when the layout lacks the parent view; onContentChanged notifies the
		// activity after each addition.
		if(_parentView != null) {
			_parentView.addView(child);
			onContentChanged();
		}
	}
	
	/**
	 * Returns the content container; getRootLayout returns the outer layout that carries the
	 * background image.
	 */
	public View getRootView() {
		return _parentView;
	}
	
	public View getRootLayout() {
		return _rootLayout;
	}
	
	/* ATTRIBUTES SETTERS AND GETTERS */
	
	public int getShowStyle() {
		return _showStyle;
	}
	
	public void setShowStyle(int showStyle) {
		_showStyle = showStyle;
	}
	
	/**
	 * Expands placeholders on a working copy: the stored template is saved, each add step rewrites
	 * _source in place, and the template is restored before returning, so a later call starts from
	 * the template again. The order is DOMAIN, DEVICE, VERSION_CODE, LOCALE, AUTH_TOKEN. For
	 * example, the template {DOMAIN}/list?l={LOCALE} with domain host and language en returns
	 * host/list?l=en.
	 */
	public String getSource() {
		String source = _source;
		addDomain();
		addInfoDevice();
		addVersionCode();
		addLocation();
		addToken();
		String result = _source;
		_source = source;
		
		Log.d(CLASSTAG, "source: "+result);
		return result;
	}
	
    private void addVersionCode() {
	    // Skipped unless the token is present, so the version lookup runs only when it is needed.
	    if( LIUtils.hasValue(_source) && _source.contains( "{VERSION_CODE}" )) {
	    	String versionCode = getVersionCode();
	    	_source = _source.replaceAll("\\{VERSION_CODE\\}", versionCode);
	    }
	}
    
    /**
     * Caches the result in the application's params map under versionCode, so later calls read the
     * cached value; on lookup failure the empty string is returned and nothing is cached.
     */
    protected String getVersionCode() {
    	String versionCode = "";
    	if(((LIApplication)getApplication()).getAppParams().containsKey("versionCode")){
    		versionCode = ((LIApplication)getApplication()).getAppParams().get("versionCode");
    	}else {
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionCode = Integer.toString(pInfo.versionCode);
                ((LIApplication)getApplication()).getAppParams().put("versionCode", versionCode);
            } catch (PackageManager.NameNotFoundException e) {
				Log.e(TYPE, e.getMessage(), e);
            }
    	}
    	return versionCode;
    }

	private void addDomain() {
		// Without a domain or a source the template is left unchanged.
		if(LIUtils.hasValue(getSourceDomain()) && LIUtils.hasValue(_source)) {
			_source = _source.replaceAll("\\{DOMAIN\\}", getSourceDomain());
		}
	}

	private void addToken() {
		// The token is inserted only when auth is enabled for this view.
		if(isAuthEnabled() && LIUtils.hasValue(_source)) {
			_source = _source.replaceAll("\\{AUTH_TOKEN\\}", LIAuthManager.getInstance().getAuthToken());
		}
	}

	private void addInfoDevice() {
	    if( LIUtils.hasValue(_source) && _source.contains( "{DEVICE}" )) {
	    	String versionCode = getInfoDevice();
	    	_source = _source.replaceAll("\\{DEVICE\\}", versionCode);
	    }
	}

	/**
	 * Same caching as getVersionCode, under the key device, filled from the density helper on
	 * first use.
	 */
	protected String getInfoDevice() {
		String device;
		if(((LIApplication)getApplication()).getAppParams().containsKey("device")) {
			device = ((LIApplication)getApplication()).getAppParams().get("device");
		} else {

			device = LIUtils.getDensityPlatform(this);
			((LIApplication)getApplication()).getAppParams().put("device", device);
		}

		return device ;
	}
	private void addLocation() {
		// Uses the language code of the default locale, such as en or es.
		if( LIUtils.hasValue(_source)) {
			_source = _source.replaceAll("\\{LOCALE\\}", Locale.getDefault().getLanguage());
		}
	}

	public void setSource(String source) {
		_source = source;
	}
	
	/**
	 * @param sourceDomain the sourceDomain to set
	 */
	public void setSourceDomain(String sourceDomain) {
		this.sourceDomain = sourceDomain;
	}

	/**
	 * @return the sourceDomain
	 */
	public String getSourceDomain() {
		return sourceDomain;
	}
	
	/**
	 * @return the sourceEncoding
	 */
	public String getSourceEncoding() {
		return sourceEncoding;
	}

	/**
	 * @param sourceEncoding the sourceEncoding to set
	 */
	public void setSourceEncoding(String sourceEncoding) {
		this.sourceEncoding = sourceEncoding;
	}

	public void setShareByEmailEnabled(boolean shareByEmailEnabled) {
		_shareByEmailEnabled = shareByEmailEnabled;
	}
	
	public boolean isShareByEmailEnabled() {
		return _shareByEmailEnabled;
	}
	
	public void setShareByTwitterEnabled(boolean shareByTwitterEnabled) {
		_shareByTwitterEnabled = shareByTwitterEnabled;
	}
	
	public boolean isShareByTwitterEnabled() {
		return _shareByTwitterEnabled;
	}
	
	public void setShareByFacebookEnabled(boolean shareByFacebookEnabled) {
		_shareByFacebookEnabled = shareByFacebookEnabled;
	}
	
	public boolean isShareByFacebookEnabled() {
		return _shareByFacebookEnabled;
	}
	
	public void setShareByEmailMessage(String shareByEmailMessage) {
		_shareByEmailMessage= shareByEmailMessage;
	}
	
	public void setShareByTwitterMessage(String shareByTwitterMessage) {
		_shareByTwitterMessage = shareByTwitterMessage;
	}
	
	public void setShareByFacebookMessage(String shareByFacebookMessage) {
		_shareByFacebookMessage = shareByFacebookMessage;
	}

	public void setShowNavigationBar(boolean showNavigationBar) {
		_showNavigationBar = showNavigationBar;
	}

	public RelativeLayout getNavigationBarView() {
		return _navigationBarView;
	}
	
	public void setNavigationBarHeight(int height) {
		// Converts dp to pixels; 44 at density 2.0 gives 88 pixels. A zero or negative height, or
		// a hidden bar, leaves the height unchanged.
		if( height > 0 && _showNavigationBar) {
			int pixels = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
			_navigationBarView.getLayoutParams().height = pixels;
		}
	}

	public void setNavigationBarTintColor(int navigationBarTintColor) {
		_navigationBarTintColor = navigationBarTintColor;
	}

	public void setNavigationBarTitleImage( Drawable navigationBarTitleImage ) {
		if( _navigationBarImageView != null ) {
			_navigationBarImageView.setImageDrawable( navigationBarTitleImage );
		}
	}

	public void setNavigationBarBackgroundImage( Drawable navigationBarBackgroundImage ) {
		if( _navigationBarView != null ) {
			_navigationBarView.setBackgroundDrawable( navigationBarBackgroundImage );
		}
	}
	
	public void setNavigationBarBackgroundColor( int navigationBarBackgroundColor ) {
		if( _navigationBarView != null ) {
			_navigationBarView.setBackgroundColor( navigationBarBackgroundColor );
		}
	}

	/**
	 * Colors the content container, not the root layout used for background images.
	 */
	public void setBackgroundColor( int backgroundColor ) {
		if( _parentView != null ) {
			_parentView.setBackgroundColor( backgroundColor );
		}
	}

	/**
	 * Stored only; the drawable appears the next time adjustBackgroundImage runs, as in
	 * onPostCreate or on a focus change.
	 */
	public void setBackgroundImage( Drawable backgroundImage ) {
		_backgroundImage = backgroundImage;
	}

	public void setBackgroundLandscapeImage( Drawable backgroundLandscapeImage ) {
		_backgroundLandscapeImage = backgroundLandscapeImage;
	}

	public RelativeLayout getTitleViewBar() {
		return _titleViewBar;
	}

	public void setShowTitleView(boolean showTitleView) {
		if( _titleViewBar != null) {
			if(showTitleView) {
				_titleViewBar.setVisibility(View.VISIBLE);
			} else {
				_titleViewBar.setVisibility(View.GONE);
			}
		}
	}

	public LIViewDefinition getViewDefinition() {
		return _viewDefinition;
	}
	public void setViewDefinition(LIViewDefinition viewDefinition) {
		this._viewDefinition = viewDefinition;
	}

	public void setTitleViewText( String titleViewText ) {
		// The raw text is kept in titleViewText while the label shows the localized string.
		this.titleViewText = titleViewText;
		if( _titleViewLabel != null ) {
			_titleViewLabel.setText( LIUtils.getI18NString(this, titleViewText) );
		}
	}
	
	public String getTitleViewText() {
		return this.titleViewText;
	}

	public void setTitleViewTextColor( int titleViewTextColor ) {
		if( _titleViewLabel != null ) {
			_titleViewLabel.setTextColor( titleViewTextColor );
		}
	}

	public void setTitleViewHeight( int titleViewHeight ) {
		if( _titleViewBar != null && titleViewHeight > 0) {
			int pixels = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, titleViewHeight, getResources().getDisplayMetrics());
			_titleViewBar.getLayoutParams().height = pixels;
		}
	}

	public void setTitleViewTextSize( int titleViewTextSize ) {
		if( _titleViewLabel != null && titleViewTextSize > 0) {
			_titleViewLabel.setTextSize( titleViewTextSize);
		}
	}
	
	public void setTitleViewTextGravity( int gravity ) {
		if( _titleViewLabel != null ) {
			_titleViewLabel.setGravity( gravity );
		}
	}
	/**
	 * Call before setTitleViewBackgroundGradientColor, which reads the color stored here; a color
	 * that fails the value check changes nothing.
	 */
	public void setTitleViewBackgroundColor( int titleViewBackgroundColor ) {
		if( _titleViewBar != null && LIUtils.hasValue(titleViewBackgroundColor)) {
			this.titleViewBackgroundColor = titleViewBackgroundColor;
			_titleViewBar.setBackgroundColor( titleViewBackgroundColor );
		}
	}
	public void setTitleViewBackgroundGradientColor( boolean gradientColor) {
		if( _titleViewBar != null && LIUtils.hasValue(titleViewBackgroundColor) && gradientColor){			
			_titleViewBar.setBackgroundDrawable( LIUtils.getGradient(titleViewBackgroundColor) );
		}
	}

	protected boolean isInSegmentedViewActivity() {
		return _inSegmentedViewActivity;
	}

	public boolean isRefreshButtonEnabled() {
		return _refreshButtonEnabled;
	}

	public void setRefreshButtonEnabled(boolean refreshButtonEnabled) {
		this._refreshButtonEnabled = refreshButtonEnabled;
	}

	public int getAutoRefreshInterval() {
		return _autoRefreshInterval;
	}

	public void setAutoRefreshInterval(int autoRefreshInterval) {
		this._autoRefreshInterval = autoRefreshInterval;
	}

	public boolean isInfoButtonEnabled() {
		return _infoButtonEnabled;
	}

	public void setInfoButtonEnabled(boolean infoButtonEnabled) {
		this._infoButtonEnabled = infoButtonEnabled;
	}

	public boolean isAuthEnabled() {
		return _authEnabled;
	}

	public void setAuthEnabled(boolean authEnabled) {
		this._authEnabled = authEnabled;
	}

	public void setPreferencesButtonEnabled(boolean preferencesButtonEnabled) {
		this.preferencesButtonEnabled = preferencesButtonEnabled;
	}

	public boolean isPreferencesButtonEnabled() {
		return preferencesButtonEnabled;
	}

	public boolean isTrackEnabled() {
		return _trackEnabled;
	}

	public void setTrackEnabled(boolean trackEnabled) {
		this._trackEnabled = trackEnabled;
	}
	
	/**
	 * Returns the title bar's screen y and its layout height; that height is the layout param,
	 * which is a negative constant when the layout uses match or wrap instead of a pixel size.
	 */
	public int[] getYTitleBar(){
		int[] location = new int[2];
		_titleViewBar.getLocationOnScreen(location);
		int height = _titleViewBar.getLayoutParams().height;
		return new int[]{location[1], height};
	}

	public boolean isIgnoreNetwork() {
		return ignoreNetwork;
	}

	public void setIgnoreNetwork(boolean ignoreNetwork) {
		this.ignoreNetwork = ignoreNetwork;
	}

	/**
	 * In the tab host, back first switches to tab 0 and only leaves the screen from tab 0; a
	 * segmented view nested in the tab host follows the same rule through its grandparent.
	 */
	@Override
	public void onBackPressed() {
		if(getParent() instanceof LIMainActivity) {
			if(((LIMainActivity)getParent()).getTabHost().getCurrentTab() != 0) {
				LIMainActivity.setCurrentTab(0);
			} else {
				super.onBackPressed();
			}
		} else if (getParent() instanceof LISegmentedViewActivity) {
			if (getParent().getParent() instanceof LIMainActivity) {
				if(((LIMainActivity)getParent().getParent()).getTabHost().getCurrentTab() != 0) {
					LIMainActivity.setCurrentTab(0);
				} else {
					super.onBackPressed();
				}
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}

	}

	public void setHttpAuthUser(String httpAuthUser){
		this.httpAuthUser = httpAuthUser;
	}

	public void setHttpAuthPass(String httpAuthPass){
		this.httpAuthPass = httpAuthPass;
	}

	public String getHttpAuthUser(){
		return httpAuthUser;
	}

	public String getHttpAuthPass(){
		return httpAuthPass;
	}

	public int getHttpTimeoutConnection() {
		return httpTimeoutConnection;
	}

	public void setHttpTimeoutConnection(int httpTimeoutConnection) {
		this.httpTimeoutConnection = httpTimeoutConnection;
	}

	public int getHttpTimeoutSocket() {
		return httpTimeoutSocket;
	}

	public void setHttpTimeoutSocket(int httpTimeoutSocket) {
		this.httpTimeoutSocket = httpTimeoutSocket;
	}

	public String getHttpTimeoutMessage() {
		return httpTimeoutMessage;
	}

	public void setHttpTimeoutMessage(String httpTimeoutMessage) {
		// Empty messages are ignored, keeping the previous one; others are stored already
		// localized.
		if(LIUtils.hasValue(httpTimeoutMessage))
         this.httpTimeoutMessage = LIUtils.getI18NString(this, httpTimeoutMessage);
	}

	public int getTimeoutRetries() {
		return timeoutRetries;
	}

	public void setTimeoutRetries(int timeoutRetries) {
		this.timeoutRetries = timeoutRetries;
	}

	public boolean isReceiverPushEnabled() {
		return receiverPushEnabled;
	}

	public void setReceiverPushEnabled(boolean receiverPushEnabled) {
		this.receiverPushEnabled = receiverPushEnabled;
	}

	/**
	 * On screens larger than large, the configuration's screen layout is set to large around the
	 * openOptionsMenu call and the original value is restored after it. Assigning LARGE also
	 * clears the other screenLayout bits for the length of that call.
	 */
	public void openMenuOverflow(View v){
		Configuration config = getResources().getConfiguration();

		if((config.screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				> Configuration.SCREENLAYOUT_SIZE_LARGE) {

			int originalScreenLayout = config.screenLayout;
			config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
			super.openOptionsMenu();
			config.screenLayout = originalScreenLayout;

		} else {
			super.openOptionsMenu();
		}
	}

	/**
	 * Delegates to onPushReceiver, passing itself so that method can abort the ordered broadcast.
	 */
	protected BroadcastReceiver mPushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			onPushReceiver(this, context, intent);
		}
	};

	/**
	 * Finishes this screen when the home action registered in onCreate arrives.
	 */
	protected BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			finish();
		}
	};
}
