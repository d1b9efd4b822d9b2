package com.dormedor.aam.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dormedor.aam.R;
import com.dormedor.aam.adapter.LIListAdapter;
import com.dormedor.aam.adapter.LISection;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.manager.LIReachabilityManager;
import com.dormedor.aam.services.provider.ILIFeedProvider;
import com.dormedor.aam.services.provider.ILIPagerProvider;
import com.dormedor.aam.services.provider.LIDataProvider;
import com.dormedor.aam.services.provider.LIFeedProvider;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Activity that allows viewing feed items inside a {@link ListView} */
public class LIFeedViewActivity extends LIVerticalTableViewActivity implements ILIFeedProvider, ILIPagerProvider {

	/** Class type identifier. */
	public final static String TYPE = ".activity.LIFeedViewActivity";
	
	private LIFeedProvider provider;
	private AlertDialog dialog;
	
	/** Defines if content should be grouped by categories */
	private boolean _groupByCategory;	
	/** Defines if featured header should be shown */
	private boolean _featuredHeader;
	private boolean _sectionIndexer;
	private int sectionPosition;
	private String favoritesName;
	private int maxNumFavorites;
	private int httpTimeoutRetries;
	
	protected boolean ignoreCache = true;	
	private String errorMessage = "";
	
	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/** {@inheritDoc} */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	protected void onPause() {
		// Dialogs still showing when the activity pauses would outlive its window, so both the
		// empty-result dialog and the provider's loading dialog are closed here.
		if(dialog !=null){
			dialog.setOnDismissListener(null);
			dialog.dismiss();
		}
		if(provider !=null){
			if(provider.getDialog() !=null){
				provider.getDialog().dismiss();
			}
		}
		super.onPause();
	}
	
	/** {@inheritDoc} */
	@Override
	protected void addFooterListView(ListView _listView) {
		_listView.addFooterView(getPager().getLoadingView(), null, false);
	}
	
	/** {@inheritDoc} */
	@Override
	protected void addHeaderListView(ListView _listView) {
		_listView.addHeaderView(getRefresh().getRefreshContentView(), null, false);
	}
	
	/** {@inheritDoc} */
	@Override
	protected void fillAdapter() {
		super.fillAdapter();
		
		// Set the pager to the adapter.
		if (getPager().isPagingEnabled()){
			getAdapter().setPagerHandler(this);
		}
		
		// Loads only when nothing is shown yet, so filling the adapter again does not fetch the
		// feed a second time.
		if(getAdapter().isEmpty()) {
			loadFromSource();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void loadNextPage() {
		// The pager lock keeps a second page request from starting while one is running;
		// feedDataReady releases it.
		if (getPager().lockLoadingResults()) {
			loadFromSource(false);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public void refresh(boolean showLoadingDialog) {
		super.refresh(showLoadingDialog);
		this.loadFromSource(showLoadingDialog);
	}
	
	/** Loads the feed items from the source */
	protected void loadFromSource() { 
		loadFromSource(true);
	}
	
	/** Loads the feed items from the source */
	protected void loadFromSource(boolean showLoadingDialog) { 
		/*
		 * If the source is no null we load from the source.
		 * If there is no source we completely ignore the feed events.
		 *    
		 */
		if(LIUtils.hasValue(this.getSource())){
			
			// Inside a segmented view the provider is built on the parent activity, so its dialogs
			// attach to the visible window. A new provider is made on every call, and onPause only
			// reaches the last one.
			if (isInSegmentedViewActivity()) {
				this.provider = new LIFeedProvider(getParent());
			} else {
				this.provider = new LIFeedProvider(this);
			}
			
			try {
				this.provider.setIgnoreCache(ignoreCache);
				this.provider.setShowLoadingDialog(showLoadingDialog);
				this.provider.setTimeoutConnection(this.getHttpTimeoutConnection());
				this.provider.setTimeoutSocket(this.getHttpTimeoutSocket());
					
		        this.provider.setUrl(new URL(this.getSource()));
		        this.provider.setEncoding(this.getSourceEncoding());
		        this.provider.setTimeoutRetries(this.getTimeoutRetries());
		        this.provider.setFeedHandler(this);
		        this.provider.execute();
			} catch (MalformedURLException e) {
				Log.e(TYPE, e.getMessage(), e);
			}
		}
	}
	
	public boolean isGroupByCategory() {
		return _groupByCategory;
	}

	public void setGroupByCategory(boolean groupByCategory) {
		this._groupByCategory = groupByCategory;
		getAdapter().setShowSectionHeader(groupByCategory);
	}
	
	public boolean isFeaturedHeader() {
		return _featuredHeader;
	}

	public void setFeaturedHeader(boolean featuredHeader) {
		this._featuredHeader = featuredHeader;
		getAdapter().setShowFeaturedHeader(featuredHeader);
	}
	
	public boolean isSectionIndexer() {
		return _sectionIndexer;
	}
	
	public void setIgnoreCache(boolean ignoreCache) {
		this.ignoreCache = ignoreCache;
	}
	
	public void setSectionIndexer(boolean sectionIndexer) {
		this._sectionIndexer = sectionIndexer;
		if(sectionIndexer) {
			((RelativeLayout.LayoutParams) _listView.getLayoutParams()).height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			((RelativeLayout.LayoutParams) _listView.getLayoutParams()).width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		}
	}
	
	/** {@inheritDoc} */
	@Override
	protected LIListAdapter getListAdapter(Context context) {

		LIListAdapter listAdapter = null;
		// For later pages of an ungrouped, paged list, the first section's adapter is reused so
		// new items are appended to the existing list. This returns null when there are no
		// sections yet.
		if (getPager().isPagingEnabled() 
		 	&& getAdapter().getPagerHandler() != null
		 	&& !getPager().isFirstPage()
		 	&& !isGroupByCategory()) {

			if (getAdapter().getLISections() != null
					&& getAdapter().getLISections().size() > 0) {
				listAdapter = getAdapter().getLISections().get(0).getAdapter();
			}
		} else {
			listAdapter = super.getListAdapter(context);	
		}
		return listAdapter;
	}

	/** Gets the adapter of a category*/
	private LIListAdapter getListAdapterCat (int num){
		LIListAdapter listAdapter = getAdapter().getLISections().get(num).getAdapter();
		return listAdapter;
	}

	/** Checks if the category exists as section or not*/
	private boolean isSection (String cat){
		List<LISection> listSec = getAdapter().getLISections();
		for (LISection section : listSec) {
			if (cat.equals(section.getCaption())){
					sectionPosition = listSec.indexOf(section);
					return true; 
				}
			} 
		return false;
	}
	/** {@inheritDoc} */
	@Override
	public void feedDataError(LIDataProvider.ErrorMessage errorMessage) {
		// The stored text makes feedDataEmpty show the timeout texts. feedDataReady clears it, so
		// only the empty result of the failed load shows them.
		this.errorMessage = errorMessage.toString();
		switch(errorMessage) {
			case TIMEOUT:
				if(LIUtils.hasValue(getHttpTimeoutMessage())){
					Toast toast = Toast.makeText(this, getHttpTimeoutMessage(), Toast.LENGTH_LONG); 
					toast.show();
				}
				break;
			default:
				break;
		}
		
		Log.d(TYPE, errorMessage.toString());
	}
	
	/** {@inheritDoc} */
	@Override
	public void feedDataReady(LIFeed feed, URL url) {
		int results = 0;
		
		// A null feed, null items or an empty item list all go to feedDataEmpty, and 0 results are
		// passed to the pager.
		if (feed != null && feed.getFeedItems() != null && !feed.getFeedItems().isEmpty()){
			results = feed.getFeedItems().size();
			LIListAdapter listAdapter;
			
			// On a refresh the old items are dropped before the new ones are added, so they are
			// replaced rather than duplicated.
			if (getRefresh().isRefreshing()) {
				getAdapter().clear(); 
			}
			
			if (getRefresh() != null && getRefresh().isAutoRefreshOnMoveUp() 
					&& getRefresh().getRefreshContentView().getVisibility() == View.INVISIBLE) {				
				getRefresh().getRefreshContentView().setVisibility(View.VISIBLE);
			}
			
			if(isGroupByCategory()){
				// LinkedHashMap keeps the categories in the order they first appear in the feed.
				Map<String, List<LIFeedItem>> sectionMap = new LinkedHashMap<String,List<LIFeedItem>>();
				List<LIFeedItem> feedList;
				String key;
				String category;
				for(LIFeedItem feedItem : feed.getFeedItems()){
					category = getCategory(feedItem);
					if(!LIUtils.hasValue(category)){
						category = getString(R.string.unknown_category);
					} else {
						// A category such as "news" is shown as the string resource category_news
						// when one exists, and otherwise as the raw name.
						int resourceId = LIUtils.getResourceID(this, "category_" + category, LIUtils.LIResourceType.STRING);
						if(resourceId != 0){
							category = getString(resourceId);
						}
					}
					key = category;
					if(sectionMap.containsKey(key)){
						feedList = sectionMap.get(key);
					} else {
						feedList = new ArrayList<LIFeedItem>();
						sectionMap.put(key, feedList);
					}
					feedList.add(feedItem);
				}
				for(String newKey : sectionMap.keySet()){
					// Items for a category that is already a section go into that section's
					// adapter, so pages do not create duplicate sections.
					if(isSection(newKey)){		//Checking if Section exists to not to create new one
						listAdapter = getListAdapterCat(sectionPosition);
					}
					else
					{
						listAdapter = getListAdapter(this);	
					}
					feedList= sectionMap.get(newKey);
					for(LIFeedItem feedItem : feedList){ //Setting elements to the list
						listAdapter.add(feedItem);
					}	
					if (!isSection(newKey)){		//Avoiding to have a different list from the saved one
						getAdapter().addSection(newKey, listAdapter);
					}
				}
			} else {			
				// In paged mode this can be the first section's adapter, which still holds the
				// earlier pages. Clearing and re-adding it as the single section keeps those
				// items.
				listAdapter = getListAdapter(this);
				getAdapter().clear();
				addFeedItemsToAdapter(listAdapter, feed.getFeedItems());
				
				getAdapter().addSection(getString(R.string.unknown_category), listAdapter);
				if(isSectionIndexer() && !getPager().isPagingEnabled() && !isGroupByCategory()) {
					HashMap<String, Integer> indexer = new HashMap<String, Integer>();
					LIListItem[] listItems = listAdapter.getItemArray();
					LIFeedItem item;
					// Walking backwards leaves each category mapped to its first index. For
					// categories A,B,A at 0,1,2, A ends at 0 and B at 1.
					for(int i = listItems.length-1; i >= 0; i--) {
						item = (LIFeedItem)listItems[i];
						indexer.put(item.getCategory(), i);
					}
					Set<String> keys = indexer.keySet();
					Iterator<String> it = keys.iterator();
					ArrayList<String> keyList = new ArrayList<String>();
					while (it.hasNext()) {
						String key = it.next();
						keyList.add(key);
					}
					// The fast-scroll sections are the distinct categories in alphabetical order.
					Collections.sort(keyList);
					String[] sections = new String[keyList.size()];
					keyList.toArray(sections);					
					listAdapter.setIndexer(indexer);
					listAdapter.setSections(sections);
					
					this.getListView().setFastScrollEnabled(true);
				}
			}			
			getAdapter().notifyDataSetChanged();
			getRefresh().setRefreshing(false);
		} else {
			feedDataEmpty();
		}
		// The pager is always unlocked here, including with 0 results on an empty feed.
		getPager().unlockLoadingResults(results);
		this.errorMessage = "";
	}
	
	/** Adds the feed items to the adapter.
	 *  It's useful to override this method if you don't want all items.
	 * @param listAdapter the adapter used in the list view.
	 * @param feedItems the list of feed items.
	 */
	protected void addFeedItemsToAdapter(LIListAdapter listAdapter, List<LIFeedItem> feedItems) {
		
		for(LIFeedItem feedItem : feedItems){
			listAdapter.add(feedItem);
		}	
	}

	/** Returns the category for a Feed item.
	 *  It's useful to override this method for some logic.
	 * @param feedItem the feed item
	 */
	protected String getCategory(LIFeedItem feedItem) {
		return feedItem.getCategory();
	}
	
	/** Method used when the data is empty. */
	protected void feedDataEmpty() {
		
		// On a later page an empty result just ends paging, so the list is cleared and the dialog
		// shown only on the first page or when paging is off.
		if (!getPager().isPagingEnabled() || getPager().isFirstPage()) {
			
			if (getRefresh() != null && getRefresh().isAutoRefreshOnMoveUp()) {
				getRefresh().getRefreshContentView().setVisibility(View.INVISIBLE);
			}
			getAdapter().clear();
			
			// The dialog is created once and reused, and its owner follows the same parent rule as
			// the provider.
			if (dialog == null) {
				if (isInSegmentedViewActivity()) {
					dialog = new AlertDialog.Builder(getParent()).create();
				} else {
					dialog = new AlertDialog.Builder(this).create();
				}
			}
			
			// Showing a dialog on a finishing activity would fail, and a dialog that is already
			// showing keeps its current text.
			if (!this.isFinishing() && !dialog.isShowing()) {
				if (!LIUtils.hasValue(errorMessage)) {					
					dialog.setTitle(this.feedDataEmptyTitle());
					dialog.setMessage(this.feedDataEmptyMessage());
				} else {					
					dialog.setTitle(getString(R.string.timeout_title));
					dialog.setMessage(getString(R.string.timeout_message));
				}				
				dialog.setCanceledOnTouchOutside(true);				
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Closing the dialog leaves the empty screen, but not when this is the
						// task root, so the app is not closed.
						if (!isTaskRoot()) {
							onBackPressed();
						}
					}
				});
				dialog.show();
			}
		}
	}
	
	/** Returns the title to be shown in the dialog.
	 * Override this method to customize the title.
	 * @return Title to display
	 */
	protected String feedDataEmptyTitle() {
		return LIReachabilityManager.isNetworkAvailable() ? getString(R.string.no_results_title) : getString(R.string.no_connection_title); 
	}
	
	/** Returns the message to be shown in the dialog.
	 * Override this method to customize the message.
	 * @return Message to display
	 */
	protected String feedDataEmptyMessage() { 
		return LIReachabilityManager.isNetworkAvailable() ? getString(R.string.no_results_message) : getString(R.string.no_connection_message); 
	}
	
	/** {@inheritDoc} */
	@Override
	protected void addIntentInfo(Intent intent) {
		super.addIntentInfo(intent);
                
		if(LIUtils.hasValue(getFavoritesName()) && intent != null)
		{
	         Object object = null;
             try 
             {
                    if(intent.getComponent()!=null){
                        // The target class is instantiated only to test its type. The favorites
                        // extras are added only for LIListItemViewActivity, and any failure just
                        // skips them.
                        object = Class.forName(intent.getComponent().getClassName()).newInstance();
                        if(object instanceof LIListItemViewActivity)
                        {
                              intent.putExtra("favFeedName", getFavoritesName());        
                              intent.putExtra("favMaxItems", getMaxNumFavorites());
                        }
                    }
            } catch (IllegalAccessException e) 
            {
                    e.printStackTrace();
            } catch (InstantiationException e) 
            {
                   e.printStackTrace();
            } catch (ClassNotFoundException e) 
            {
            	
            	e.printStackTrace();
            }
		}
	}

	/** Returns the name used to identify the favorites */
	public String getFavoritesName() {
		return favoritesName;
	}

	public void setFavoritesName(String favoritesName) {
		this.favoritesName = favoritesName;
	}
	
	/** Maximum number of Favorites in a view */
	public int getMaxNumFavorites() {
		return maxNumFavorites;
	}
	
	/** Maximum number of Favorites in a view */
	public void setMaxNumFavorites(int maxNumFavorites) {
		this.maxNumFavorites = maxNumFavorites;
	}
	
	public int getHttpTimeoutRetries() {
		return httpTimeoutRetries;
	}
	
	public void setHttpTimeoutRetries(int httpTimeoutRetries) {
		this.httpTimeoutRetries = httpTimeoutRetries;
	}
}
