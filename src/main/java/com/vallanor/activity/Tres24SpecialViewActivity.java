/*
 * Feed view that loads its special banner once creation is complete, ignores taps on that banner,
 * and forces a full refresh on every auto-refresh tick after the base handling runs.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.view.View;

import com.vallanor.R;
import com.vallanor.model.Tres24SpecialItem;

public class Tres24SpecialViewActivity extends Tres24FeedViewActivity {

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		loadSpecialBannerView();
	}	
	
	@Override
	protected void clickSpecialBannerView(Tres24SpecialItem specialObject) {
	}
	
	@Override
	protected void autoRefreshRunnable(){
		super.autoRefreshRunnable();		
		refresh();
	}
	
	@Override
	protected View getSpecialBanner() {
		return getLayoutInflater().inflate(R.layout.trescat24_home_top_banner_item, null);
	}
}
