/*
 * Keeps named objects, images and downloaded files in one shared in-memory map backed by
 * serialized or raw files that LIFileManager places in internal or external storage, and reads
 * text and properties from the app's assets. Readers look in memory first, then in the stores, and
 * put a stored hit into memory; writers put into memory first and write to disk unless the cache
 * type is MEMORY. A feed item's media are fetched on a background thread that stores the feed
 * again with the item's status before and after. Names are usually URLs and key both the map and
 * the files.
 */
package com.dormedor.aam.services.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.model.list.feed.LIFeed;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.model.list.feed.LIFeedMediaGroup;
import com.dormedor.aam.util.LIConstants;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Caches of configs, feeds, images, objects and files (memory, internal and external storage,
 * through LIFileManager), and the app's assets.
 */
public class LIResourceManager {

	private static final String TAG = "LIResourceManager";

	public enum LIResourceCacheType {
		MEMORY, INTERNAL, INTERNAL_CACHE, EXTERNAL, EXTERNAL_CACHE
	}

	public enum LIResourceType {
		PROPERTIES_FILE, TEXT_FILE
	}

	/** Where a cached object is looked for, in this order. */
	private static final LIResourceCacheType[] STORES = { LIResourceCacheType.INTERNAL_CACHE,
			LIResourceCacheType.EXTERNAL_CACHE, LIResourceCacheType.INTERNAL, LIResourceCacheType.EXTERNAL };

	/**
	 * Shared by every caller and thread; entries stay until clean or removeCache, and neither of
	 * those touches files on disk.
	 */
	private static final Map<String, Object> memory = Collections.synchronizedMap(new HashMap<String, Object>());

	public static void clean() {
		memory.clear();
	}

	public static void removeCache(String name) {
		memory.remove(name);
	}

	/**
	 * Null when nothing is found under the name or when the object found is not an LIConfig, e.g.
	 * a feed cached under the same name.
	 */
	public static LIConfig getConfig(Context context, String name) {
		Object config = getObject(context, name);
		return config instanceof LIConfig ? (LIConfig) config : null;
	}

	/**
	 * Configs go to INTERNAL storage rather than INTERNAL_CACHE, the store that feeds use by
	 * default.
	 */
	public static void cacheConfig(Context context, LIConfig config, String name) {
		cacheObject(context, config, name, LIResourceCacheType.INTERNAL);
	}

	public static LIFeed getFeed(Context context, String name) {
		Object feed = getObject(context, name);
		return feed instanceof LIFeed ? (LIFeed) feed : null;
	}

	public static void cacheFeed(Context context, LIFeed feed, String name) {
		cacheFeed(context, feed, name, LIResourceCacheType.INTERNAL_CACHE);
	}

	public static void cacheFeed(Context context, LIFeed feed, String name, LIResourceCacheType cacheType) {
		cacheObject(context, feed, name, cacheType);
	}

	/**
	 * Stores the feed with the item marked DOWNLOADING, then stores the item's image, thumbnail and
	 * media files in the background and stores the feed again with the item DOWNLOADED.
	 */
	public static void cacheFeedItemDependencies(final Context context, final LIFeed feed, final String name,
			final LIFeedItem item, final LIResourceCacheType cacheType) {
		// Marking and storing the feed before the thread starts lets anyone reading the cache see
		// the item as DOWNLOADING while its files arrive.
		item.setStatus(LIFeedItem.Status.DOWNLOADING);
		cacheFeed(context, feed, name, cacheType);
		// The thread shares feed and item with the caller, and its final cacheFeed replaces the
		// memory entry under name with this feed object.
		new Thread(new Runnable() {
			public void run() {
				// Each URL is handled on its own: a failed download is logged and the loop goes on
				// to the next, and each file is keyed by its URL in the chosen store.
				for (String url : getItemFiles(item)) {
					try {
						InputStream in = new URL(url).openStream();
						try {
							OutputStream out = LIFileManager.createOutputStream(context, url, cacheType);
							if (out != null) {
								try {
									copy(in, out);
								} finally {
									close(out);
								}
							}
						} finally {
							close(in);
						}
					} catch (IOException e) {
						Log.w(TAG, e.getMessage());
					}
				}
				// The item is marked DOWNLOADED after the loop even when some files failed.
				item.setStatus(LIFeedItem.Status.DOWNLOADED);
				cacheFeed(context, feed, name, cacheType);
			}
		}).start();
	}

	/**
	 * Deletes the stored files of the same URLs the download step gathers; memory entries under
	 * those URLs stay.
	 */
	public static void removeFeedMediaGroups(Context context, LIFeedItem item) {
		for (String url : getItemFiles(item)) {
			File file = getFile(context, url);
			if (file != null) file.delete();
		}
	}

	private static List<String> getItemFiles(LIFeedItem item) {
		List<String> urls = new ArrayList<String>();
		// Blank values and asset URLs are skipped, as assets ship with the app; media group URLs
		// are only checked for being blank.
		for (String url : new String[] { item.getImage(), item.getThumbnail(), item.getVideo(), item.getAudio(), item.getMedia() }) {
			if (LIUtils.hasValue(url) && !url.startsWith(LIConstants.PATH_ASSETS_FILE)) urls.add(url);
		}
		for (LIFeedMediaGroup group : item.getMediaGroups()) {
			if (LIUtils.hasValue(group.getContentURL())) urls.add(group.getContentURL());
		}
		return urls;
	}

	/** An image from memory or a stored file by URL, else the drawable resource of that name. */
	public static Drawable getImage(Context context, String name) {
		if (!LIUtils.hasValue(name)) return null;
		Object image = memory.get(name);
		if (image instanceof Drawable) return (Drawable) image;
		// The name is looked up as a stored file; createFromPath may give null for a file it
		// cannot decode, and then no resource is tried.
		File file = getFile(context, name);
		if (file != null) return Drawable.createFromPath(file.getPath());
		// Last resort: a drawable resource whose name is the given text, or null when there is
		// none.
		return LIUtils.getDrawable(context, name);
	}

	public static void cacheImage(Context context, Drawable image, String name, LIResourceCacheType cacheType) {
		if (image == null || name == null) return;
		memory.put(name, image);
		// Only a BitmapDrawable can be written, as PNG, where the quality 100 has no effect; other
		// drawables and the MEMORY type stay in memory only.
		if (cacheType != null && cacheType != LIResourceCacheType.MEMORY && image instanceof BitmapDrawable) {
			OutputStream out = LIFileManager.createOutputStream(context, name, cacheType);
			if (out != null) {
				((BitmapDrawable) image).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
				close(out);
			}
		}
	}

	/** The stored file of that name (a URL), or null. */
	public static File getFile(Context context, String name) {
		if (!LIUtils.hasValue(name)) return null;
		// The app cache directory is checked directly under the MD5 hex of the name, before the
		// external stores that LIFileManager resolves.
		File internal = new File(context.getCacheDir(), LIUtils.hash(name));
		if (internal.exists()) return internal;
		for (LIResourceCacheType type : new LIResourceCacheType[] { LIResourceCacheType.EXTERNAL_CACHE, LIResourceCacheType.EXTERNAL }) {
			File file = LIFileManager.getAppFile(context, name, type);
			if (file != null && file.exists()) return file;
		}
		return null;
	}

	public static Uri getUriFile(Context context, String name) {
		File file = getFile(context, name);
		return file != null ? Uri.fromFile(file) : null;
	}

	public static Object getObject(Context context, String name) {
		if (name == null) return null;
		// A memory hit returns without touching disk; a null value never counts as a hit.
		Object object = memory.get(name);
		if (object != null) return object;
		// Stores are tried in STORES order; a hit is deserialized, put into memory so the next
		// call skips disk, and returned, while data that cannot be read back is logged and the
		// next store is tried.
		for (LIResourceCacheType type : STORES) {
			InputStream in = LIFileManager.getData(context, name, type);
			if (in != null) {
				try {
					object = new ObjectInputStream(in).readObject();
					memory.put(name, object);
					return object;
				} catch (Exception e) {
					Log.w(TAG, e.getMessage());
				} finally {
					close(in);
				}
			}
		}
		return null;
	}

	public static void cacheObject(Context context, Object object, String name) {
		cacheObject(context, object, name, LIResourceCacheType.INTERNAL_CACHE);
	}

	public static void cacheObject(Context context, Object object, String name, LIResourceCacheType cacheType) {
		// A null object or name does nothing; otherwise the memory copy is set before any file is
		// written, so it is there even if writing fails.
		if (object == null || name == null) return;
		memory.put(name, object);
		if (cacheType == LIResourceCacheType.MEMORY) return;
		FileOutputStream out = LIFileManager.createOutputStream(context, name, cacheType);
		if (out != null) {
			try {
				// The object must be Serializable, or writeObject throws NotSerializableException,
				// an IOException that is only logged here.
				ObjectOutputStream oos = new ObjectOutputStream(out);
				oos.writeObject(object);
				oos.flush();
			} catch (IOException e) {
				Log.w(TAG, e.getMessage());
			} finally {
				close(out);
			}
		}
	}

	/** The text of an asset (a name, or a file:///android_asset/ URL), or null. */
	public static String getContentFile(Context context, String name) {
		if (!LIUtils.hasValue(name)) return null;
		try {
			// Removing LIConstants.PATH_ASSETS_FILE turns an asset URL into the relative path
			// AssetManager opens.
			InputStream in = context.getAssets().open(name.replace(LIConstants.PATH_ASSETS_FILE, ""));
			try {
				return LIUtils.readStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w(TAG, e.getMessage());
			return null;
		}
	}

	/** An asset read as the given type: Properties for PROPERTIES_FILE, else its text. */
	public static Object getAssets(Context context, String name, LIResourceType type) {
		// Any type other than PROPERTIES_FILE, null included, is read as plain text.
		if (type != LIResourceType.PROPERTIES_FILE) return getContentFile(context, name);
		try {
			InputStream in = context.getAssets().open(name);
			try {
				Properties properties = new Properties();
				properties.load(in);
				return properties;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w(TAG, e.getMessage());
			return null;
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[LIConstants.IO_BUFFER_SIZE];
		// Copies in chunks of IO_BUFFER_SIZE bytes until read returns 0 or -1.
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		out.close();
	}

	/**
	 * Close failures are logged rather than thrown, so a finally block that closes cannot replace
	 * an earlier exception.
	 */
	private static void close(java.io.Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
			Log.w(TAG, e.getMessage());
		}
	}
}
