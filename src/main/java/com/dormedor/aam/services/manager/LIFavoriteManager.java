package com.dormedor.aam.services.manager;

import android.content.Context;

import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.services.manager.LIResourceManager.LIResourceCacheType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers over one favorites feed kept in the resource cache under a feed name. Each public
 * call reloads the feed through getFavoriteFeed rather than holding it in a field.
 */
public class LIFavoriteManager
{
	/**
	 * Cache name used by the overloads that take no cacheFeedName. It is also the title given to a
	 * newly created default feed.
	 */
	public static final String FAV_DEFAULT_FEEDNAME="FavDefaultFeedName";
	
	private static final String TAG = LIFavoriteManager.class.getName();

	/**
	 * Get the favorites feed (all items saved).
	 * @param context The Android context, for example the activity.
	 * @return Feed with all items saved as favorites.
	 */
	public static LIFeed getFavoriteFeed(Context context)
	{
		return LIFavoriteManager.getFavoriteFeed(context, FAV_DEFAULT_FEEDNAME);
	}

	/**
	 * Get the favorites feed (all items saved).
	 * @param context The Android context, for example the activity.
	 * @param cacheFeedName The cache feed name for the favorite feed.
	 * @return Feed with all items saved as favorites.
	 */
	public static LIFeed getFavoriteFeed(Context context, String cacheFeedName)
	{
		LIFeed currentFavoriteFeed = LIResourceManager.getFeed(context, cacheFeedName);
		
		// Nothing is cached under this name yet, so an empty feed is built and written to the
		// external cache. Later reads then find it. The result is never null: the in-memory feed
		// is returned even if nothing could be stored.
		if (currentFavoriteFeed == null)
		{
			// Create fav feed
			currentFavoriteFeed = new LIFeed();
			currentFavoriteFeed.setTitle(cacheFeedName);
			currentFavoriteFeed.setPubDate(new Date());
			currentFavoriteFeed.setFeedItems(new ArrayList<LIFeedItem>());
			
			// Cache fav feed to disk
			LIResourceManager.cacheFeed(context, currentFavoriteFeed, cacheFeedName, LIResourceCacheType.EXTERNAL_CACHE);
		}
		
		return currentFavoriteFeed;
	}
	
	/**
	 * Get the favorite feed item, from the specified list item.
	 * @param context The Android context, for example the activity.
	 * @param item Item from a feed that we search for.
	 * @return The feed item, when found, or null when not found.
	 */
	public static LIFeedItem getFavoriteFeedItem(Context context, LIListItem item)
	{
		return LIFavoriteManager.getFavoriteFeedItem(context, item, FAV_DEFAULT_FEEDNAME);
	}

	/**
	 * Get the favorite feed item, from the specified list item.
	 * @param context The Android context, for example the activity.
	 * @param item Item from a feed that we search for.
	 * @param cacheFeedName The cache feed name for the favorite feed.
	 * @return The feed item, when found, or null when not found.
	 */
	public static LIFeedItem getFavoriteFeedItem(Context context, LIListItem item, String cacheFeedName)
	{
		// Creates and caches an empty feed on first use, so a lookup can have the side effect of
		// writing to storage.
		LIFeed favoriteFeed = getFavoriteFeed(context,cacheFeedName);
		return getFavoriteFeedItem(favoriteFeed, item);
	}

	/**
	 * Get the favorite feed item, from the specified list item.
	 * @param favoriteFeed The favorite feed.
	 * @param item Item from a feed that we search for.
	 * @return Feed item, when found, or null when not found.
	 */
	public static LIFeedItem getFavoriteFeedItem(LIFeed favoriteFeed, LIListItem item)
	{
		// favoriteFeed must not be null. The feed from getFavoriteFeed always is non-null and has
		// a non-null item list.
		return getFavoriteFeedItem(favoriteFeed.getFeedItems(), item);
	}

	/**
	 * Determine if the specified number of items in the favorites list have reached the maximum.
	 * @param context The Android context, this is from the activity.
	 * @param cacheFeedName The cache feed name for the favorite feed.
	 * @param favoritesMaxItems The number of maximum items for the favorites list.
	 * @return True, when there are items left in the 'favorites' folder, or false if the maximum number of items has been reached.
	 */
	public static boolean existsFreeSpace(Context context, String cacheFeedName, int favoritesMaxItems)
	{
		// Default is true, which will always add to the favorties
		// When the maximum items is NOT defined, then allow to add another item
		boolean result = true;
		
		// Compare the number of items in the list with the number of maximum items.
		if(favoritesMaxItems>0)
		{
			// The feed is loaded only when a positive limit is given. Zero or a negative value
			// means no limit, and the result stays true.
			LIFeed favoriteFeed = getFavoriteFeed(context,cacheFeedName);
			
			// Get the number of items in the list and comapre with the max. Example: if max is 10 and items are 6, then there is free space
			int items = favoriteFeed.getFeedItems().size();
			// With a maximum of 10, a feed holding 10 or more items gives false.
			result = items < favoritesMaxItems;
		}
		
		return result;
	}
	
	/**
	 * Determine if the favorites list contains the specified feed item.
	 * @param context The Android context, this is from the activity.
	 * @param item Feed item.
	 * @return True, when it already exists in the list, or false otherwise.
	 */
	public static boolean existsFavoriteFeedItem(Context context, LIListItem item)
	{
		return LIFavoriteManager.existsFavoriteFeedItem(context,item, FAV_DEFAULT_FEEDNAME);
	}

	/**
	 * Determine if the favorites list contains the specified feed item.
	 * @param context The Android context, this is from the activity.
	 * @param item Feed item.
	 * @param cacheFeedName The cache feed name for the favorite feed.
	 * @return True, when it already exists in the list, or false otherwise.
	 */
	public static boolean existsFavoriteFeedItem(Context context, LIListItem item, String cacheFeedName)
	{
		LIFeed favoriteFeed = getFavoriteFeed(context,cacheFeedName);
		return existsFavoriteFeedItem(favoriteFeed, item);
	}

	/**
	 * Determine if the favorites list contains the specified feed item.
	 * @param favoriteFeed The favorites feed.
	 * @param item Feed item (LIFeedItem).
	 * @return True, when it already exists in the list, or false otherwise.
	 */
	public static boolean existsFavoriteFeedItem(LIFeed favoriteFeed, LIListItem item)
	{

		// Same guid match as getFavoriteFeedItem, so item must be an LIFeedItem.
		return getFavoriteFeedItem(favoriteFeed.getFeedItems(), item) != null ? true : false;	
	}
	
	
	/** 
	 * Add feed item to the favorites list.
	 * @param context The Android context, this is from the activity.
	 * @param itemToAdd Item that will be added to the favorites feed.
	 */
	public static void addToFavorites(Context context, LIFeedItem itemToAdd)
	{
		LIFavoriteManager.addToFavorites(context, itemToAdd, FAV_DEFAULT_FEEDNAME);
	}

	/** 
	 * Add feed item to the favorites list.
	 * @param context The Android context, this is from the activity.
	 * @param itemToAdd Item that will be added to the favorites feed.
	 * @param cacheFeedName The cache feed name for the favorite feed.
	 */
	public static void addToFavorites(Context context, LIFeedItem itemToAdd, String cacheFeedName)
	{
		LIFeed favoriteFeed = getFavoriteFeed(context,cacheFeedName);
		
		// Inserted at index 0, so the newest favorite comes first. There is no duplicate check
		// here: the same guid can be stored twice unless the caller checks existsFavoriteFeedItem
		// first. The updated feed and the new item are then handed on under the same name and
		// cache type used to read the feed.
		favoriteFeed.getFeedItems().add(0, itemToAdd);
		LIResourceManager.cacheFeedItemDependencies(context, favoriteFeed, cacheFeedName, itemToAdd, LIResourceCacheType.EXTERNAL_CACHE);
	}
	
	/** 
	 * Remove feed item from the favorites list.
	 * @param context The Android context, this is from the activity.
	 * @param item Feed item, that will be removed from the 'favorites' list.
	 */
	public static void removeFavoriteFeedItem(Context context,LIFeedItem item)
	{
		LIFavoriteManager.removeFavoriteFeedItem(context,item,FAV_DEFAULT_FEEDNAME);
	}

	/** 
	 * Remove feed item from the favorites list.
	 * @param context The Android context, this is from the activity.
	 * @param item Feed item, that will be removed from the 'favorites' list.
	 * @param cacheFeedName The cache feed name for the favorite feed.
	 */
	public static void removeFavoriteFeedItem(Context context,LIFeedItem item, String cacheFeedName)
	{
		// Check for null
		if(item!=null)
		{
			LIFeed favoriteFeed = getFavoriteFeed(context,cacheFeedName);
	
			// Get favorite feed item
			LIFeedItem feedItem = null; 
			// Matches by guid, not by identity, so a different instance with the same guid is
			// found. Only the first match is removed, together with its media groups, and then the
			// feed is rewritten.
			for(LIFeedItem i : favoriteFeed.getFeedItems())
			{
				if(i.getGuid().equals(item.getGuid()))
				{
					feedItem = i;
					break;
				}
			}
			
			// Found?
			if(feedItem!=null)
			{
				// Remove feed item from fav feed
				favoriteFeed.getFeedItems().remove(feedItem);
				
				//REMOVES MEDIAGROUPS AND MEDIAITEMS
				LIResourceManager.removeFeedMediaGroups(context, feedItem);

				// Re Cache fav feed to disk
				LIResourceManager.cacheFeed(context, favoriteFeed, cacheFeedName, LIResourceCacheType.EXTERNAL_CACHE);
			}
		}
	}

	//************** PRIVATE METHODS***************/

	private static LIFeedItem getFavoriteFeedItem(List<LIFeedItem> favoriteFeedItems, LIListItem item)
	{
		// Returns null for an empty list or when no guid matches.
		LIFeedItem feedItem = null;
		for (LIFeedItem fav : favoriteFeedItems)
		{
			// item is cast to LIFeedItem, so any other LIListItem subtype throws
			// ClassCastException.
			if(fav.getGuid().equals(((LIFeedItem)item).getGuid()))
			{
					feedItem = fav;
					break;
			}
		}
		
		return feedItem;
	}
	
}
