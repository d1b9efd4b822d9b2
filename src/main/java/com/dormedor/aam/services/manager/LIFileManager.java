package com.dormedor.aam.services.manager;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.dormedor.aam.services.manager.LIResourceManager.LIResourceCacheType;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Maps a string key and a cache type to a storage location. File names are always LIUtils.hash of
 * the key, so the same key maps to the same file.
 */
public class LIFileManager 
{
	/**
	 * External paths are built as <external storage root>/Android/data/<package>/files/ or
	 * /cache/. For example: <root>/Android/data/com.example.app/cache/.
	 */
	private static final String EXTERNAL_ROOT_PATH = "/Android/data/";
	private static final String EXTERNAL_MEDIA_PATH = "/media/";
	private static final String EXTERNAL_FILE_PATH = "/files/";
	private static final String EXTERNAL_CACHE_PATH = "/cache/";
	
	private static final String TAG = LIFileManager.class.getName();
	
	/**
	 * Returns the amount of free space of the SD card.
	 * @return Amount of free space as double value (bytes).
	 */
	public static double getAvailableSDSpace()
	{
		double sdBytAvailable = 0.0;
		// Returns 0 when external storage is not mounted.
		if ("mounted".equals(Environment.getExternalStorageState()))
		{
			// Free external storage space
			StatFs statsd = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// Both factors are widened to double before multiplying, so the product cannot
			// overflow int. For example, 1,000,000 blocks × 4096 bytes = 4,096,000,000, which is
			// above Integer.MAX_VALUE.
			sdBytAvailable = (double) statsd.getAvailableBlocks() * (double)statsd.getBlockSize();
		}
		
		return sdBytAvailable;
	}
	
	/**
	 * Available limit space, base on cache type.
	 * @param context This is the current activity, application context can also be passed.
	 * @param cacheType Cache type.
	 * @return Free space.
	 */
	public static double getAvailableSpace(Context context, LIResourceCacheType cacheType)
	{
		double availableBytes = 0.0;
		
		switch(cacheType)
		{
			// Available inernal space left
			case INTERNAL:
			// Internal and memory types always report 0 bytes.
			case INTERNAL_CACHE:
				// NOT YET
				break;
				
                // Available external space left
			case EXTERNAL:
			case EXTERNAL_CACHE:
				
				File appDir = getAppDirectory(context,cacheType);
				// StatFs is queried only on an existing directory. Until createOutputFile has
				// created it, this returns 0.
				if(appDir!=null && appDir.exists())
				{
					// Free external storage space
					StatFs statsd = new StatFs(appDir.getPath());
					// The cast on the first operand makes the whole multiplication double.
					availableBytes = (double) statsd.getAvailableBlocks() * statsd.getBlockSize();
				}
				break;
			
			// Available memory space left
			case MEMORY:
				// NOT YET
				break;
		}
		
		return availableBytes;
	}
	
    /**
     * Get the application directory where all files may be stored in the external storage.
     * @param context This is the current activity, application context can also be passed.
     * @param cacheType This could be EXTERNAL or EXTERNAL_CACHE.
     * @return File object, on the application directory in the external storage.
     */
    public static File getAppDirectory(Context context,LIResourceCacheType cacheType)
    {
        // Null when external storage is not mounted. Any type other than EXTERNAL or
        // EXTERNAL_CACHE yields the bare /Android/data/<package> directory.
        File appDir = null;
        
        // Check external storage
        if("mounted".equals(Environment.getExternalStorageState()))
        {
        	// Get storage directory
            File sdCard = Environment.getExternalStorageDirectory();
            
            // Application storage directory
            String appStorageDir = EXTERNAL_ROOT_PATH + context.getPackageName();
            
            // If files
            if(cacheType == LIResourceCacheType.EXTERNAL)
            	appStorageDir += EXTERNAL_FILE_PATH;
            // If cache
            else if(cacheType == LIResourceCacheType.EXTERNAL_CACHE)
            	appStorageDir += EXTERNAL_CACHE_PATH;
            
            // Create complete app storage path
            appDir = new File(sdCard, appStorageDir);
        }
        
        return appDir;        
    }
    
    /**
     * Encodes the specified string and get the corresponding file object (existing or not) in the external storage.
     * @param context This is the current activity, application context can also be passed.
     * @param s String used for reading the file.
     * @param cacheType This could be EXTERNAL or EXTERNAL_CACHE.
     * @return File object.
     */
    public static File getAppFile(Context context, String s, LIResourceCacheType cacheType)
    {
    	// Does not create the directory; returns null while it does not exist. The returned file
    	// itself may not exist yet.
    	File result = null;
    	File directory = getAppDirectory(context,cacheType);
    	
    	// If directory is accessible
    	if (directory != null && directory.exists())
    		result = new File(directory, LIUtils.hash(s));
    	
    	return result;
    }
	
	/**
	 * Open file stream for reading.
	 * @param context This is the current activity, application context can also be passed.
	 * @param s String whose hash is the filename.
	 * @param cacheType This could be EXTERNAL, INTERNAL, EXTERNAL_CACHE or INTERNAL_CACHE.
	 * @return An input stream or null when the file is not be found.
	 */
	public static InputStream getData(Context context, String s, LIResourceCacheType cacheType)
	{
		InputStream in = null;
		
		// A missing file gives null instead of an exception. MEMORY always gives null.
		try
		{
			switch(cacheType)
			{
				// Open stream from inner storage, for persistant files
				case INTERNAL:
					in = context.openFileInput(LIUtils.hash(s));
					break;
				
				// Open stream from inner cache
				case INTERNAL_CACHE:
					File fileInternalCache = new File(context.getCacheDir(), LIUtils.hash(s));
					in = new FileInputStream(fileInternalCache);	
					break;
					
				case EXTERNAL:
				case EXTERNAL_CACHE:
					File fileExternalCache = getAppFile(context,s, cacheType);
					if(fileExternalCache!=null && fileExternalCache.exists())
						in = new FileInputStream(fileExternalCache);
					
					break;
					
				// Open stream from memory
				case MEMORY:
					break;
			}
		}
		catch (FileNotFoundException e)
		{
			
		}
		
		return in;
	}
	
	/**
	 * Create output stream for writing.
	 * @param context This is the current activity, application context can also be passed.
	 * @param s String whose hash is the filename.
	 * @param cacheType This could be EXTERNAL, INTERNAL, EXTERNAL_CACHE or INTERNAL_CACHE.
	 * @return Output stream. Null when file is not accessible.
	 */
	public static FileOutputStream createOutputStream(Context context, String s, LIResourceCacheType cacheType)
	{
		FileOutputStream out = null;
		
		try
		{
			switch(cacheType)
			{
				// Open stream from inner storage, for persistant files
				case INTERNAL:
					// Mode 0 is Context.MODE_PRIVATE, which overwrites any existing file of that
					// name.
					out = context.openFileOutput(LIUtils.hash(s), 0);
					break;
				
				// Open stream from inner cache
				case INTERNAL_CACHE:
					File fileInternalCache = new File(context.getCacheDir(), LIUtils.hash(s));
					out = new FileOutputStream(fileInternalCache);
					break;
					
				case EXTERNAL:
				case EXTERNAL_CACHE:
					// createOutputFile creates the directory and the empty file first. Null here
					// means external storage is not mounted or the file could not be created.
					File fileExternalCache = createOutputFile(context,s,cacheType);
					if(fileExternalCache!=null)
						out = new FileOutputStream(fileExternalCache);
					break;
					
				// Save to memory
				case MEMORY:
					break;
			}
		}
		catch (FileNotFoundException e)
		{
		}
		
		return out;
	}


	
	/**
	 * It creates a file for writing purposes. The file path shold correspond to a resource (like an image). 
	 * @param context This is the current activity, application context can also be passed.
	 * @param s The name whose hash will be used as the filename.
	 * @param cacheType Logical location of the file.
	 * @return A file object to be used, for example, when creating an output stream.
	 */
	public static File createOutputFile(Context context, String s, LIResourceCacheType cacheType)
	{
		String filename = LIUtils.hash(s);
		File file = null;

		try
		{
            // Create the application directory on the external storage if it possible
            File newDir = getAppDirectory(context,cacheType);
            // External storage not available
            if(newDir == null)
            	return null;
            // The mkdirs result is not checked. If it fails, createNewFile throws and null is
            // returned.
            if(!newDir.exists())
            	newDir.mkdirs();
            
            // Create file
            file = new File(newDir, filename);
			// Leaves an existing file and its contents untouched. Truncation happens only when a
			// FileOutputStream is opened on it.
			file.createNewFile();
			
			Log.d(TAG,"createOutputFile: " + s + " = " + file.toString());
		}
		catch (IOException e)
		{
			file = null;
		}
		
		return file;
	}
	
	/**
	 * It creates a temporary file for writing purposes. The file path shold correspond to a resource (like an image). 
	 * @param context This is the current activity, application context can also be passed.
	 * @param s The name whose hash will be used as the filename.
	 * @param cacheType Logical location of the file.
	 * @return A file object to be used, for example, when creating an output stream. 
	 */
	public static File createOutputTempFile(Context context, String s, LIResourceCacheType cacheType)
	{
		String filename = LIUtils.hash(s);
		File file = null;
		
		try
		{
            // Create the application directory on the external storage if it possible
            File newDir = getAppDirectory(context,cacheType);
            // External storage not available
            if(newDir == null)
            	return null;
            if(!newDir.exists())
            	newDir.mkdirs();
            
            // Create file
            file = new File(newDir, filename.concat(".tmp")); // Add a temp file extension
			file.createNewFile();
			
			Log.d(TAG,"createOutputFile: " + s + " = " + file.toString());
			
		}
		catch (IOException e)
		{
			file = null;
		}
		
		return file;
	}
	
	/**
	 * Delete all files for the specified context in case the cache is in the external storage.
	 * @param context The Android context, for example the activity.
	 */
	public static void deleteCache(Context context)
	{
		// Delete references to media items stored in memory
		deleteCache(context, LIResourceCacheType.MEMORY);
		
		// Delete cache from internal and external storage
		deleteCache(context, LIResourceCacheType.INTERNAL_CACHE);
		// Removes the whole external files directory as well as the cache. This is more than cache
		// data.
		deleteCache(context, LIResourceCacheType.EXTERNAL);
		// Also removes everything stored with EXTERNAL_CACHE, the type LIFavoriteManager uses for
		// its feed.
		deleteCache(context, LIResourceCacheType.EXTERNAL_CACHE);
	}

	/**
	 * Delete cached files from the internal or external storage.
	 * @param context The Android context, for example the activity.
	 * @param cacheType Location of the cached file. MEMORY, INTERNAL_CACHE, EXTERNAL, EXTERNAL_CACHE.
	 */
	public static void deleteCache(Context context, LIResourceCacheType cacheType)
	{
		File root;
		File appDir;
		
        // INTERNAL has no case, so internal persistent files are never deleted here.
        switch(cacheType)
        {
            case INTERNAL_CACHE:
            	
            	// false keeps the system cache directory itself and empties only its contents. The
            	// external cases pass true, and their directory is recreated by createOutputFile.
            	delete(context.getCacheDir(),false);
            	
            	break;
            
            // DELETE ALL FILES
            case EXTERNAL:
            	
    	        if("mounted".equals(Environment.getExternalStorageState()))
    	        {
    	            root = Environment.getExternalStorageDirectory();
    	            
    	            // Application storage directory
    	            String appStorageDir = EXTERNAL_ROOT_PATH + context.getPackageName() + EXTERNAL_FILE_PATH;
    	            appDir = new File(root, appStorageDir);
    	            delete(appDir,true);
    	        }
    	        
            	break;
            	
            case EXTERNAL_CACHE:
            	
    	        if("mounted".equals(Environment.getExternalStorageState()))
    	        {
    	            root = Environment.getExternalStorageDirectory();
    	            
    	            // Application storage directory
    	            String appStorageDir = EXTERNAL_ROOT_PATH + context.getPackageName() + EXTERNAL_CACHE_PATH;
    	            appDir = new File(root, appStorageDir);
    	            delete(appDir,true);
    	        }
    	        
            	break;
            	
            case MEMORY:

            	LIResourceManager.clean();
            	break;
        }
	}
		
	/**
	 * Delete all files in the specified directory and all subdirectories.
	 * @param file Directory or file to delete.
	 * @param all If true, the specified directory itself is deleted too, else only its contents.
	 */
	public static void delete(File file, boolean all)
	{
		// Check parameters
		if (file != null && file.exists())
		{
			// Return values of delete are ignored, so files that cannot be removed stay without
			// notice.
			if (file.isFile())
			{
				file.delete();
			}
			else if (file.isDirectory())
			{
				// Children are always deleted with all=true. Only the top-level directory honours
				// the flag.
				File[] files = file.listFiles();
		
				// Delete directories and files
				if (files != null)
					for(File i : files)
						delete(i,true);
					
				// Delete main file/directory
				if(all)
					file.delete();
			}
		}
	}
}
