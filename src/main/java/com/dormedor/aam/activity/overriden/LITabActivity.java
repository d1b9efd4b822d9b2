/*
 * Gives a screen TabActivity's tab behaviour: when its content view holds a tab host, that host is
 * wired to a LocalActivityManager owned by this screen. Each life-cycle step (create, resume,
 * pause, stop and destroy) runs its super step first and is then forwarded to the manager, so the
 * activities shown inside the tabs follow this screen.
 */
package com.dormedor.aam.activity.overriden;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dormedor.aam.activity.LIViewActivity;

/**
 * TabActivity's part for a screen inside the LI frame: the @android:id/tabhost of the content
 * added to the screen, set up with this screen's LocalActivityManager, which runs the embedded
 * screens through this one's life cycle.
 */
@SuppressWarnings("deprecation")
public class LITabActivity extends LIViewActivity {

	private LocalActivityManager mLocalActivityManager;
	private TabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Built before super.onCreate, so the manager already exists if content set during that
		// call triggers onContentChanged and the tab host setup; true selects the manager's single
		// mode.
		mLocalActivityManager = new LocalActivityManager(this, true);
		super.onCreate(savedInstanceState);
		mLocalActivityManager.dispatchCreate(savedInstanceState);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		if (tabHost != null && tabHost != mTabHost) {
			mTabHost = tabHost;
			mTabHost.setup(mLocalActivityManager);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLocalActivityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mLocalActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onStop() {
		super.onStop();
		mLocalActivityManager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLocalActivityManager.dispatchDestroy(isFinishing());
	}

	public TabHost getTabHost() {
		return mTabHost;
	}

	public TabWidget getTabWidget() {
		return mTabHost.getTabWidget();
	}

	public LocalActivityManager getLocalActivityManager() {
		return mLocalActivityManager;
	}

	public Activity getCurrentActivity() {
		return mLocalActivityManager.getCurrentActivity();
	}
}
