/*
 * Shows a segmented view that, when the app config reports ads as active, loads an interstitial ad
 * as soon as the activity is created and releases it when the activity is destroyed. The
 * interstitial setup is a protected hook, so a subclass can replace it, or pick another ad page by
 * overriding getPageID. Titles are shown in upper case, and comScore is told each time the
 * activity enters or leaves the foreground.
 */
package com.vallanor.activity;

import android.os.Bundle;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LISegmentedViewActivity;
import com.dormedor.aam.util.Log;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

public class Tres24SegmentedViewActivity extends LISegmentedViewActivity {

	private static final String CLASSTAG = Tres24SegmentedViewActivity.class.getSimpleName();
	
	/*	Interstitial */
	private SASInterstitialView mInterstitialView;
	/**
	 * Kept in a field for the lifetime of the activity; its callbacks only log the outcome of the
	 * load.
	 */
	private SASAdView.AdResponseHandler interstitialResponseHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The config is read synchronously here, so it must already be available at creation; with
		// ads off, mInterstitialView stays null and onDestroy skips it.
		if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()){
			initInterstitial();
		}
	}
	
	protected void initInterstitial(){
		// Resets an earlier interstitial before a new one replaces the field, so a second call
		// does not leave the old view active.
		if(mInterstitialView != null) {
			mInterstitialView.reset();
		}
		mInterstitialView = new SASInterstitialView(this);
		mInterstitialView.setLoaderView(null);
		
		// registers a MRAID state change listener that logs the state changes
		mInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
				switch (stateChangeEvent.getType()) {
				case 0:{ // expanded
					Log.i(CLASSTAG, "Interstitial MRAID state : EXPANDED");
				} break;
					
				case 1:{ // default
					Log.i(CLASSTAG, "Interstitial MRAID state : DEFAULT");
				} break;
					
				case 2:{ // hidden
					Log.i(CLASSTAG, "Interstitial MRAID state : HIDDEN");
				} break;
				}
			}
		});
		
		// creates the ad response handler, notified when the ad has loaded or failed
		interstitialResponseHandler = new SASAdView.AdResponseHandler() {
			
			@Override
			public void adLoadingCompleted(SASAdElement adElement) {
				Log.i(CLASSTAG, "Interstitial loading completed");	
			}
			
			@Override
			public void adLoadingFailed(Exception e) {
				Log.i(CLASSTAG, "Interstitial loading failed: " + e.getMessage());
			}
		};
		// The page ID comes from the overridable getPageID, so a subclass changes where the
		// interstitial is requested without touching this method.
		mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL), true, "", interstitialResponseHandler, 20000); 

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if ( mInterstitialView != null ) {
			mInterstitialView.onDestroy();
		}
	}
	
	protected String getPageID(){
		return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.MES_NOTICIES);
	}
	
	@Override
	public void setTitleViewText(String title){
		// A null title is dropped without calling the base method, so the shown title stays as it
		// was.
		if(title != null){
			super.setTitleViewText(title.toUpperCase());
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();				
		comScore.onEnterForeground();
	}		
	
	@Override
	protected void onPause() {
		super.onPause();
		comScore.onExitForeground();
	}
}
