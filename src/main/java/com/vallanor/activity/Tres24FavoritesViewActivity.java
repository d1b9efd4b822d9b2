/*
 * Screen activity on top of the base favorites activity that adds ad slots, comScore foreground
 * tracking and one extra analytics event. onCreate starts an interstitial only when the config
 * flag is on, then finds and prepares the top and bottom banners, leaving them closed. Banner ads
 * are requested only by startLoadAd, which is posted to adHandler when the interstitial closes or
 * fails to load, and is removed again in onPause. onDestroy releases whichever ad views exist.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIFavoritesViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

public class Tres24FavoritesViewActivity extends LIFavoritesViewActivity {

     private static final String CLASSTAG = Tres24FeedViewActivity.class.getSimpleName();
  	
	//ADVERTISING
	private SASBannerView topBannerView;
	private SASAdView.AdResponseHandler topBannerResponseHandler;
	
	private SASBannerView bottomBannerView;
	private SASAdView.AdResponseHandler bottomBannerResponseHandler;
	
	private SASInterstitialView mInterstitialView;
	private SASAdView.AdResponseHandler interstitialResponseHandler;
	private Handler adHandler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Without this flag no interstitial is created, and since only its callbacks post
		// startLoadAd, the banners are then prepared but never asked for an ad here.
		if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()) //Publicitat Propia
			initInterstitial();
		
		// findViewById gives null when the layout lacks this slot, and every later use checks for
		// that.
		topBannerView = (SASBannerView)findViewById(R.id.banner_top);
	    initTopBanner();
	    
	    bottomBannerView = (SASBannerView)findViewById(R.id.banner_bottom);
		initBottomBanner();
		
		((Tres24Application)this.getApplication()).handleNavigationBottomBar(this);
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Paired with onExitForeground in onPause so comScore sees each period the screen is in
		// front.
		comScore.onEnterForeground();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Drops a pending banner load so no ad is requested while paused, and nothing here posts
		// it again on resume.
		adHandler.removeCallbacks(startLoadAd);
		comScore.onExitForeground();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if ( topBannerView != null )
			topBannerView.onDestroy();
		
		if ( bottomBannerView != null )
			bottomBannerView.onDestroy();
		
		if ( mInterstitialView != null )
			mInterstitialView.onDestroy();
	}
	
	private void initTopBanner()
	{
			// reset and close leave the slot cleared and hidden. The response handler built below
			// is only stored, and startLoadAd passes it to loadAd, so this must run before that
			// Runnable does.
			if (topBannerView != null) {
				topBannerView.reset();
				topBannerView.close();
			
			    // Customize the loader view if needed
			    SASRotatingImageLoader loader = new SASRotatingImageLoader(this);
			    // Translucent black background for the loading view.
			    loader.setBackgroundColor(0x66000000);
			    topBannerView.setLoaderView(loader);
			    
			    
			    // Ad response listener
			    topBannerResponseHandler = new SASAdView.AdResponseHandler() {
			    
			    	// Shows the slot once its ad has loaded, going through runOnUiThread so the
			    	// view change happens on the main thread whatever thread calls back.
			    	public void adLoadingCompleted(SASAdElement adElement) {
			    		// Ad loading has completed successfully
			    	    Log.i(CLASSTAG, "Banner loading completed");
			    	    // display the ad in the UI
			    
			    	    runOnUiThread(new Runnable() {
			                public void run() {
			                	if (topBannerView!=null)
			                		topBannerView.setVisibility(View.VISIBLE);
			                }
			    	    });
			    	}
						
			  
			    	// On failure the slot is closed again rather than left empty.
			    	public void adLoadingFailed(Exception e) {
			    	// Add loading has failed
			    	    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());
			    	    runOnUiThread(new Runnable() {
			                
			                    public void run() {
			                    	if (topBannerView!=null)
			                    		topBannerView.close();
			                    }
			    	        });
			    	}
			    };
			
			}
	}
	
	/**
	 * Same steps as initTopBanner, for the bottom slot and its own handler.
	 */
	private void initBottomBanner()
	{
		if (bottomBannerView != null) {
			bottomBannerView.reset();
			bottomBannerView.close();
		
		    // Customize the loader view if needed
		    SASRotatingImageLoader loader = new SASRotatingImageLoader(this);
		    loader.setBackgroundColor(0x66000000);
		    bottomBannerView.setLoaderView(loader);
		    
		    
		    // Ad response listener
		    bottomBannerResponseHandler = new SASAdView.AdResponseHandler() {
		    
		    	public void adLoadingCompleted(SASAdElement adElement) {
		    		// Ad loading has completed successfully
		    	    Log.i(CLASSTAG, "Banner loading completed");
		    	    // display the ad in the UI
		    
		    	    runOnUiThread(new Runnable() {
		                public void run() {
		                	if (bottomBannerView!=null)
		                		bottomBannerView.setVisibility(View.VISIBLE);
		                }
		    	    });
		    	}
					
		  
		    	public void adLoadingFailed(Exception e) {
		    	// Add loading has failed
		    	    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());
		    	    runOnUiThread(new Runnable() {
		                
		                    public void run() {
		                    	if (bottomBannerView!=null)
		                    		bottomBannerView.close();
		                    }
		    	        });
		    	}
		    };
		
		}
	}
	
	private void initInterstitial()
	{
		// A previous interstitial is reset before a new view replaces the field.
		if (mInterstitialView != null)
			mInterstitialView.reset();
		    
		mInterstitialView = new SASInterstitialView(this);
		mInterstitialView.setLoaderView(null); // If you do not wish to use a loader
		mInterstitialView.addStateChangeListener(new  SASAdView.OnStateChangeListener() {
		  
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
				// Types are compared as raw ints, and only 2, logged as HIDDEN, does more than
				// log: it posts startLoadAd so the banners load once the interstitial is gone.
				switch (stateChangeEvent.getType()) {
					case 0:
						// ad is is the expanded state
						Log.i(CLASSTAG, "Interstitial MRAID state : EXPANDED");
						break;
					case 1:
						// ad is is the minimized state
						Log.i(CLASSTAG, "Interstitial MRAID state : DEFAULT");
						break;
					case 2:
						// interstitial ad is closed
						Log.i(CLASSTAG, "Interstitial MRAID state : HIDDEN");
						adHandler.post(startLoadAd);
						break;
					default:
						break;
		    	}
		    }
		});
		
		// Ad response listener
		interstitialResponseHandler = new SASAdView.AdResponseHandler() {
	
		    public void adLoadingCompleted(SASAdElement adElement) {
		        // Ad loading has completed successfully
		        Log.i(CLASSTAG, "Interstitial loading completed");
		    }
		
		    // A failed interstitial also starts the banner load, so the banners don't depend on
		    // the interstitial succeeding.
		    public void adLoadingFailed(Exception e) {
		        // Add loading has failed
		        Log.i(CLASSTAG, "Interstitial loading failed: " + e.getMessage());
		    	adHandler.post(startLoadAd);
		    }
		};
		
		
		Log.d(CLASSTAG, "[ADS] Interstitial SITE_ID " + getPageID() + " " + Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL));
		// The same fixed site number, the page ID from getPageID and the format table are used for
		// every ad request in this class.
		mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL), true, "", interstitialResponseHandler, 20000);
	
	}
	
	/**
	 * Loads each banner that exists, then removes any further queued copies of itself, so if it
	 * was posted twice before running, the first run drops the second.
	 */
	private Runnable startLoadAd = new Runnable() {
		
		public void run() {

			if (topBannerView != null) {
		        Log.d(CLASSTAG, "[ADS] Banner top SITE_ID " + getPageID() + " " + Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP));
				topBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP), true, "", topBannerResponseHandler);
			}
			
			if (bottomBannerView != null) {
		        Log.d(CLASSTAG, "[ADS] Banner bottom SITE_ID " + getPageID() + " " + Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF));
				bottomBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF), true, "", bottomBannerResponseHandler);
			}
			
			adHandler.removeCallbacks(this);
		}
	};
	
	/**
	 * Every ad request here uses this value, and a subclass can override it to target another
	 * page.
	 */
	protected String getPageID() {
    	return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.PREFERITS);
     }
    
	@Override
	public void setTitleViewText(String titleViewText) {
		// A null title is ignored and super is not called. Otherwise the text is upper-cased with
		// the default locale.
		if (titleViewText!=null) {
			super.setTitleViewText(titleViewText.toUpperCase());
		}
	}
	
	@Override
    protected void trackEvent() {
		// Keeps the base tracking and adds one more event with a fixed category, page name and
		// label.
		super.trackEvent();
		LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.PREFERITS.name(), "Llistat @", null);        		
	}
}
