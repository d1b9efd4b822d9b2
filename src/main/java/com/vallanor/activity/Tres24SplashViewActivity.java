/*
 * Splash screen that fetches the app config asynchronously and, when ads are active, shows an
 * interstitial before handing over to the base splash flow; with ads off, the base flow starts at
 * once. The base initSplash is reached from three places: the no-ads branch, the interstitial's
 * hidden state, and a failed interstitial load. A config that cannot be loaded shows an error
 * dialog whose button closes the activity. startMainActivity opens the home view, carries over the
 * launch intent's extras, and finishes the splash.
 */
package com.vallanor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.comscore.analytics.comScore;
import com.dormedor.aam.services.manager.LIViewManager;
import com.dormedor.aam.util.Log;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.model.Tres24Config;
import com.vallanor.provider.ITres24ConfigProvider;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.net.URL;

public class Tres24SplashViewActivity extends Tres24GCMActivity {

	private static final String CLASSTAG = Tres24SplashViewActivity.class.getSimpleName();
	private static final String TYPE = ".activity." + Tres24SplashViewActivity.class.getSimpleName();
	
	private SASInterstitialView mInterstitialView;
	private SASAdView.AdResponseHandler interstitialResponseHandler;
	
	@Override
	protected void startMainActivity(){
		Log.d(CLASSTAG, "startMainActivity");
		Intent intent = LIViewManager.getView(this, "HomeView");
		// Forwards the extras of the launching intent, so data the splash was started with reaches
		// the home view.
		if ( (getIntent() != null) && (getIntent().getExtras() != null) ){
			intent.putExtras(getIntent().getExtras());
		}
		
		startActivity(intent);
		// Finishing takes the splash off the back stack, so Back from the home view does not
		// return here.
		finish();
	}
	
	@Override
	protected void initSplash(){
		
		Tres24ConfigManager.getTres24Config(this, new ITres24ConfigProvider() {
			
			@Override
			public void configReady(Tres24Config config, URL endPoint) {
				Log.d(CLASSTAG, "configReady!");
				
				// A null config is ignored: no ad is requested, the base splash does not start,
				// and hasAddsInitiated stays unchanged.
				if (config != null){
										 	
					if (config.isPubliActiva()){			
						initInterstitial();
					}
					else {
						Tres24SplashViewActivity.super.initSplash();
					}
					
					// Set as soon as either branch has started, before the interstitial has loaded
					// or been shown.
					hasAddsInitiated = true;
				}
			}
			
			@Override
			public void configNotReady() {
				// The dialog's only button finishes the splash, so nothing goes on without a
				// config.
				CharSequence errorMessage = getResources().getText(R.string.error_config);
				
				AlertDialog alertDialog = new AlertDialog.Builder(Tres24SplashViewActivity.this).create();
				alertDialog.setMessage(errorMessage);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Tres24SplashViewActivity.this.finish();
					}
				});

				alertDialog.show();			 	
			}
		});
		
	}
	
	private void initInterstitial(){
		if(mInterstitialView != null) {
			mInterstitialView.reset();
		}
		mInterstitialView = new SASInterstitialView(this);
		mInterstitialView.setLoaderView(null);
		
		// registers a MRAID state change listener; the splash goes on once the interstitial is hidden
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
					
					// The qualified super call runs the base splash flow; a plain initSplash()
					// would re-enter this class's override and fetch the config again.
					Tres24SplashViewActivity.super.initSplash();
				} break;
				}
			}
		});
		
		// creates the ad response handler; the splash goes on if the ad fails to load
		interstitialResponseHandler = new SASAdView.AdResponseHandler() {
			
			@Override
			public void adLoadingCompleted(SASAdElement adElement) {
				// A completed load does not move the splash on; that waits for the hidden state.
				Log.i(CLASSTAG, "Interstitial loading completed");	
			}
			
			@Override
			public void adLoadingFailed(Exception e) {
				Log.i(CLASSTAG, "Interstitial loading failed: " + e.getMessage());
				
				// On failure the base splash starts at once, through the same qualified super call
				// as the hidden state.
				Tres24SplashViewActivity.super.initSplash();
			}
		};
		mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL), true, "", interstitialResponseHandler, 20000); 
	}
	
	private String getPageID(){
		// The splash interstitial is requested under the home page ID.
		return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.HOME);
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
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if ( mInterstitialView != null ) {
			mInterstitialView.onDestroy();
		}
	}
}
