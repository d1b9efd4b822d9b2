/*
 * Shows a swipeable pager of list items and renders each page in a WebView by filling an HTML
 * template with the item's fields. On first creation the items and starting position are taken
 * from the application object; after recreation they come from a map cached under the view's name
 * by onSaveInstanceState. For each page, loadView starts LoadTemplateTask, which builds the HTML
 * off the UI thread (style rules, field placeholders, then YouTube object and iframe rewriting),
 * loads it into the page's WebView and clears the loadingItem flag. The options menu offers
 * previous/next, share and add/remove favorite; favorite changes run on plain threads while a
 * popup dialog is shown and then hidden after DIALOG_TIMER by a Handler.
 */
package com.dormedor.aam.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedor.aam.LIApplication;
import com.dormedor.aam.R;
import com.dormedor.aam.activity.preference.LIPreferencesActivity;
import com.dormedor.aam.adapter.LIPagerAdapter;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.model.list.youtube.LIYoutubeItem;
import com.dormedor.aam.services.manager.LIFavoriteManager;
import com.dormedor.aam.services.manager.LIReachabilityManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LIListItemViewActivity extends LIHTMLViewActivity {

	/**
	 * Used as the log tag when LoadTemplateTask logs cookies in onPostExecute.
	 */
	public static final String TYPE = ".activity.LIListItemViewActivity";
	
	/**
	 * Delay in milliseconds before hideFavDialog hides the favorites popup.
	 */
	private static final int DIALOG_TIMER = 3000;
	private boolean _upDownButtonEnabled;
	private boolean _slideShowGestureEnabled;
	private String _htmlTemplate;
	/**
	 * Lock object guarding loadingItem, which is set and read from more than one thread.
	 */
	private Object flag = new Object();
	
	/* Template Tags */
	protected static final String IMAGE_MARK_NOT_REGEX = "${IMAGE}";
	/**
	 * The NOT_REGEX forms are literal placeholders tested with String.contains before a
	 * replacement; the regex forms escape "$" and braces because replaceAll reads its first
	 * argument as a pattern.
	 */
	protected static final String THUMBNAIL_MARK_NOT_REGEX = "${THUMBNAIL}";
	protected static final String LEAD_MARK_NOT_REGEX = "${LEAD}";
	protected static final String LEAD_ESCAPED_MARK_NOT_REGEX = "${LEAD_ESCAPED}";
	protected static final String TITLE_MARK = "\\$\\{TITLE\\}";
	protected static final String SUBTITLE_MARK = "\\$\\{SUBTITLE\\}";
	protected static final String LEAD_MARK = "\\$\\{LEAD\\}";
	protected static final String IMAGE_MARK = "\\$\\{IMAGE\\}";
	protected static final String BASE_HREF = "\\$\\{BASE_HREF\\}";
	protected static final String THUMBNAIL_MARK = "\\$\\{THUMBNAIL\\}";
	protected static final String TITLE_ESCAPED_MARK = "\\$\\{TITLE_ESCAPED\\}";
	protected static final String SUBTITLE_ESCAPED_MARK = "\\$\\{SUBTITLE_ESCAPED\\}";
	protected static final String LEAD_ESCAPED_MARK = "\\$\\{LEAD_ESCAPED\\}";
	protected static final String IMAGE_ESCAPED_MARK = "\\$\\{IMAGE_ESCAPED\\}";
	protected static final String THUMBNAIL_ESCAPED_MARK = "\\$\\{THUMBNAIL_ESCAPED\\}";
	protected static final String SUBTITLE_CLASS = "subtitle";
	protected static final String SUBTITLE_NOT_CLASS = "not-subtitle";
	/**
	 * "%@" is swapped for a class name with replaceFirst, so with TITLE_CLASS this gives
	 * ".title{display:none;}".
	 */
	protected static final String STYLE_HIDDEN_CLASS = ".%@{display:none;}";
	protected static final String STYLE_SHOW_CLASS = ".%@{display:block;}";
	protected static final String STYLE_MARK = "\\$\\{STYLE\\}";
	protected static final String THUMBNAIL_CLASS = "thumbnail";
	protected static final String THUMBNAIL_NOT_CLASS = "not-thumbnail";
	protected static final String IMAGE_CLASS = "image";
	protected static final String IMAGE_NOT_CLASS = "not-image";
	protected static final String LEAD_CLASS = "lead";
	protected static final String LEAD_NOT_CLASS = "not-lead";
	protected static final String TITLE_CLASS = "title";
	protected static final String TITLE_NOT_CLASS = "not-title";
	
	/* Model */
	protected LIListItem item;

	/* Data */
	protected List<LIListItem> _itemList;
	
	/**
	 * Value put into the ${BASE_HREF} placeholder; when unset the placeholder is left as is.
	 */
	private String baseHref;
	
	/**
	 * Taken from the intent; when it has no value the favorites menu entry and popup dialog are
	 * never created.
	 */
	private String favoritesName;
	private int favoritesMaxItems;

	private Handler mHandler = new Handler();
	private Dialog favDialog;
	private ImageView favView;
	/**
	 * Guarded by flag; LoadTemplateTask sets it back to false once a page has been loaded.
	 */
	private boolean loadingItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restore happens only on recreation, and only if the cache still holds the map written by
		// onSaveInstanceState under the same "view_" key.
		if (savedInstanceState != null) {
			Map<String, Object> bundleViewValues = (HashMap<String, Object>) LIResourceManager.getObject(this, "view_"+getViewDefinition().getName());
			if (bundleViewValues != null) {
				Log.d("AAM", "PAGER: savedInstanceState - restore data!!!");
				itemSelected = (Integer)bundleViewValues.get("position");
				// A missing item array becomes an empty list rather than null, so loadItems will
				// not pull items from the application again.
				if(bundleViewValues.get("items")==null){
					_itemList = Arrays.asList(new LIListItem[0]);
				}else{
					LIListItem []itemArray = (LIListItem[])bundleViewValues.get("items");
					_itemList = Arrays.asList(itemArray);
				}
				// The cache entry is removed after reading, so the saved state is used at most
				// once.
				LIResourceManager.removeCache("view_"+getViewDefinition().getName());
				Log.d("AAM", "\t savedInstanceState view_"+getViewDefinition().getName());
			} else {
				Log.d("AAM", "PAGER: savedInstanceState - no restore data");
			}
		} else {
			Log.d("AAM", "PAGER: savedInstanceState is null");
		}
		// Reads the extras unconditionally, so the launching intent is expected to carry them.
		loadIntentExtras();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Dots and the favorites dialog are set up once the content exists, then the pager jumps
		// to itemSelected, either restored or taken from the application.
		loadDots();
		initDialog();
		viewPager.setCurrentItem(this.itemSelected);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is cached for an empty or absent list; the list is stored as an array together
		// with itemSelected under the key onCreate reads.
		if (_itemList != null && !_itemList.isEmpty()) {
			Map<String, Object> bundleViewValues = new HashMap<String, Object>();
			bundleViewValues.put("items", _itemList.toArray(new LIListItem[_itemList.size()]));
			bundleViewValues.put("position", itemSelected);
			LIResourceManager.cacheObject(this, bundleViewValues, "view_"+getViewDefinition().getName());
			Log.d("AAM", "\t onSaveInstanceState view_"+getViewDefinition().getName());
		}
	}

	@Override
	protected void setViewPagerAdapter() {
		// Items must be loaded first so the page count is known; an empty list still gets one
		// page, for which getItem returns null and the template stays unfilled.
		loadItems();
		pagerAdapter = new LIPagerAdapter(this,
				_itemList != null && _itemList.size() > 0 ? _itemList.size() : 1);
		pagerAdapter.setPagerHandler(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(getOnPageChangeListener());
	}

	@Override
	public void downloadHTML(View view, int position) {
		// One task per page request; the task's onPostExecute is what clears the loadingItem flag.
		new LoadTemplateTask(view).execute(position);
	}
	
	/**
	 * Synchronized on the activity, so templates for several pages are built one at a time even
	 * though each runs in its own background task; returns "" when no template is set.
	 */
	protected synchronized String loadTemplate(int item) {
		String html = "";
		if (LIUtils.hasValue(getHtmlTemplate())) {
			Log.d("AAM", "loading template...");
			html = LIResourceManager.getContentFile(this, getHtmlTemplate());
			Log.d("AAM", "template loaded!");
			html = replaceHTMLInTemplate(html, item);
			Log.d("AAM", "template is complete!");
		}
		return html;
	}

	private void loadIntentExtras() {
		Bundle extras = getIntent().getExtras();
		this.favoritesName = extras.getString("favFeedName");
		this.favoritesMaxItems = extras.getInt("favMaxItems");
	}

	protected void loadItems() {
		// Only done while no list is restored; the application's array and position are then reset
		// to null and 0 so they are not picked up again. A null array gives an empty list.
		if (_itemList == null) {
			itemSelected = ((LIApplication) getApplication()).getItemPosition();
			_itemList = (((LIApplication) getApplication())
					.getItemArray() != null) ? Arrays.asList((((LIApplication) getApplication())
					.getItemArray())) : new ArrayList<LIListItem>();
			((LIApplication) getApplication()).setItemPosition(0);
			((LIApplication) getApplication()).setItemArray(null);
		}
	}

	/**
	 * Initializes the dots of pager indicator
	 */
	protected void loadDots() {
		// Zero dots when there is no list.
		_viewDots.initDots(_itemList != null ? _itemList.size() : 0,
				itemSelected);
	}
	
	@Override
	protected void initExtrasToHide() {
		super.initExtrasToHide();
		// The dots join the views toggled by showExtras/hideExtras only if they are visible at
		// this point.
		if(_viewDots.getVisibility()==View.VISIBLE){
			getExtrasToHide().add(_viewDots);
		}
	}
	
	public String getFavoritesName() {
		return favoritesName;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Each entry is removed by its id before being added so repeated calls do not stack
		// duplicates: 15 share, 13 previous, 12 next, 20 favorite.
		if (isShareByEmailEnabled() || isShareByFacebookEnabled() || isShareByTwitterEnabled()) {
			menu.removeItem(15);
			MenuItem item = menu.add(Menu.NONE, 15, menu.size(), R.string.share);
			item.setIcon(android.R.drawable.ic_menu_share);
			item.setEnabled(true);
		}
		if (isUpDownButtonEnabled()&&_itemList != null) {
			menu.removeItem(13);
			MenuItem item = menu.add(Menu.NONE, 13, menu.size(),R.string.previous);
			item.setIcon(R.drawable.ic_menu_back);
			// Previous is enabled only above index 0 and next only below the last index; with 3
			// items and itemSelected 2, next is disabled.
			item.setEnabled(itemSelected > 0 ? true : false);
			menu.removeItem(12);
			item = menu.add(Menu.NONE, 12, menu.size(), R.string.next);
			item.setIcon(R.drawable.ic_menu_forward);
			item.setEnabled(itemSelected < _itemList.size()-1 ? true : false);
		}
		// The favorite entry assumes the current item is an LIFeedItem; its title is "downloading"
		// (disabled) while a favorite copy is downloading, "remove" if one exists and "add"
		// otherwise.
		if (LIUtils.hasValue(favoritesName) && getItem(itemSelected) != null) {
			menu.removeItem(20);

			final LIFeedItem feedItem = (LIFeedItem) _itemList.get(itemSelected);
			final LIFeedItem favItem = LIFavoriteManager.getFavoriteFeedItem(this, feedItem, getFavoritesName());

			MenuItem item = null;
			boolean enabled = true;

			if (favItem != null) {
				if (favItem.getStatus() == LIFeedItem.Status.DOWNLOADING) {
					item = menu.add(Menu.NONE, 20, menu.size(), R.string.downloading_fav);
					enabled = false;
				} else {
					item = menu.add(Menu.NONE, 20, menu.size(), R.string.remove_fav);
				}
			} else {
				item = menu.add(Menu.NONE, 20, menu.size(), R.string.add_fav);
			}
			item.setAlphabeticShortcut('s');
			item.setIcon(R.drawable.ic_menu_star);
			item.setEnabled(enabled);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Ids 13, 12 and 15 are handled here and return true; everything else, including 20, also
		// goes to the superclass.
		if (item.getItemId() == 13) {
			previous();
		} else if (item.getItemId() == 12) {
			next();
		} else if (item.getItemId() == 15) {
			share();
		} else {
			if (item.getItemId() == 20) {
				// Add versus remove is decided by comparing the entry's current title with the add
				// string, and the title is flipped afterwards.
				if (item.getTitle().equals(getString(R.string.add_fav))) {
					addFavoriteFeedItem();
					item.setTitle(R.string.remove_fav);
				} else {
					removeFavoriteFeedItem();
					item.setTitle(R.string.add_fav);
				}
			}
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	
	
	
	protected void share() {
		// Feed items are shared only when they have a link; any other item is cast to
		// LIYoutubeItem and its link is shared.
		if(_itemList.get(itemSelected) instanceof LIFeedItem){
			LIFeedItem item = (LIFeedItem) _itemList.get(itemSelected);
			if (item != null && LIUtils.hasValue(item.getLinkURL())) {
				LIUtils.share(this, item.getLinkURL());
			}
		}else{
			LIUtils.share(this, ((LIYoutubeItem)_itemList.get(itemSelected)).getLinkURL());
		}		
	}

	/**
	 * No bounds check here; range is kept by the menu enabling previous and next only within the
	 * list.
	 */
	private void previous() {
		itemSelected--;
		viewPager.setCurrentItem(itemSelected);
	}

	private void next() {
		itemSelected++;
		viewPager.setCurrentItem(itemSelected);
	}
	

	protected String replaceHTMLInTemplate(String template, int position) {
		String html = template;
		// Sets the item field first because the style and body steps read it rather than their
		// position argument; each step's duration in milliseconds is logged.
		item = getItem(position);
		long time1 = new Date().getTime();
		html = replaceStyleHTMLInTemplate(html,position);
		Log.d("AAM", "replaceStyleHTMLInTemplate complete! "+ (new Date().getTime()-time1));
		time1 = new Date().getTime();
		html = replaceBodyHTMLInTemplate(html,position);
		Log.d("AAM", "replaceBodyHTMLInTemplate complete! "+ (new Date().getTime()-time1));
		time1 = new Date().getTime();
		html = handleYoutubeObjects(html);
		Log.d("AAM", "handleYoutubeObjects complete! "+ (new Date().getTime()-time1));
		time1 = new Date().getTime();
		html = handleYoutubeIFrames(html);
		Log.d("AAM", "handleYoutubeIFrames complete! "+ (new Date().getTime()-time1));

		return html;
	}
	
	protected LIListItem getItem(int i) {
		// Returns null for a missing list or an index outside 0 to size-1.
		return (_itemList != null && i >= 0 && i < _itemList.size()) ? _itemList.get(i) : null;
	}
	
	protected String replaceStyleHTMLInTemplate(String template, int position) {
		String html = template;
		String style="";
		// For each empty field a rule hides its class and shows its "not-" class; an item without
		// subtitle adds ".subtitle{display:none;}.not-subtitle{display:block;}".
		if(item!=null){
			if (!LIUtils.hasValue(item.getTitle())) {
				style += STYLE_HIDDEN_CLASS.replaceFirst("%@", TITLE_CLASS);
				style += STYLE_SHOW_CLASS.replaceFirst("%@", TITLE_NOT_CLASS);
			}
			if (!LIUtils.hasValue(item.getSubtitle())) {
				style += STYLE_HIDDEN_CLASS.replaceFirst("%@", SUBTITLE_CLASS);
				style += STYLE_SHOW_CLASS.replaceFirst("%@", SUBTITLE_NOT_CLASS);
			}
			if (!LIUtils.hasValue(item.getThumbnail())) {
				style += STYLE_HIDDEN_CLASS.replaceFirst("%@", THUMBNAIL_CLASS);
				style += STYLE_SHOW_CLASS.replaceFirst("%@", THUMBNAIL_NOT_CLASS);
			}
			if (!LIUtils.hasValue(item.getImage())) {
				style += STYLE_HIDDEN_CLASS.replaceFirst("%@", IMAGE_CLASS);
				style += STYLE_SHOW_CLASS.replaceFirst("%@", IMAGE_NOT_CLASS);
			}
			if (!LIUtils.hasValue(item.getLead())) {
				style += STYLE_HIDDEN_CLASS.replaceFirst("%@", LEAD_CLASS);
				style += STYLE_SHOW_CLASS.replaceFirst("%@", LEAD_NOT_CLASS);
			}
			// ${STYLE} is replaced only when at least one rule was built, otherwise the
			// placeholder stays in the HTML.
			if(LIUtils.hasValue(style))
				html = html.replaceAll(STYLE_MARK, style);
		}
		return html;
	}
	
	protected String replaceBodyHTMLInTemplate(String template, int position) {
		String html = template;
		if(item!=null){
			// Matcher.quoteReplacement keeps "$" and "\" in item text literal; fields without a
			// value leave their placeholders untouched.
			if(LIUtils.hasValue(getBaseHref()))
				html = html.replaceAll(BASE_HREF, Matcher.quoteReplacement(getBaseHref()));
			if (LIUtils.hasValue(item.getTitle()))
				html = html.replaceAll(TITLE_MARK, Matcher.quoteReplacement(item.getTitle()));
			if (LIUtils.hasValue(item.getSubtitle()))
				html = html.replaceAll(SUBTITLE_MARK, Matcher.quoteReplacement(item.getSubtitle()));
			if (LIUtils.hasValue(item.getThumbnail())&&html.contains(THUMBNAIL_MARK_NOT_REGEX)){
				html = html.replaceAll(THUMBNAIL_MARK, Matcher.quoteReplacement(getThumbnail(item)));
			}
			html = replaceImage(item,html);
			if (LIUtils.hasValue(item.getLead())&&html.contains(LEAD_MARK_NOT_REGEX))
				html = html.replaceAll(LEAD_MARK, Matcher.quoteReplacement(item.getLead()));
			
			// The _ESCAPED placeholders get the URL-encoded form of the same fields, for use
			// inside links or query strings.
			if (LIUtils.hasValue(item.getTitle()))
				html = html.replaceAll(TITLE_ESCAPED_MARK, URLEncoder.encode(item.getTitle()));
			if (LIUtils.hasValue(item.getSubtitle()))
				html = html.replaceAll(SUBTITLE_ESCAPED_MARK, URLEncoder.encode(item.getSubtitle()));
			if (LIUtils.hasValue(item.getThumbnail()))
				html = html.replaceAll(THUMBNAIL_ESCAPED_MARK, URLEncoder.encode(item.getThumbnail()));
			if (LIUtils.hasValue(item.getImage()))
				html= html.replaceAll(IMAGE_ESCAPED_MARK, URLEncoder.encode(item.getImage()));
			if (LIUtils.hasValue(item.getLead())&&html.contains(LEAD_ESCAPED_MARK_NOT_REGEX))
				html = html.replaceAll(LEAD_ESCAPED_MARK, URLEncoder.encode(item.getLead()));

		}
		return html;
	}

	protected String replaceImage (LIListItem item, String template){
		String html = template;
		// Replaced only when the item has an image and the template contains the literal
		// placeholder.
		if (LIUtils.hasValue(item.getImage()) && html.contains(IMAGE_MARK_NOT_REGEX))
			html = html.replaceAll(IMAGE_MARK, getImage(item));
		return html;
	}

	protected String getImage(LIListItem item) {
		String image = item.getImage();
		// Asset URLs are used unchanged; otherwise LIResourceManager is asked for a file Uri and
		// its string is used when non-null, else the original value stays.
		if(!item.getImage().contains("file:///android_asset/")){
			Uri uri = LIResourceManager.getUriFile(this, item.getImage());
			if(uri!=null)
				image = uri.toString();
		}
		return image;
	}

	protected String getThumbnail(LIListItem item) {
		String thumb = item.getThumbnail();
		// Same rule as getImage, applied to the thumbnail value.
		if(!item.getThumbnail().contains("file:///android_asset/")){
			Uri uri = LIResourceManager.getUriFile(this, item.getThumbnail());
			if(uri!=null)
				thumb = uri.toString();
		}
		return thumb;
	}

	
	private String handleYoutubeObjects(String html) {
		// Non-greedy DOTALL match, so each object element is taken separately even across lines.
		Pattern patternObject = Pattern.compile("<object.*?</object>", Pattern.DOTALL);
		StringBuffer sTemplate = new StringBuffer(html);
		Matcher matcherObject = patternObject.matcher(sTemplate);

		while (matcherObject.find()) {
			String object = matcherObject.group();
			object = getYoutubeTemplate(object);
			if (LIUtils.hasValue(object)) {
				// The buffer changed length, so a new matcher is created and the search restarts
				// from the beginning; blocks without a YouTube id are left in place and the search
				// moves past them.
				sTemplate = sTemplate.replace(matcherObject.start(), matcherObject.end(), object);
				matcherObject = patternObject.matcher(sTemplate);
			}
		}
		return sTemplate.toString();
	}

	private String handleYoutubeIFrames(String html) {
		// Same procedure as handleYoutubeObjects, applied to iframe elements.
		Pattern patternIFrame = Pattern.compile("<iframe.*?</iframe>", Pattern.DOTALL);
		StringBuffer sTemplate = new StringBuffer(html);
		Matcher matcherIFrame = patternIFrame.matcher(sTemplate);

		while (matcherIFrame.find()) {
			String iframe = matcherIFrame.group();
			iframe = getYoutubeTemplate(iframe);
			if (LIUtils.hasValue(iframe)) {
				sTemplate = sTemplate.replace(matcherIFrame.start(),
						matcherIFrame.end(), iframe);
				matcherIFrame = patternIFrame.matcher(sTemplate);
			}
		}
		return sTemplate.toString();
	}
	
	protected String getYoutubeTemplate(String txt) {
		// Markup linking to the video with the vnd.youtube scheme, showing its thumbnail with a
		// play image from the assets on top.
		String youtubeTemplate = "<div style='float:left;background-color:#000;background-image:none;padding-bottom:0.5em;position:relative;width:100%;margin-bottom:1em;'><a href='vnd.youtube:${YOUTUBE_ID}'>"
				+ "<img width='320' src='http://img.youtube.com/vi/${YOUTUBE_ID}/0.jpg'></a>"
				+ "<div style='bottom:15%;position:absolute;'><a href='vnd.youtube:${YOUTUBE_ID}'>"
				+ "<img width='320' src='file:///android_asset/img/youtube_play.png' alt='play'/></a></div></div>";
		String id = findYoutubeId(txt);
		// With no id the result is "", which makes the callers keep the original block.
		if (LIUtils.hasValue(id))
			youtubeTemplate = youtubeTemplate.replaceAll("\\$\\{YOUTUBE_ID\\}", id);
		else
			youtubeTemplate = "";
		return youtubeTemplate;
	}
	
	private String findYoutubeId(String txt) {
		String id = "";
		Pattern pattern = Pattern.compile("[\"|'|.]+https?://www.youtube\\.com/(?:v/|embed/)+([a-zA-Z0-9_\\-]+)[\"|'|.]*");
		Matcher matcher = pattern.matcher(txt);
		if (matcher.find() && matcher.groupCount() >= 1) {
			id = matcher.group(1);
		}
		return id;
	}

	/**
	 * @return the upDownButtonEnabled
	 */
	public boolean isUpDownButtonEnabled() {
		return _upDownButtonEnabled;
	}

	/**
	 * @param upDownButtonEnabled
	 *            the upDownButtonEnabled to set
	 */
	public void setUpDownButtonEnabled(boolean upDownButtonEnabled) {
		_upDownButtonEnabled = upDownButtonEnabled;
	}

	/**
	 * @return the slideShowGestureEnabled
	 */
	public boolean isSlideShowGestureEnabled() {
		return _slideShowGestureEnabled;
	}

	/**
	 * @param slideShowGestureEnabled
	 *            the slideShowGestureEnabled to set
	 */
	public void setSlideShowGestureEnabled(boolean slideShowGestureEnabled) {
		_slideShowGestureEnabled = slideShowGestureEnabled;
	}

	/**
	 * @return the htmlTemplate
	 */
	public String getHtmlTemplate() {
		return _htmlTemplate;
	}

	/**
	 * @param htmlTemplate
	 *            the htmlTemplate to set
	 */
	public void setHtmlTemplate(String htmlTemplate) {
		// "{LOCALE}" is replaced by the language from preferences, so "page_{LOCALE}.html" becomes
		// "page_" plus that language string plus ".html".
		if (htmlTemplate.contains("{LOCALE}"))
			htmlTemplate = htmlTemplate.replaceAll("\\{LOCALE\\}",
					LIPreferencesActivity.getLanguage(getApplicationContext()));
		_htmlTemplate = htmlTemplate;
	}

	public void setShowDots(boolean show) {
		// The dots view may not exist yet, in which case the call does nothing; the same holds for
		// the two dots setters below.
		if (_viewDots != null) {
			if (show) {
				_viewDots.setVisibility(View.VISIBLE);
			} else {
				_viewDots.setVisibility(View.GONE);
			}
		}
	}
	
	public void setDotsBackground(int drawableId) {
		if (_viewDots != null) {
			_viewDots.setDotsBackground(drawableId);
		}
	}

	public void setDotsGradientBackground(boolean b) {
		if (_viewDots != null) {
			_viewDots.setDotsGradientBackground(b);
		}
	}

	

	@Override
	protected void showExtras() {
		super.showExtras();
		// Dots are only toggled if initExtrasToHide registered them as an extra.
		if (getExtrasToHide().contains(_viewDots)) {
			setShowDots(true);
		}
	}
	
	@Override
	protected void hideExtras() {
		super.hideExtras();
		if (getExtrasToHide().contains(_viewDots)) {
			setShowDots(false);
		}
	}

	protected void addFavoriteFeedItem() {
		final LIFeedItem item = (LIFeedItem) _itemList.get(itemSelected);
		// Nothing happens if the item is already a favorite; otherwise the list must have room
		// below favoritesMaxItems.
		if (!LIFavoriteManager.existsFavoriteFeedItem(this, item, this.getFavoritesName())) {
			if (LIFavoriteManager.existsFreeSpace(this, this.getFavoritesName(), this.favoritesMaxItems)) {
				// For items with a video on a non-Wi-Fi network, the user is asked once; either
				// answer records that the question was asked and stores whether mobile downloads
				// are allowed, then adds the favorite.
				if (LIUtils.hasValue(item.getVideo())
						&& LIReachabilityManager.isNetworkAvailable(this)
						&& !LIReachabilityManager.isWifiConnection(this)
						&& !LIPreferencesActivity.isNotifyDownload3G(this)) {

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(getResources().getString(R.string.videoDialog3G))
							.setCancelable(false)
							.setPositiveButton(getResources().getString(R.string.videoDialog3G_btnYES), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									LIPreferencesActivity.setNotifyDownload3G(
											LIListItemViewActivity.this, true);
									LIPreferencesActivity.setAllowDownload3G(
											LIListItemViewActivity.this, true);
									dialog.cancel();
									showFavDialogAdd();
									new Thread(addFeedItemToFavorites).start();
								}
							})
							.setNegativeButton(getResources().getString(R.string.videoDialog3G_btnNO),new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									LIPreferencesActivity.setNotifyDownload3G(
											LIListItemViewActivity.this, true);
									LIPreferencesActivity.setAllowDownload3G(
											LIListItemViewActivity.this, false);
									dialog.cancel();
									showFavDialogAdd();
									new Thread(addFeedItemToFavorites).start();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
				else {
					showFavDialogAdd();
					new Thread(addFeedItemToFavorites).start();
				}
			}
			else {
				// When the list is full, a dialog reports the limit using favoritesMaxItems in the
				// message.
				AlertDialog dialog = new AlertDialog.Builder(this).create();

				dialog.setTitle(getResources().getString(
						R.string.max_fav_reached_title));
				dialog.setMessage(String.format(getResources().getString(
						R.string.max_fav_reached_message),
						this.favoritesMaxItems));
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
	}

	private void removeFavoriteFeedItem() {
		// Shows the removed popup and runs the removal on a separate thread.
		showFavDialogRemove();
		new Thread(removeFeedItemToFavorites).start();
	}

	private Runnable addFeedItemToFavorites = new Runnable() {
		@Override
		public void run() {
			// Sets the favorites screen's refresh flag; the current item is read when the thread
			// runs, not when it was started.
			LIFavoritesViewActivity.doRefresh = true;
			LIFavoriteManager.addToFavorites(LIListItemViewActivity.this,
					(LIFeedItem) _itemList.get(itemSelected), getFavoritesName());
		}
	};

	private Runnable removeFeedItemToFavorites = new Runnable() {
		@Override
		public void run() {
			// Same as addFeedItemToFavorites, but removes the current item from the favorites
			// list.
			LIFavoritesViewActivity.doRefresh = true;
			LIFavoriteManager.removeFavoriteFeedItem(
					LIListItemViewActivity.this,
					(LIFeedItem) _itemList.get(itemSelected), getFavoritesName());
		}
	};

	private void initDialog() {
		// Built only when favorites are enabled; the show methods use favView and favDialog, and
		// they are reached only through the favorite entry, which has the same condition.
		if (LIUtils.hasValue(getFavoritesName())) {
			this.favDialog = new Dialog(this,R.style.li_custom_dialog_fav);
			RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.li_dialog_fav, null);
			this.favView = (ImageView) layout.findViewById(R.id.fav_image_view);
			this.favDialog.setContentView(layout);
		}
	}

	private void showFavDialogAdd() {
		// Each show posts a hide after DIALOG_TIMER milliseconds.
		this.favView.setImageResource(R.drawable.popup_preferits);
		this.favDialog.show();
		mHandler.postDelayed(hideFavDialog, LIListItemViewActivity.DIALOG_TIMER);
	}

	private void showFavDialogRemove() {
		this.favView.setImageResource(R.drawable.popup_preferits_esborrat);
		this.favDialog.show();
		mHandler.postDelayed(hideFavDialog, LIListItemViewActivity.DIALOG_TIMER);
	}

	private Runnable hideFavDialog = new Runnable() {

		@Override
		public void run() {
			// Drops any other pending hides; hide, not dismiss, keeps the dialog for reuse.
			mHandler.removeCallbacks(hideFavDialog);
			favDialog.hide();
		}
	};

	@Override
	protected void onDestroy() {
		// Cancels a pending hide and dismisses the dialog so its window is not left attached to a
		// destroyed activity.
		mHandler.removeCallbacks(hideFavDialog);
		if (favDialog != null) {
			favDialog.dismiss();
		}
		super.onDestroy();
	}
	
	public void lockLoadingItem(){
		synchronized (flag) {
			// Marks a page load as in progress; LoadTemplateTask's onPostExecute calls
			// unlockLoadingItem.
			setLoadingItem(true);
		}
	}
	
	public void unlockLoadingItem(){
		synchronized (flag) {
			setLoadingItem(false);
		}
	}
	
	public boolean isLoadingItem() {
		synchronized (flag) {
			return loadingItem;
		}
	}
	
	public void setLoadingItem(boolean loadingItem) {
		synchronized (flag) {
			this.loadingItem = loadingItem;
		}
	}


	public void setBaseHref(String baseHref) {
		this.baseHref  = baseHref;
	}
	
	public String getBaseHref() {
		return baseHref;
	}
	
	
	@Override
	public void loadView(View view, int position) {
		// Pager callback for a page; every page load goes through LoadTemplateTask.
		downloadHTML(view, position);
	}

	/**
	 * Builds the page HTML in doInBackground and loads it into the WebView on the UI thread in
	 * onPostExecute.
	 */
	private class LoadTemplateTask extends AsyncTask<Integer, Void, String> implements DialogInterface.OnCancelListener{
		
		private TextView progress;
		private WebView webview;
		
		public LoadTemplateTask(View view) {
			// Expects a RelativeLayout whose child 1 is the WebView and whose child 0 is a
			// RelativeLayout holding the progress TextView as child 1.
			webview = (WebView) ((RelativeLayout) view).getChildAt(1);
			progress = (TextView) ((RelativeLayout)((RelativeLayout) view).getChildAt(0)).getChildAt(1);
		}

		@Override
		protected void onPreExecute() {
			Log.d("AAM", "load template task has started!");
			progress.setText("2 %");
		}

		@Override
		protected String doInBackground(Integer... params) {
			return loadTemplate(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
		    Log.d(TYPE,"cookies downloadHTML: "+CookieManager.getInstance().getCookie(".customer-site.example"));
			progress.setText("8 %");
			// Relative URLs resolve against getHtmlBaseUrl when set, otherwise against the asset
			// root; the history URL is empty.
			webview.loadDataWithBaseURL(	LIUtils.hasValue(getHtmlBaseUrl()) ? getHtmlBaseUrl() : "file:///android_asset/", 
											result, 
											"text/html", 
											"utf-8", 
											"");
			unlockLoadingItem();
			Log.d("AAM", "load template task has finished!");
		}
		
		@Override
		public void onCancel(DialogInterface dialog) {
			// Cancels the task, allowing the background work to be interrupted.
			this.cancel(true);
		}
	}


}
