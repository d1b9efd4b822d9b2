/*
 * Hosts the app's tabs in a TabActivity, building them from the application config through
 * LIViewManager. A static _instance lets other screens switch tabs through setCurrentTab, which
 * does nothing if no instance exists. A broadcast ending in ACTION_HOME finishes the activity. On
 * destroy, the internal cache is cleared when the activity is finishing and only the memory cache
 * when it is not, and the receiver is unregistered.
 */
package com.dormedor.aam.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TabHost;

import com.dormedor.aam.LIApplication;
import com.dormedor.aam.R;
import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.services.manager.LIConfigManager;
import com.dormedor.aam.services.manager.LIFileManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.services.manager.LIViewManager;
import com.dormedor.aam.services.provider.ILIConfigProvider;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.net.URL;

public class LIMainActivity extends TabActivity implements TabHost.OnTabChangeListener, ILIConfigProvider {
	private static final String TAG = "LIMainActivity";
    private static LIMainActivity _instance;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;
        setContentView(R.layout.li_main);

		configTabHost();
		
		// Finish this activity when the home broadcast is received
		registerReceiver(mFinishReceiver, new IntentFilter(LIUtils.getPackageName(this) + ".ACTION_HOME") );
	}
	
	public void configTabHost() {
		try {
            LIViewManager.setupTabHost(this, getTabHost(), ((LIApplication)this.getApplication()).getConfig());
            getTabHost().setOnTabChangedListener(this);
        } catch (Exception e) {
        	Log.e(TAG, e.getMessage(), e);
        }
	}
	
	protected BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {	
			finish();
		}
	};

	
	@Override
	protected void onDestroy() {
		if( isFinishing() ){
			// A real finish clears the internal cache, while a destroy without finishing clears
			// only the memory cache.
			LIFileManager.deleteCache(this, LIResourceManager.LIResourceCacheType.INTERNAL_CACHE);
		}
		else{
			LIFileManager.deleteCache(this, LIResourceManager.LIResourceCacheType.MEMORY);
		}
		
		super.onDestroy();

		// The check leaves _instance alone when a newer instance has already replaced it.
		if(_instance == this) {
			_instance = null;
		}

		if(mFinishReceiver != null) {
			unregisterReceiver(mFinishReceiver);
		}
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	
    	String tabId = getTabHost().getCurrentTabTag();
    	// The tab host does not pass configuration changes on to child activities by itself, so
    	// the current tab's activity receives them here.
    	Activity childActivity = getLocalActivityManager().getActivity(tabId);
    	if(childActivity!=null){
    		childActivity.onConfigurationChanged(newConfig);
    	}
    }
    
	@Override
	public void configDataReady(LIConfig config, URL fromUrl) {
		try {
			// Tabs are rebuilt only when the new config's version code is higher than the stored
			// config's, so an equal or older config changes nothing.
			if (config != null && config.getVersionCode() > LIConfigManager.getConfig(this).getVersionCode()) {
		        LIViewManager.setupTabHost(this, getTabHost(), config);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		Activity activity = getLocalActivityManager().getActivity(tabId);
		if(activity!=null){
    		// The newly selected tab's activity is told that it has focus.
    		activity.onWindowFocusChanged(true);
    	}
	}

    public static void setCurrentTab(int currentTab) {
        if(_instance!=null){
            _instance.getTabHost().setCurrentTab(currentTab);
        }
    }
}
