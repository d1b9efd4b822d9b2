/*
 * Tracks whether a Wi-Fi or mobile network is connected or connecting, and keeps the answer in a
 * static flag that checkAvailability sets and isNetworkAvailable() reads. Methods taking a Context
 * refresh the flag first. The no-argument readers return whatever the last check stored, which is
 * false before any check. The Wi-Fi check reuses the shared ConnectivityManager field.
 */
package com.dormedor.aam.services.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dormedor.aam.activity.LIViewActivity;

public class LIReachabilityManager
{
	private static ConnectivityManager cm;
	private static boolean available = false;
	
	public static void checkAvailability(Context appContext)
	{
		// A LIViewActivity that ignores the network is counted as available without querying
		// connectivity, so offline browsing can go ahead.
		if(appContext instanceof LIViewActivity)
		{
			// Browsing
			if(!((LIViewActivity)appContext).isIgnoreNetwork())
			{
	           cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);        
	           // The null checks cover devices without that radio, where getNetworkInfo returns
	           // null for the type.
	           available = (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) 
	           				|| (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!=null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting());
			}
			else
			{
				// Offline mode
				available = true;
			}
		}
		else
		{
			cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);        
			boolean type_mobile_connected = false;
			if(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
				 type_mobile_connected = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();	
			available = (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) 
						|| type_mobile_connected;
				
		}
	}
	
	public static boolean isNetworkAvailable(Context appContext)
	{
		checkAvailability(appContext);
		return isNetworkAvailable();
	}
	
	public static boolean isNetworkAvailable()
	{
		return available;
	}
	
	public static boolean isWifiConnection(Context appContext)
	{
		checkAvailability(appContext);
		// checkAvailability leaves cm unset when a LIViewActivity ignores the network, so it is
		// fetched here before the active-network check dereferences it.
		if(cm == null)
			cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		return isWifiConnection();
	}
	
	/**
	 * cm is assigned only in checkAvailability or isWifiConnection(Context), so one of them must have
	 * set it before this call. This checks the active network, independent of the available flag.
	 */
	public static boolean isWifiConnection()
	{
		// No active connection means no Wi-Fi
		NetworkInfo activeInfo = cm.getActiveNetworkInfo();
        return (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}
}
