/*
 * Turns named view definitions from the app configuration into activity intents, builds a TabHost
 * from the configured tabs, and pushes each configured attribute of a view into its activity
 * through reflective setter calls. getView maps a view name or a definition type to an activity
 * class, looking first in the app's own package and then in com.dormedor.aam, and attaches the
 * definition as an extra; setupTabHost calls it once per tab definition. populateView picks the
 * attribute groups that match the activity's class, and for each key updateActivity reads the text
 * value, converts it by an LIViewManagerValueType and hands it to invoke, which finds a public
 * setter by name and exact parameter types. Only constants are kept at class level; defaults are
 * read through LIConfigManager.getConfig on each lookup.
 */
package com.dormedor.aam.services.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.activity.LIFavoritesViewActivity;
import com.dormedor.aam.activity.LIFeedGalleryViewActivity;
import com.dormedor.aam.activity.LIFeedViewActivity;
import com.dormedor.aam.activity.LIGalleryViewActivity;
import com.dormedor.aam.activity.LIHTMLViewActivity;
import com.dormedor.aam.activity.LIListItemViewActivity;
import com.dormedor.aam.activity.LIListViewActivity;
import com.dormedor.aam.activity.LISearchFeedViewActivity;
import com.dormedor.aam.activity.LISegmentedViewActivity;
import com.dormedor.aam.activity.LISlideshowViewActivity;
import com.dormedor.aam.activity.LIVerticalTableViewActivity;
import com.dormedor.aam.activity.LIViewActivity;
import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.model.config.LITabDefinition;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * Only static members and constants, so nothing carries over between calls and every call works
 * from the context and configuration it is given.
 */
public class LIViewManager {

	private static final String TAG= "LIViewManager";

	/**
	 * Chooses how updateActivity turns an attribute's text into the single setter argument. Each
	 * constant has its own case in that switch, and the case also fixes the parameter type the
	 * setter must declare: int for INT, COLOR, GRAVITY, STYLE, IMAGE_ID, LINK_BEHAVIOUR and
	 * SHOW_STYLE, and java.util.List for every PIPED kind.
	 */
	private enum LIViewManagerValueType{
		CHAR_SEQUENCE,
		STRING,
		/**
		 * The RESOURCE_ variants are converted exactly like CHAR_SEQUENCE and STRING: the text is
		 * passed through unchanged and no resource lookup happens in this class.
		 */
		RESOURCE_CHAR_SEQUENCE,
		RESOURCE_STRING,
		COLOR,
		INT,
		GRAVITY,
		FLOAT,
		IMAGE_NAME,
		IMAGE_ID,
		BOOLEAN,
		LINK_BEHAVIOUR,
		SHOW_STYLE,
		STYLE,
		PIPED_STRING_ARRAY,
		PIPED_INTEGER_ARRAY,
		PIPED_BOOLEAN_ARRAY,
		PIPED_RESOURCE_STRING_ARRAY,
		PIPED_VIEW_ARRAY,
		CONTENT_MODE;
	}

	/**
	 * Attribute keys read from a view definition. updateActivity first tries each key with "-v"
	 * and the running SDK level appended, so "cellHeight-v21" overrides "cellHeight" on API 21
	 * only, and then the plain key.
	 */
	private static final String ATT_VIEW = "view";
	private static final String ATT_AUTH_ENABLED = "authEnabled";
	private static final String ATT_BACKGROUND_COLOR = "backgroundColor";
	private static final String ATT_BACKGROUND_IMAGE = "backgroundImage";
	private static final String ATT_BACKGROUND_LANDSCAPE_IMAGE = "backgroundLandscapeImage";
	private static final String ATT_BASE_HREF = "baseHref";
	private static final String ATT_CELL_ACCESSORY_IMAGE = "cellAccessoryImage";
	private static final String ATT_CELL_ACCESSORY_TYPE = "cellAccessoryType";
	private static final String ATT_CELL_BACKGROUND_IMAGE = "cellBackgroundImage";
	private static final String ATT_CELL_HEIGHT = "cellHeight";
	private static final String ATT_CELL_HIDE_SUBTITLE = "cellHideSubtitle";
	private static final String ATT_CELL_SEPARATOR_COLOR = "cellSeparatorColor";
	private static final String ATT_CELL_SEPARATOR_HEIGHT = "cellSeparatorHeight";
	private static final String ATT_CELL_STAR_OFF = "cellStarOff";
	private static final String ATT_CELL_STAR_ON = "cellStarOn";
	private static final String ATT_CELL_SUBTITLE_COLOR = "cellSubtitleColor";
	private static final String ATT_CELL_TITLE_COLOR = "cellTitleColor";
	private static final String ATT_CELL_SUBTITLE_FONT_SIZE = "cellSubtitleFontSize";
	private static final String ATT_CELL_TITLE_FONT_SIZE = "cellTitleFontSize";
	private static final String ATT_CELL_VIEW_CLASS = "cellViewClass";
	private static final String ATT_CLOSE_BUTTON_ENABLED = "closeButtonEnabled";
	private static final String ATT_COLUMN_HEADER_BACKGROUND_COLOR = "columnHeaderBackgroundColor";
	private static final String ATT_COLUMN_HEADER_HEIGHT = "columnHeaderHeight";
	private static final String ATT_COLUMN_HEADER_TEXT_COLOR = "columnHeaderTextColor";
	private static final String ATT_COLUMNS_KEY = "columnsKey";    
    private static final String ATT_COLUMNS_LABEL = "columnsLabel";
    private static final String ATT_COLUMNS_ORDER = "columnsOrder";
    private static final String ATT_COLUMNS_WIDTH = "columnsWidth";
    private static final String ATT_SHOW_COLUMNS = "showColumns";
	private static final String ATT_CURRENT_TAB = "currentTab";
	private static final String ATT_DEFAULT_THUMBNAIL = "defaultThumbnail";
	private static final String ATT_DOTS_BACKGROUND = "dotsBackground";
	private static final String ATT_DOTS_GRADIENT_BACKGROUND = "dotsGradientBackground";
	private static final String ATT_EMPTY_LIST_LABEL_COLOR = "emptyListLabelColor";
	private static final String ATT_EVEN_COLOR = "evenColor";
	private static final String ATT_FEATURED_HEADER = "featuredHeader";
    private static final String ATT_FAVORITES_NAME = "favoritesName";
	private static final String ATT_GALLERY_BUTTON_ENABLED = "galleryButtonEnabled";
    private static final String ATT_EDIT_ON_HOLD = "editOnHold";
	private static final String ATT_GRID_SHOW_TITLE = "gridShowTitle";
	private static final String ATT_GRID_TITLE_COLOR = "gridTitleColor";
	private static final String ATT_GRID_TITLE_FONT_SIZE = "gridTitleFontSize";
	private static final String ATT_GRID_BACKGROUND_IMAGE = "gridBackgroundImage";
	private static final String ATT_GRID_VIEW_CLASS = "gridViewClass";
	private static final String ATT_GROUP_BY_CATEGORY = "groupByCategory";
	private static final String ATT_HARDWARE_ENABLED = "hardwareEnabled";
	private static final String ATT_HEADER_VIEW_CLASS = "headerViewClass";
	private static final String ATT_HTML_TEMPLATE = "htmlTemplate";
	private static final String ATT_HTML_URL_BASE = "htmlBaseUrl";
	private static final String ATT_HTTP_AUTH_PASS = "httpAuthPass";
	private static final String ATT_HTTP_AUTH_USER = "httpAuthUser";
	private static final String ATT_HTTP_TIMEOUT_CONNECTION = "httpTimeoutConnection";
	private static final String ATT_HTTP_TIMEOUT_SOCKET = "httpTimeoutSocket";
    private static final String ATT_HTTP_TIMEOUT_MESSAGE = "httpTimeoutMessage";
	/**
	 * The key has no "http" prefix, unlike the other timeout keys; configurations must use the
	 * spelling "timeoutRetries".
	 */
	private static final String ATT_HTTP_TIMEOUT_RETRIES = "timeoutRetries";
    private static final String ATT_IGNORE_CACHE = "ignoreCache";
    private static final String ATT_IGNORE_NETWORK = "ignoreNetwork";
	private static final String ATT_INFO_BUTTON_ENABLED = "infoButtonEnabled";
	private static final String ATT_LINK_BEHAVIOUR = "linkBehaviour";
	private static final String ATT_LOADING_LABEL = "loadingLabel";
	private static final String ATT_LOADING_LABEL_COLOR = "loadingLabelColor";
    private static final String ATT_MAX_NUM_FAV = "maxNumFavorites";
	private static final String ATT_MINIMUM_SEPARATOR_SIZE_HEIGHT = "minimumSeparatorSizeHeight";
	private static final String ATT_MINIMUM_SEPARATOR_SIZE_WIDTH = "minimumSeparatorSizeWidth";
	private static final String ATT_NAVIGATION_BAR_BACKGROUND_COLOR = "navigationBarBackgroundColor";
	private static final String ATT_NAVIGATION_BAR_BACKGROUND_IMAGE = "navigationBarBackgroundImage";
	private static final String ATT_NAVIGATION_BAR_HEIGHT = "navigationBarHeight";
	private static final String ATT_NAVIGATION_BAR_TINT_COLOR = "navigationBarTintColor";
	private static final String ATT_NAVIGATION_BAR_TITLE_IMAGE = "navigationBarTitleImage";
	private static final String ATT_SHOW_NAVIGATION_BAR = "showNavigationBar";
	private static final String ATT_ODD_COLOR = "oddColor";
	private static final String ATT_AUTOREFRESH_INTERVAL = "autoRefreshInterval";
	private static final String ATT_AUTOREFRESH_ONMOVEUP = "autoRefreshOnMoveUp";
	private static final String ATT_PAGING_ENABLED = "pagingEnabled";
	private static final String ATT_PAGING_BEGINS_ON_PAGE = "pagingBeginsOnPage";
    private static final String ATT_PREFERENCES_BUTTON_ENABLED = "preferencesButtonEnabled";
    private static final String ATT_REFRESH_BUTTON_ENABLED = "refreshButtonEnabled";
    private static final String ATT_RESIZE_FONT_ENABLED = "resizeFontEnabled";
	private static final String ATT_SECTION_INDEXER = "sectionIndexer";
	private static final String ATT_SEGMENTED_CONTROL_COLOR = "segmentedControlColor";
    
    
    private static final String ATT_SEGMENTED_CONTROL_HEIGHT = "segmentedControlHeight";
    private static final String ATT_SEGMENTED_CONTROL_TEXT_COLOR = "segmentedControlTextColor";
    private static final String ATT_SEGMENTED_CONTROL_TEXT_SIZE = "segmentedControlTextSize";
    private static final String ATT_SEGMENTED_CONTROL_TEXT_STYLE = "segmentedControlTextStyle";
    private static final String ATT_SEGMENTED_LABELS = "segmentedLabels";
	private static final String ATT_SHARE_BY_EMAIL_ENABLED = "shareByEmailEnabled";
	private static final String ATT_SHARE_BY_EMAIL_MESSAGE = "shareByEmailMessage";
	private static final String ATT_SHARE_BY_FACEBOOK_ENABLED = "shareByFacebookEnabled";
	private static final String ATT_SHARE_BY_FACEBOOK_MESSAGE = "shareByFacebookMessage";
	private static final String ATT_SHARE_BY_TWITTER_ENABLED = "shareByTwitterEnabled";
	private static final String ATT_SHARE_BY_TWITTER_MESSAGE = "shareByTwitterMessage";
	private static final String ATT_SHOW_DOTS = "showDots";
	private static final String ATT_SHOW_STYLE = "showStyle";
	private static final String ATT_SHOW_THUMBNAIL = "showThumbnail";
	private static final String ATT_SHOW_TITLE_VIEW = "showTitleView";
	private static final String ATT_SLIDESHOW_GESTURE_ENABLED = "slideShowGestureEnabled";
	private static final String ATT_SOURCE = "source";
	private static final String ATT_SOURCE_DOMAIN = "sourceDomain";
	private static final String ATT_SOURCE_ENCODING = "sourceEncoding";
	private static final String ATT_TAKE_PICTURES = "takePics";
	private static final String ATT_THUMBNAIL_CONTENT_MODE = "thumbnailContentMode";
	private static final String ATT_THUMBNAIL_SIZE_HEIGHT = "thumbnailSizeHeight";
	private static final String ATT_THUMBNAIL_SIZE_WIDTH = "thumbnailSizeWidth";
	private static final String ATT_TITLE = "title";
	private static final String ATT_TITLE_VIEW_BACKGROUND_COLOR = "titleViewBackgroundColor";
	private static final String ATT_TITLE_VIEW_BACKGROUND_GRADIENT_COLOR = "titleViewBackgroundGradientColor";
	private static final String ATT_TITLE_VIEW_HEIGHT = "titleViewHeight";
	private static final String ATT_TITLE_VIEW_TEXT = "titleViewText";
	private static final String ATT_TITLE_VIEW_TEXT_ALIGN = "titleViewTextAlign";
	private static final String ATT_TITLE_VIEW_TEXT_COLOR = "titleViewTextColor";
	private static final String ATT_TITLE_VIEW_TEXT_SIZE = "titleViewTextSize";
	private static final String ATT_TRACK_ENABLED = "trackEnabled";
	private static final String ATT_UP_DOWN_BUTTON_ENABLED = "upDownButtonEnabled";
	private static final String ATT_VIEW_CONTROLLERS = "viewControllers";
	private static final String ATT_WEBVIEW_BACKGROUND = "webviewBackground";
    /**
     * The configuration key is "receiverPushEnabled", not "pushEnabled", and it feeds
     * setReceiverPushEnabled.
     */
    private static final String ATT_PUSH_ENABLED = "receiverPushEnabled";

    /**
     * Uses the app-wide configuration from LIConfigManager; the three-argument form holds the
     * resolution rules and the cases that return null.
     */
    public static Intent getView(Context context, String name){
		return getView(context, name, LIConfigManager.getConfig(context));
	}

	/**
	 * With no usable definition or no type, the name itself is taken as a class under ".activity",
	 * e.g. "LIHTMLViewActivity" becomes com.dormedor.aam.activity.LIHTMLViewActivity when the app
	 * has no class of that name, and an empty LIViewDefinition is attached. Otherwise the type,
	 * which already begins with ".activity.", is appended to a package name. Null comes back for
	 * an empty name or a search-feed type. If a class cannot be loaded, the exception is logged
	 * and the intent created before setClass is returned without a component.
	 */
	public static Intent getView(Context context, String name, LIConfig config){
		LIViewDefinition viewDefinition = config.getViewDefinition(name);
		Intent intent = null;
		try {
			if (!LIUtils.hasValue(viewDefinition) || !LIUtils.hasValue(viewDefinition.getType())){
				if (LIUtils.hasValue(name)){
					intent = new Intent();   
					// An activity with this name in the app's own package takes precedence over
					// the one in com.dormedor.aam. An app can replace a library screen
					// by reusing its class name.
					if(LIUtils.classExists(context.getPackageName()+".activity."+name))
						intent.setClass(context, Class.forName(context.getPackageName()+".activity."+name));
					else
						intent.setClass(context, Class.forName("com.dormedor.aam"+".activity."+name));
					// Receiving activities find a definition under this same key on both paths,
					// even when the configuration had none for the name.
					intent.putExtra(".model.config.LIViewDefinition", new LIViewDefinition());           
				}
			}else{
				// Only an exact type string is matched here; a search-feed subclass or a search
				// activity reached through the name fallback still gets an intent, which
				// setupTabHost filters separately.
				if(!".activity.LISearchFeedViewActivity".equals(viewDefinition.getType())){
					intent = new Intent();     
					// No ".activity." is inserted on this path because the type string already
					// contains it.
					if(LIUtils.classExists(context.getPackageName()+viewDefinition.getType()))
						intent.setClass(context, Class.forName(context.getPackageName()+viewDefinition.getType()));            
					else
						intent.setClass(context, Class.forName("com.dormedor.aam"+viewDefinition.getType()));            
					intent.putExtra(".model.config.LIViewDefinition", viewDefinition);
				}
			}
		} catch (ClassNotFoundException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return intent;	
	}

	/**
	 * Rebuilds every tab from the configuration, restyles the indicators, hides the tab strip and
	 * restores the previous selection as far as the new tab count allows. Safe to call again on
	 * the same TabHost because it clears all tabs first.
	 */
	public static void setupTabHost(Context context, TabHost tabHost, LIConfig config){

        // Read before clearAllTabs so the selection can be restored at the end of the method.
        int currentTab = tabHost.getCurrentTab();
		tabHost.clearAllTabs();

		// --- Setup tabs.
		List<LITabDefinition> tabDefinitions = config.getTabDefinitions();
		// Tags are "tab" plus a random int and are only passed to newTabSpec; nothing in this
		// class looks a tab up by its tag.
		Random r = new Random();
		for (int i=0; i<tabDefinitions.size(); i++){
			LITabDefinition tabDefinition = tabDefinitions.get(i);

            // A null intent, from an empty view name or a search-feed definition, adds no tab for
            // this definition.
            Intent intent = LIViewManager.getView(context, tabDefinition.getViewName(), config);
			if(intent!= null) {
				// The instanceof test creates a throwaway instance of the activity class through
				// its no-argument constructor. A class that cannot be loaded or constructed lands
				// in the catch blocks and its tab is skipped, and any search-feed class or
				// subclass is left out even when getView let it through.
				try {
					// --- Search views are not added as tabs.
					if(!(Class.forName(intent.getComponent().getClassName()).newInstance() instanceof LISearchFeedViewActivity)){
						// The two-argument setIndicator builds the default indicator layout of
						// title and icon that the styling loop below reads by child index.
						tabHost.addTab(tabHost.newTabSpec("tab" + r.nextInt())
							.setIndicator(	tabDefinition.getTitle(context),
											LIResourceManager.getImage(context, tabDefinition.getIcon()))
							.setContent(intent));
					}
				} catch (ClassNotFoundException ex) {
					Log.e(TAG, ex.getMessage(), ex);
				} catch (IllegalAccessException e) {
					Log.e(TAG, e.getMessage(), e);
				} catch (InstantiationException e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
		}

		// The loop below assumes each indicator is a ViewGroup whose child at index 1 is the title
		// TextView; any other indicator layout makes the casts fail with ClassCastException.
		TextView tv;

		// --- Style each tab.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++){
			// --- Shape.
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_background);

			// --- Text color.
			tv = (TextView) ((ViewGroup) tabHost.getTabWidget().getChildAt(i)).getChildAt(1);    
			// The resource is read as a ColorStateList, so it must be a color selector even though
			// it lives among the drawable resources; the title color then follows the tab's
			// selected state.
			tv.setTextColor(context.getResources().getColorStateList(R.drawable.tab_text_color));
		}

		// Replaces the private strip drawables of TabWidget with a transparent one to hide the
		// line under the tabs. Without those fields the strip is switched off through
		// setStripEnabled instead, and any other failure is swallowed, leaving the default strip.
		TabWidget tw = tabHost.getTabWidget();
		try {
			// getDeclaredField only sees fields declared on the runtime class itself, so a
			// TabWidget subclass ends up in the NoSuchFieldException fallback.
			Field mBottomLeftStrip = tw.getClass().getDeclaredField("mBottomLeftStrip");
			Field mBottomRightStrip = tw.getClass().getDeclaredField("mBottomRightStrip");

			// Both fields are private, so access must be opened before set can write them.
			if (!mBottomLeftStrip.isAccessible()) {
				mBottomLeftStrip.setAccessible(true);
			}
			if (!mBottomRightStrip.isAccessible()) {
				mBottomRightStrip.setAccessible(true);
			}

			mBottomLeftStrip.set(tw, context.getResources().getDrawable(R.drawable.transparent_bar));
			mBottomRightStrip.set(tw, context.getResources().getDrawable(R.drawable.transparent_bar));
		} catch (NoSuchFieldException nsf) {
			// --- Fall back to disabling the strip.
			try {
				// Looked up reflectively on the runtime class; when the method is missing, the
				// exception is swallowed and the strip stays as it was.
				Method disableStrip = tw.getClass().getDeclaredMethod("setStripEnabled",
						new Class[] { boolean.class });
				disableStrip.invoke(tw, false);
			} catch (Exception e) {
				// ignore
			}
		} catch (Exception ex) {
			// ignore
		}

		// Clamps the old index to the new list. For example, tab 4 selected before and 3
		// tabs now gives tab 2. The bound is the number of tabs actually added, so search views
		// skipped above are not counted. With no tabs the index is -1.
		tabHost.setCurrentTab(Math.min(currentTab, tabHost.getTabWidget().getChildCount()-1));
	}

	/**
	 * Applies configured attributes to the activity in groups, one group per activity class it is
	 * an instance of, so a subclass receives its own group plus all matching parent groups in the
	 * order below. Each call is independent: a missing key leaves that setter uncalled and a
	 * missing setter is only logged. Parsing errors for numbers or colors are not caught and end
	 * the whole method.
	 */
	public static void populateView(Context context, LIViewActivity activity, LIViewDefinition viewDefinition){

		// True for every non-null activity because the parameter is already typed LIViewActivity;
		// a null activity skips every group.
		if (activity instanceof LIViewActivity){

			// Passed as CharSequence so the lookup matches Activity.setTitle(CharSequence) rather
			// than finding no String overload.
			updateActivity(context, activity, "setTitle", viewDefinition, ATT_TITLE, LIViewManagerValueType.RESOURCE_CHAR_SEQUENCE);
			updateActivity(context, activity, "setShowStyle", viewDefinition, ATT_SHOW_STYLE, LIViewManagerValueType.SHOW_STYLE);

			updateActivity(context, activity, "setShowNavigationBar", viewDefinition, ATT_SHOW_NAVIGATION_BAR, LIViewManagerValueType.BOOLEAN);
			// INT values go through Integer.parseInt, so "44" gives 44 while "44px" throws
			// NumberFormatException out of populateView.
			updateActivity(context, activity, "setNavigationBarHeight", viewDefinition, ATT_NAVIGATION_BAR_HEIGHT, LIViewManagerValueType.INT);
			// COLOR values accept "clear" for transparent or what Color.parseColor understands,
			// such as "#FF0000"; other text throws IllegalArgumentException out of populateView.
			updateActivity(context, activity, "setNavigationBarTintColor", viewDefinition, ATT_NAVIGATION_BAR_TINT_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setNavigationBarTitleImage", viewDefinition, ATT_NAVIGATION_BAR_TITLE_IMAGE, LIViewManagerValueType.IMAGE_NAME);
			updateActivity(context, activity, "setNavigationBarBackgroundImage", viewDefinition, ATT_NAVIGATION_BAR_BACKGROUND_IMAGE, LIViewManagerValueType.IMAGE_NAME);
			updateActivity(context, activity, "setNavigationBarBackgroundColor", viewDefinition, ATT_NAVIGATION_BAR_BACKGROUND_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setShareByEmailEnabled", viewDefinition, ATT_SHARE_BY_EMAIL_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setShareByTwitterEnabled", viewDefinition, ATT_SHARE_BY_TWITTER_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setShareByFacebookEnabled", viewDefinition, ATT_SHARE_BY_FACEBOOK_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setShareByEmailMessage", viewDefinition, ATT_SHARE_BY_EMAIL_MESSAGE, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setShareByTwitterMessage", viewDefinition, ATT_SHARE_BY_TWITTER_MESSAGE, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setShareByFacebookMessage", viewDefinition, ATT_SHARE_BY_FACEBOOK_MESSAGE, LIViewManagerValueType.STRING);              

			updateActivity(context, activity, "setBackgroundColor", viewDefinition, ATT_BACKGROUND_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setBackgroundImage", viewDefinition, ATT_BACKGROUND_IMAGE, LIViewManagerValueType.IMAGE_NAME);
			updateActivity(context, activity, "setBackgroundLandscapeImage", viewDefinition, ATT_BACKGROUND_LANDSCAPE_IMAGE, LIViewManagerValueType.IMAGE_NAME);

			updateActivity(context, activity, "setLoadingLabel", viewDefinition, ATT_LOADING_LABEL, LIViewManagerValueType.RESOURCE_STRING);

			updateActivity(context, activity, "setShowTitleView", viewDefinition, ATT_SHOW_TITLE_VIEW, LIViewManagerValueType.BOOLEAN);
			// The title seeds the title view, and the next line overwrites it whenever
			// titleViewText resolves: title "News" alone shows "News", adding titleViewText
			// "Latest" shows "Latest". The fallback works per key, so a titleViewText in the
			// default definition overrides every view's own title.
			updateActivity(context, activity, "setTitleViewText", viewDefinition, ATT_TITLE, LIViewManagerValueType.RESOURCE_STRING);
			updateActivity(context, activity, "setTitleViewText", viewDefinition, ATT_TITLE_VIEW_TEXT, LIViewManagerValueType.RESOURCE_STRING);
			updateActivity(context, activity, "setTitleViewTextSize", viewDefinition, ATT_TITLE_VIEW_TEXT_SIZE, LIViewManagerValueType.INT);
			updateActivity(context, activity, "setTitleViewTextColor", viewDefinition, ATT_TITLE_VIEW_TEXT_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setTitleViewHeight", viewDefinition, ATT_TITLE_VIEW_HEIGHT, LIViewManagerValueType.INT);
			updateActivity(context, activity, "setTitleViewTextGravity", viewDefinition, ATT_TITLE_VIEW_TEXT_ALIGN, LIViewManagerValueType.GRAVITY);
			updateActivity(context, activity, "setTitleViewBackgroundColor", viewDefinition, ATT_TITLE_VIEW_BACKGROUND_COLOR, LIViewManagerValueType.COLOR);
			// Converted as BOOLEAN, so the setter is found only if it declares a boolean
			// parameter; "true" in any case gives true and any other text false.
			updateActivity(context, activity, "setTitleViewBackgroundGradientColor", viewDefinition, ATT_TITLE_VIEW_BACKGROUND_GRADIENT_COLOR, LIViewManagerValueType.BOOLEAN);

			updateActivity(context, activity, "setInfoButtonEnabled", viewDefinition, ATT_INFO_BUTTON_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setRefreshButtonEnabled", viewDefinition, ATT_REFRESH_BUTTON_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setAutoRefreshInterval", viewDefinition, ATT_AUTOREFRESH_INTERVAL, LIViewManagerValueType.INT);

			// Source, domain and encoding are passed as plain strings with no checking here.
			updateActivity(context, activity, "setSource", viewDefinition, ATT_SOURCE, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setSourceDomain", viewDefinition, ATT_SOURCE_DOMAIN, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setSourceEncoding", viewDefinition, ATT_SOURCE_ENCODING, LIViewManagerValueType.STRING);

			updateActivity(context, activity, "setAuthEnabled", viewDefinition, ATT_AUTH_ENABLED, LIViewManagerValueType.BOOLEAN);
            updateActivity(context, activity, "setTrackEnabled", viewDefinition, ATT_TRACK_ENABLED, LIViewManagerValueType.BOOLEAN);
            updateActivity(context, activity, "setIgnoreNetwork", viewDefinition, ATT_IGNORE_NETWORK, LIViewManagerValueType.BOOLEAN);
            updateActivity(context, activity, "setPreferencesButtonEnabled", viewDefinition, ATT_PREFERENCES_BUTTON_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setHttpAuthUser", viewDefinition, ATT_HTTP_AUTH_USER, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setHttpAuthPass", viewDefinition, ATT_HTTP_AUTH_PASS, LIViewManagerValueType.STRING); 
			updateActivity(context, activity, "setHttpTimeoutConnection", viewDefinition, ATT_HTTP_TIMEOUT_CONNECTION, LIViewManagerValueType.INT); 
			updateActivity(context, activity, "setHttpTimeoutSocket", viewDefinition, ATT_HTTP_TIMEOUT_SOCKET, LIViewManagerValueType.INT); 
            updateActivity(context, activity, "setHttpTimeoutMessage", viewDefinition, ATT_HTTP_TIMEOUT_MESSAGE, LIViewManagerValueType.STRING); 
			updateActivity(context, activity, "setTimeoutRetries", viewDefinition, ATT_HTTP_TIMEOUT_RETRIES, LIViewManagerValueType.INT);
            updateActivity(context, activity, "setReceiverPushEnabled", viewDefinition, ATT_PUSH_ENABLED, LIViewManagerValueType.BOOLEAN);
		}

		// Attributes used only by HTML activities, applied after the common group.
		if (activity instanceof LIHTMLViewActivity){

			updateActivity(context, activity, "setHtmlBaseUrl", viewDefinition, ATT_HTML_URL_BASE, LIViewManagerValueType.STRING);
			// Mapped to int codes: "self" gives 1, "blank" gives 2, and "browser" or any other
			// text gives 0.
			updateActivity(context, activity, "setLinkBehaviour", viewDefinition, ATT_LINK_BEHAVIOUR, LIViewManagerValueType.LINK_BEHAVIOUR);
			updateActivity(context, activity, "setResizeFontEnabled", viewDefinition, ATT_RESIZE_FONT_ENABLED, LIViewManagerValueType.BOOLEAN);
			
			updateActivity(context, activity, "setWebviewBackground", viewDefinition, ATT_WEBVIEW_BACKGROUND, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setLoadingLabelColor", viewDefinition, ATT_LOADING_LABEL_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setHardwareEnabled", viewDefinition, ATT_HARDWARE_ENABLED, LIViewManagerValueType.BOOLEAN);
			
		}

        if (activity instanceof LIListViewActivity){
            
            // The "view" key is passed as a plain string, not turned into an intent.
            updateActivity(context, activity, "setView", viewDefinition, ATT_VIEW, LIViewManagerValueType.STRING);
            
            updateActivity(context, activity, "setDefaultThumbnail", viewDefinition, ATT_DEFAULT_THUMBNAIL, LIViewManagerValueType.IMAGE_NAME);
            // Passes an ImageView.ScaleType; see the CONTENT_MODE case for the mapping from the
            // configuration's names.
            updateActivity(context, activity, "setThumbnailContentMode", viewDefinition, ATT_THUMBNAIL_CONTENT_MODE, LIViewManagerValueType.CONTENT_MODE);
            updateActivity(context, activity, "setThumbnailSizeWidth", viewDefinition, ATT_THUMBNAIL_SIZE_WIDTH, LIViewManagerValueType.INT);
            updateActivity(context, activity, "setThumbnailSizeHeight", viewDefinition, ATT_THUMBNAIL_SIZE_HEIGHT, LIViewManagerValueType.INT);
            
            updateActivity(context, activity, "setEmptyListLabelColor", viewDefinition, ATT_EMPTY_LIST_LABEL_COLOR, LIViewManagerValueType.COLOR);
            
            updateActivity(context, activity, "setPagingEnabled", viewDefinition, ATT_PAGING_ENABLED, LIViewManagerValueType.BOOLEAN);
            updateActivity(context, activity, "setPagingBeginsOnPage", viewDefinition, ATT_PAGING_BEGINS_ON_PAGE, LIViewManagerValueType.INT);
            updateActivity(context, activity, "setAutoRefreshOnMoveUp", viewDefinition, ATT_AUTOREFRESH_ONMOVEUP, LIViewManagerValueType.BOOLEAN);
            
        }

		// Table-style attributes, including the parallel column lists below.
		if (activity instanceof LIVerticalTableViewActivity){

			updateActivity(context, activity, "setShowThumbnail", viewDefinition, ATT_SHOW_THUMBNAIL, LIViewManagerValueType.BOOLEAN);
			
			updateActivity(context, activity, "setOddColor", viewDefinition, ATT_ODD_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setEvenColor", viewDefinition, ATT_EVEN_COLOR, LIViewManagerValueType.COLOR);

			updateActivity(context, activity, "setCellViewClass", viewDefinition, ATT_CELL_VIEW_CLASS, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setHeaderViewClass", viewDefinition, ATT_HEADER_VIEW_CLASS, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setCellHeight", viewDefinition, ATT_CELL_HEIGHT, LIViewManagerValueType.INT);

			updateActivity(context, activity, "setCellTitleColor", viewDefinition, ATT_CELL_TITLE_COLOR, LIViewManagerValueType.COLOR);

			updateActivity(context, activity, "setCellHideSubtitle", viewDefinition, ATT_CELL_HIDE_SUBTITLE, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setCellSubtitleColor", viewDefinition, ATT_CELL_SUBTITLE_COLOR, LIViewManagerValueType.COLOR);

			// FLOAT values use Float.parseFloat, so "14.5" works and an unparsable value throws
			// out of populateView.
			updateActivity(context, activity, "setCellTitleFontSize", viewDefinition, ATT_CELL_TITLE_FONT_SIZE, LIViewManagerValueType.FLOAT);
			updateActivity(context, activity, "setCellSubtitleFontSize", viewDefinition, ATT_CELL_SUBTITLE_FONT_SIZE, LIViewManagerValueType.FLOAT);

			updateActivity(context, activity, "setCellSeparatorColor", viewDefinition, ATT_CELL_SEPARATOR_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setCellSeparatorHeight", viewDefinition, ATT_CELL_SEPARATOR_HEIGHT, LIViewManagerValueType.INT);

			// IMAGE_ID passes an int resource id, while IMAGE_NAME on the lines around passes a
			// Drawable; the setter's parameter type must match the kind chosen here.
			updateActivity(context, activity, "setCellBackgroundImage", viewDefinition, ATT_CELL_BACKGROUND_IMAGE, LIViewManagerValueType.IMAGE_ID);

			updateActivity(context, activity, "setCellAccessoryImage", viewDefinition, ATT_CELL_ACCESSORY_IMAGE, LIViewManagerValueType.IMAGE_NAME);

			updateActivity(context, activity, "setColumnHeaderBackground", viewDefinition, ATT_COLUMN_HEADER_BACKGROUND_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setColumnHeaderTextColor", viewDefinition, ATT_COLUMN_HEADER_TEXT_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setColumnHeaderHeight", viewDefinition, ATT_COLUMN_HEADER_HEIGHT, LIViewManagerValueType.INT);

			// Piped lists: "title|date" gives ["title", "date"], and "NULL" stands for an empty
			// label or key.
			updateActivity(context, activity, "setColumnsKey", viewDefinition, ATT_COLUMNS_KEY, LIViewManagerValueType.PIPED_STRING_ARRAY);
			updateActivity(context, activity, "setColumnsLabel", viewDefinition, ATT_COLUMNS_LABEL, LIViewManagerValueType.PIPED_STRING_ARRAY);
			// Each segment becomes true only for "true" in any case, so "true|false|x" gives
			// [true, false, false].
			updateActivity(context, activity, "setColumnsOrder", viewDefinition, ATT_COLUMNS_ORDER, LIViewManagerValueType.PIPED_BOOLEAN_ARRAY);
			// Each segment is parsed as an int, so "80|120" gives [80, 120] and a non-numeric
			// segment throws out of populateView.
			updateActivity(context, activity, "setColumnsWidth", viewDefinition, ATT_COLUMNS_WIDTH, LIViewManagerValueType.PIPED_INTEGER_ARRAY);
			updateActivity(context, activity, "setShowColumns", viewDefinition, ATT_SHOW_COLUMNS, LIViewManagerValueType.BOOLEAN);
		}

		// Shared by both feed activity classes, including the favorites limit and cache settings.
		if (activity instanceof LIFeedViewActivity || activity instanceof LIFeedGalleryViewActivity){
			updateActivity(context, activity, "setGroupByCategory", viewDefinition, ATT_GROUP_BY_CATEGORY, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setFeaturedHeader", viewDefinition, ATT_FEATURED_HEADER, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setSectionIndexer", viewDefinition, ATT_SECTION_INDEXER, LIViewManagerValueType.BOOLEAN);
            updateActivity(context, activity, "setIgnoreCache", viewDefinition, ATT_IGNORE_CACHE, LIViewManagerValueType.BOOLEAN);
            updateActivity(context, activity, "setFavoritesName", viewDefinition, ATT_FAVORITES_NAME, LIViewManagerValueType.STRING);
            updateActivity(context, activity, "setMaxNumFavorites", viewDefinition, ATT_MAX_NUM_FAV, LIViewManagerValueType.INT);
		}

        // Favorites activities get this in addition to any feed or list groups they also match.
        if (activity instanceof LIFavoritesViewActivity){
            updateActivity(context, activity, "setEditOnHold", viewDefinition, ATT_EDIT_ON_HOLD, LIViewManagerValueType.BOOLEAN);
        }
        
		// Detail-view attributes such as navigation buttons, dots and the HTML template.
		if (activity instanceof LIListItemViewActivity){
			updateActivity(context, activity, "setUpDownButtonEnabled", viewDefinition, ATT_UP_DOWN_BUTTON_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setSlideShowGestureEnabled", viewDefinition, ATT_SLIDESHOW_GESTURE_ENABLED, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setHtmlTemplate", viewDefinition, ATT_HTML_TEMPLATE, LIViewManagerValueType.STRING);
			updateActivity(context, activity, "setShowDots", viewDefinition, ATT_SHOW_DOTS, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setDotsBackground", viewDefinition, ATT_DOTS_BACKGROUND, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setDotsGradientBackground", viewDefinition, ATT_DOTS_GRADIENT_BACKGROUND, LIViewManagerValueType.BOOLEAN);

			updateActivity(context, activity, "setBaseHref", viewDefinition, ATT_BASE_HREF, LIViewManagerValueType.STRING);
			
		}

		// Separator sizes are floats while the title font size is an int, so each setter must
		// declare the matching primitive.
		if (activity instanceof LIGalleryViewActivity){

			updateActivity(context, activity, "setMinimumSeparatorSizeWidth", viewDefinition, ATT_MINIMUM_SEPARATOR_SIZE_WIDTH, LIViewManagerValueType.FLOAT);
			updateActivity(context, activity, "setMinimumSeparatorSizeHeight", viewDefinition, ATT_MINIMUM_SEPARATOR_SIZE_HEIGHT, LIViewManagerValueType.FLOAT);
			updateActivity(context, activity, "setGridShowTitle", viewDefinition, ATT_GRID_SHOW_TITLE, LIViewManagerValueType.BOOLEAN);
			updateActivity(context, activity, "setGridTitleColor", viewDefinition, ATT_GRID_TITLE_COLOR, LIViewManagerValueType.COLOR);
			updateActivity(context, activity, "setGridTitleFontSize", viewDefinition, ATT_GRID_TITLE_FONT_SIZE, LIViewManagerValueType.INT);

			updateActivity(context, activity, "setGridBackgroundImage", viewDefinition, ATT_GRID_BACKGROUND_IMAGE, LIViewManagerValueType.IMAGE_ID);
			updateActivity(context, activity, "setGridViewClass", viewDefinition, ATT_GRID_VIEW_CLASS, LIViewManagerValueType.STRING);

		}

		// Segment labels and view controller names are two pipe lists that are presumably read in
		// parallel, one entry per segment.
		if (activity instanceof LISegmentedViewActivity){
			// Tokens are passed as they stand; unlike PIPED_STRING_ARRAY, "NULL" is not turned
			// into an empty string.
			updateActivity(context, activity, "setSegmentedLabels", viewDefinition, ATT_SEGMENTED_LABELS, LIViewManagerValueType.PIPED_RESOURCE_STRING_ARRAY);
			// View controllers are passed as names, not intents; PIPED_VIEW_ARRAY would resolve
			// them through getView instead.
			updateActivity(context, activity, "setViewControllers", viewDefinition, ATT_VIEW_CONTROLLERS, LIViewManagerValueType.PIPED_STRING_ARRAY);

			updateActivity(context, activity, "setSegmentedControlColor", viewDefinition, ATT_SEGMENTED_CONTROL_COLOR, LIViewManagerValueType.COLOR);

			updateActivity(context, activity, "setSegmentedControlHeight", viewDefinition, ATT_SEGMENTED_CONTROL_HEIGHT, LIViewManagerValueType.INT);

			updateActivity(context, activity, "setSegmentedControlTextSize", viewDefinition, ATT_SEGMENTED_CONTROL_TEXT_SIZE, LIViewManagerValueType.INT);
			// STYLE maps "bold", "italic", "bold_italic" and "normal" to Typeface constants; any
			// other text gives NORMAL.
			updateActivity(context, activity, "setSegmentedControlTextStyle", viewDefinition, ATT_SEGMENTED_CONTROL_TEXT_STYLE, LIViewManagerValueType.STYLE);

			// The initial segment index comes from the "currentTab" key, parsed as an int.
			updateActivity(context, activity, "setCurrentTab", viewDefinition, ATT_CURRENT_TAB, LIViewManagerValueType.INT);

			updateActivity(context, activity, "setSegmentedControlTextColor", viewDefinition, ATT_SEGMENTED_CONTROL_TEXT_COLOR, LIViewManagerValueType.COLOR);
		}

		// Same key and setter as in the list-item group; an activity matching both groups gets the
		// same value twice.
		if (activity instanceof LISlideshowViewActivity){
			updateActivity(context, activity, "setShowDots", viewDefinition, ATT_SHOW_DOTS, LIViewManagerValueType.BOOLEAN);
		}

	}

	/**
	 * Value lookup order: the versioned key on the view's own definition, then its plain key, then
	 * the plain key on the configuration's default view definition. If none has a value, the
	 * setter is not called and the activity keeps whatever it already holds. A null activity does
	 * nothing at all.
	 */
	private static void updateActivity(Context context, LIViewActivity activity, String method, LIViewDefinition viewDefinition, String key, LIViewManagerValueType type){
		if (activity != null){

			String value = null;

			if(viewDefinition!=null){
				// On API 21 the key "cellHeight" is first looked up as "cellHeight-v21".
				value = viewDefinition.getAttribute(key + "-v" + android.os.Build.VERSION.SDK_INT);
				if(!LIUtils.hasValue(value))
					value = viewDefinition.getAttribute(key);
			}

			// Only the plain key is tried on the default definition; versioned keys there are
			// never read.
			if (!LIUtils.hasValue(value))
				value = LIConfigManager.getConfig(context).getDefaultViewDefinition().getAttribute(key);

			if (LIUtils.hasValue(value)){

				// Parallel lists of parameter types and values; every case below adds exactly one
				// pair, so each setter looked up takes a single argument.
				List<Class<?>> argTypes = new ArrayList<Class<?>>();
				List<Object> argValues = new ArrayList<Object>();

				switch (type){
				// Unknown names keep FIT_XY. "scaleAspectFit" gives CENTER_INSIDE and
				// "scaleAspectFill" gives CENTER_CROP, while "center" and all eight edge and
				// corner names give CENTER.
				case CONTENT_MODE:
					ImageView.ScaleType contentMode = ImageView.ScaleType.FIT_XY;
					if ("scaleToFill".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.FIT_XY;
					}else if ("scaleAspectFit".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER_INSIDE;
					}else if ("scaleAspectFill".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER_CROP;
					}else if ("center".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("top".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("bottom".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("left".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("right".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("topLeft".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("topRight".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("bottomLeft".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}else if ("bottomRight".equalsIgnoreCase(value)){
						contentMode = ImageView.ScaleType.CENTER;
					}
					argTypes.add(ImageView.ScaleType.class);
					argValues.add(contentMode);
					break;
				case RESOURCE_CHAR_SEQUENCE:
					argTypes.add(CharSequence.class);
					// The cast changes nothing at run time; only the declared parameter type
					// CharSequence differs from the STRING case.
					argValues.add((CharSequence) value);
					break;
				case RESOURCE_STRING:
					argTypes.add(String.class);
					argValues.add(value);
					break;
				case CHAR_SEQUENCE:
					argTypes.add(CharSequence.class);
					argValues.add((CharSequence) value);
					break;
				case STRING:
					argTypes.add(String.class);
					argValues.add(value);
					break;
				case INT:
					argTypes.add(int.class);
					// Autoboxed here and unboxed again by Method.invoke, because the looked-up
					// parameter type is primitive int.
					argValues.add(Integer.parseInt(value));
					break;
				case FLOAT:
					argTypes.add(float.class);
					argValues.add(Float.parseFloat(value));
					break;
				case STYLE:
					int style = Typeface.NORMAL;	
					if ("bold".equalsIgnoreCase(value)){
						style = Typeface.BOLD;
					}else if ("normal".equalsIgnoreCase(value)){
						style = Typeface.NORMAL;
					}else if ("bold_italic".equalsIgnoreCase(value)){
						style = Typeface.BOLD_ITALIC;
					}else if ("italic".equalsIgnoreCase(value)){
						style = Typeface.ITALIC;
					}
					argTypes.add(int.class);
					argValues.add(style);
					break;
				case GRAVITY:
					// Gravity.CENTER centers on both axes; text other than "left", "center" or
					// "right" gives LEFT.
					int gravity = Gravity.LEFT;	
					if ("left".equalsIgnoreCase(value)){
						gravity = Gravity.LEFT;
					}else if ("center".equalsIgnoreCase(value)){
						gravity = Gravity.CENTER;
					}else if ("right".equalsIgnoreCase(value)){
						gravity = Gravity.RIGHT;
					}
					argTypes.add(int.class);
					argValues.add(gravity);
					break;
				case COLOR:
					argTypes.add(int.class);
					// "clear" is checked first because Color.parseColor does not accept it.
					if ("clear".equalsIgnoreCase(value)){
						argValues.add(Color.TRANSPARENT);
					}else{
						argValues.add(Color.parseColor(value));
					}
					break;
				case BOOLEAN:
					argTypes.add(boolean.class);
					// Only "true" in any case gives true; "yes", "1" or a misspelling gives false.
					argValues.add("true".equalsIgnoreCase(value));
					break;
				case IMAGE_NAME:
					argTypes.add(Drawable.class);
					// The setter receives whatever LIUtils.getDrawable returns for the name, with
					// no check here.
					argValues.add(LIUtils.getDrawable(context, value));
					break;
				case IMAGE_ID:
					// --- Resource names are looked up without the file extension.
					if (value.contains(".")){
						value = value.substring(0, value.lastIndexOf("."));
					}
					argTypes.add(int.class);
					argValues.add(LIUtils.getResourceID(context, value, LIUtils.LIResourceType.DRAWABLE));
					break;
				case LINK_BEHAVIOUR:
					// Default is 0, the same code as "browser".
					int linkBehaviour = 0;
					if ("self".equalsIgnoreCase(value)){
						linkBehaviour = 1;
					}else if ("blank".equalsIgnoreCase(value)){
						linkBehaviour = 2;
					}else if ("browser".equalsIgnoreCase(value)){
						linkBehaviour = 0;
					}
					argTypes.add(int.class);
					argValues.add(linkBehaviour);
					break;
				case SHOW_STYLE:
					// "navigationPush" 0, "navigationPushUnanimated" 1, "modal" 2, "composedList"
					// 3; unknown text gives 0.
					int showStyle = 0;
					if ("navigationPush".equalsIgnoreCase(value)){
						showStyle = 0;
					}else if ("navigationPushUnanimated".equalsIgnoreCase(value)){
						showStyle = 1;
					}else if ("modal".equalsIgnoreCase(value)){
						showStyle = 2;
					}else if ("composedList".equalsIgnoreCase(value)){
						showStyle = 3;
					}
					argTypes.add(int.class);
					argValues.add(showStyle);
					break;
				case PIPED_STRING_ARRAY:
					List<String> stringArray = new ArrayList<String>();
					// StringTokenizer drops empty segments, so "a||b" gives ["a", "b"], not three
					// entries.
					StringTokenizer st = new StringTokenizer(value, "|");
					String s;
					while (st.hasMoreTokens()) {
						s = st.nextToken();
            // Because empty segments vanish, "NULL" in any case stands for an empty entry:
            // "title|null|date" gives ["title", "", "date"], keeping one entry per segment.
            if(s.toUpperCase().equals("NULL"))
              s = "";
						stringArray.add(s);
					}
					// The parameter type is java.util.List, so the setter must declare List and
					// not ArrayList for getMethod to match.
					argTypes.add(List.class);
					argValues.add(stringArray);
					break;
				case PIPED_RESOURCE_STRING_ARRAY:
					List<String> stringResourceArray = new ArrayList<String>();
					// Same splitting as above, and empty segments are dropped here as well.
					StringTokenizer str = new StringTokenizer(value, "|");
					while (str.hasMoreTokens()) {
						stringResourceArray.add(str.nextToken());
					}
					argTypes.add(List.class);
					argValues.add(stringResourceArray);
					break;
				case PIPED_INTEGER_ARRAY:
					List<Integer> integerArray = new ArrayList<Integer>();
					StringTokenizer sti = new StringTokenizer(value, "|");
					while (sti.hasMoreTokens()) {
						s = sti.nextToken();
						// One bad segment throws NumberFormatException and no list is passed at
						// all.
						integerArray.add(Integer.parseInt(s));
					}
					argTypes.add(List.class);
					argValues.add(integerArray);
					break;
				case PIPED_BOOLEAN_ARRAY:
					List<Boolean> booleanArray = new ArrayList<Boolean>();
					StringTokenizer stb = new StringTokenizer(value, "|");
					while (stb.hasMoreTokens()) {
						s = stb.nextToken();
						// Compared after upper-casing, so "True" and "TRUE" both count as true.
						booleanArray.add(s.toUpperCase().equals("TRUE"));
					}
					argTypes.add(List.class);
					argValues.add(booleanArray);
					break;
				case PIPED_VIEW_ARRAY:
					List<Intent> viewArray = new ArrayList<Intent>();
					StringTokenizer stv = new StringTokenizer(value, "|");
					while (stv.hasMoreTokens()) {
						s = stv.nextToken();
						// Each segment is resolved through the app-wide configuration, so entries
						// can be null for empty names or search-feed definitions.
						viewArray.add(LIViewManager.getView(context, s));
					}
					argTypes.add(List.class);
					argValues.add(viewArray);
					break;
				default:
					// Every constant has its own case, so this branch only runs for a constant
					// added later without one; it passes the text as a String.
					argTypes.add(String.class);
					argValues.add(value);
					break;				
				}

				// toArray gives Object arrays; invoke casts the type entries back to Class before
				// the lookup.
				Object[] types = argTypes.toArray();
				Object[] values = argValues.toArray();

				invoke(activity, method, types, values);
			}
		}
	}

	/**
	 * Finds a public method, declared or inherited, whose parameter types match exactly, then
	 * calls it with the values, unboxing primitives. A missing method is logged as a warning and
	 * any other failure, including an exception thrown by the setter itself, is logged as an
	 * error; nothing propagates to the caller.
	 */
	private static void invoke(Object object, String method, Object[] types, Object[] values){
		try {
			Class<?>[] typeClassArray = new Class[types.length];
			for (int i=0; i<types.length; i++){
				typeClassArray[i] = (Class<?>) types[i];
			}

			// Matching is exact: int.class finds setCellHeight(int) but not
			// setCellHeight(Integer), and List.class does not find a setter declared with
			// ArrayList.
			Method m = object.getClass().getMethod(method, typeClassArray);
			if (m != null){
				m.invoke(object, values);
			}
		} catch (NoSuchMethodException e) {
			// A setter name in populateView that the activity lacks shows up only in this log
			// line.
			Log.w(TAG, "Method \"" + method + "\" not found for " + object.getClass().toString());
		}catch (Exception e) {
			// An exception thrown inside the setter arrives wrapped in InvocationTargetException
			// and is logged here rather than rethrown.
			Log.e(TAG, e.getMessage(), e);
		}
	}
}
