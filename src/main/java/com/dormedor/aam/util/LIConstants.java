/*
 * Shared constants for the app: I/O and network limits, preference keys, asset paths, menu item
 * ids, intent extra keys, feed media types and text placeholders. The placeholders are substituted
 * into resource strings. When the last-update text is built, the font tags become HTML font markup
 * and the hour and day tags become parts of the formatted date.
 */
package com.dormedor.aam.util;

public class LIConstants {

    /**
     * 4 * 1024 = 4096 bytes.
     */
    public static final int IO_BUFFER_SIZE = 4 * 1024;
	/**
	 * 30000 ms, that is 30 seconds.
	 */
	public static final int CONNECTION_TIMEOUT_IN_MS = 30000;
	
	public static final String AAM_PACKAGE_NAME = "com.dormedor.aam";
	public static final String PREFERENCES_NAME = "AAMPreferences";
	public static final String PREFERENCES_LAST_TAB = "lastTab";

    public static final String APP_FILE = "app.xml";
    public static final String PATH_ASSETS_FILE = "file:///android_asset/";

    public static final int GRADIENT_COLOR_DIFF = 48;

	public static final int HONEYCOMB = 11;

    /**
     * The menu ids are consecutive offsets from HONEYCOMB, running from 10 (search) to 20 (fav),
     * so no two ids collide.
     */
    public static final int MENU_ITEM_SEARCH = HONEYCOMB - 1;
    public static final int MENU_ITEM_REFRESH = HONEYCOMB;
    public static final int MENU_ITEM_NEXT = HONEYCOMB + 1;
    public static final int MENU_ITEM_PREVIOUS = HONEYCOMB + 2;
    public static final int MENU_ITEM_INFO = HONEYCOMB + 3;
    public static final int MENU_ITEM_SHARE = HONEYCOMB + 4;
    public static final int MENU_ITEM_FONT_SIZE = HONEYCOMB + 5;
    public static final int MENU_ITEM_PREFERENCES = HONEYCOMB + 6;
    public static final int MENU_ITEM_GALLERY = HONEYCOMB + 7;
    public static final int MENU_ITEM_CLOSE = HONEYCOMB + 8;
    public static final int MENU_ITEM_FAV = HONEYCOMB + 9;

	/**
	 * Names starting with a dot are suffixes; AAM_PACKAGE_NAME plus this one gives
	 * "com.dormedor.aam.activity.LISegmentedViewActivity".
	 */
	public static final String INTENT_SEGMENTED_VIEW_ACTIVITY = ".activity.LISegmentedViewActivity";
	/**
	 * Unlike the dotted suffixes around it, this key is used as a full name.
	 */
	public static final String INTENT_SEGMENTED_VIEW_LABEL = "intent.segmented.view.label";
	
	public static final String INTENT_ACTION_VIEW_DEFINITION = ".model.config.LIViewDefinition";

	public static final String INTENT_ITEM_LIST = ".model.list.LIListItem";
	/**
	 * The list item key with ".index" appended, for the item's position.
	 */
	public static final String INTENT_ITEM_LIST_INDEX = ".model.list.LIListItem.index";
	
	public static final String FAV_FEED_NAME = "favFeedName";
	public static final String FAV_MAX_ITEMS = "favMaxItems";
	
	// FEED ITEM MEDIA
	public static final String FEED_ITEM_MEDIUM_AUDIO = "audio";
	/**
	 * Medium type strings for feed item media, next to "audio".
	 */
	public static final String FEED_ITEM_MEDIUM_IMAGE = "image";
	public static final String FEED_ITEM_MEDIUM_VIDEO = "video";
	
	// TAGS
	public static final String FONT_TEXT_TAG = "${FONT}";
	public static final String FONT_CLOSE_TEXT_TAG = "${FONT_CLOSE}";
	/**
	 * The HOUR and DAY tags are replaced by the time and date halves of a "HH:mm | dd.MM.yy"
	 * string split on "|".
	 */
	public static final String HOUR_TEXT_TAG = "${HOUR}";
	public static final String MINUTE_TEXT_TAG = "${MIN}";
	public static final String DAY_TEXT_TAG = "${DAY}";
	public static final String MONTH_TEXT_TAG = "${MON}";
	public static final String YEAR_TEXT_TAG = "${YEAR}";
}
