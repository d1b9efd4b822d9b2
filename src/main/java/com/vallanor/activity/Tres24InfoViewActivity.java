/*
 * Shows an information screen whose text carries the app's version name. When the configuration
 * enables advertising, it also shows an interstitial and top and bottom banner ads. onCreate
 * creates the interstitial and prepares both banners hidden, but only the startLoadAd runnable
 * requests banner ads, and the interstitial listeners post it once the interstitial fails to load
 * or reaches the HIDDEN state. Ad callbacks change views through runOnUiThread or adHandler,
 * onPause drops any pending banner request, and onDestroy releases each ad view that was created.
 */
package com.vallanor.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIHTMLViewActivity;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

public class Tres24InfoViewActivity extends LIHTMLViewActivity {
	
	private static final String CLASSTAG = Tres24InfoViewActivity.class.getSimpleName();
	
	/**
	 * Created in initInterstitial only when advertising is enabled and null otherwise, which the
	 * null check in onDestroy relies on.
	 */
	private SASInterstitialView mInterstitialView;
	
	private SASBannerView topBannerView;
	private SASBannerView bottomBannerView;
	
	/**
	 * Built by initTopBanner and initBottomBanner and handed to loadAd by startLoadAd, so the init
	 * methods must run before that runnable does.
	 */
	private SASAdView.AdResponseHandler topBannerResponseHandler;
	private SASAdView.AdResponseHandler bottomBannerResponseHandler;
	
	/**
	 * Bound to the looper of the thread that constructs the activity, the main thread, so
	 * startLoadAd runs on the UI thread.
	 */
	private Handler adHandler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Ad views are looked up and set up only when the configuration flag is set; otherwise all
		// three ad fields stay null and every later ad step is skipped by its null check.
		if(Tres24ConfigManager.getTres24Config(this).isPubliActiva()) {
			//Init interstitial
			initInterstitial();
			//Top banner
			topBannerView = (SASBannerView)findViewById(R.id.banner_top);
			// The field must be assigned before the init method runs, because initTopBanner does
			// nothing when the view is null.
			initTopBanner();
			//Bottom banner
			bottomBannerView = (SASBannerView)findViewById(R.id.banner_bottom);
			initBottomBanner();
		}
		
		// Runs whatever the ad flag is, so the terms text appears even when no ads are configured.
		renderConditionalTermsToView();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		comScore.onEnterForeground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removes a banner request that the interstitial listeners posted but that has not run
		// yet, so banners are not loaded while the activity is paused.
		adHandler.removeCallbacks(startLoadAd);
		comScore.onExitForeground();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each ad view is released only if it was created; with ads disabled all three are null
		// and nothing happens here.
		if(topBannerView != null) {
			topBannerView.onDestroy();
		}
		if(bottomBannerView != null) {
			bottomBannerView.onDestroy();
		}
		if(mInterstitialView != null) {
			mInterstitialView.onDestroy();
		}
	}
	
	/**
	 * Builds the terms view and adds it to the screen, with this package's version name as the
	 * format argument of use_conditions_app. If the package lookup fails, the stack trace is
	 * printed, the text view keeps its layout text and the view is still added.
	 */
	private void renderConditionalTermsToView() {
		
		final LayoutInflater inflater = getLayoutInflater();
		// Because a root is passed, inflate attaches item_info to the new ScrollView and returns
		// that ScrollView, so the cast holds whatever root type the layout itself has.
		ScrollView view = (ScrollView)inflater.inflate(R.layout.item_info, new ScrollView(this));
		TextView tvConditionaTerms = (TextView)view.findViewById(R.id.textViewConditionalTerms);
		PackageInfo pinfo;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionName = pinfo.versionName;
			String strConditionalterms = getString(R.string.use_conditions_app, versionName);
			tvConditionaTerms.setText(strConditionalterms);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		addChildView(view);
	}
	
	/**
	 * Resets and closes the top banner so it stays hidden until an ad arrives, attaches a rotating
	 * loader, and builds the handler that shows the banner on success and closes it on failure. It
	 * requests no ad itself; startLoadAd does that.
	 */
	private void initTopBanner() {
		if(topBannerView != null) {
			topBannerView.reset();
            topBannerView.close();
            
            // display an animated rotating image while the ad is loading
            SASRotatingImageLoader loader = new SASRotatingImageLoader(this);
            loader.setBackgroundColor(0x66000000);
            topBannerView.setLoaderView(loader);
            
            // create the handler for ad response events
            topBannerResponseHandler = new SASAdView.AdResponseHandler() {
                                        
                @Override
                public void adLoadingCompleted(final SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");
                    
                    // Switches to the UI thread before changing visibility, so the view change
                    // happens there whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            if(topBannerView!= null) {
                            	topBannerView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                
                @Override
                public void adLoadingFailed(Exception e) {
                    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            if(topBannerView!=null) {
                            	topBannerView.close();
                            }
                        }
                    });
                }
            };
		}
	}
	
	/**
	 * Same steps as initTopBanner for the bottom banner, with its own handler field, so a change
	 * to one usually belongs in both.
	 */
	private void initBottomBanner() {
		if(bottomBannerView != null) {
			bottomBannerView.reset();
            bottomBannerView.close();
            
            // display an animated rotating image while the ad is loading
            SASRotatingImageLoader loader = new SASRotatingImageLoader(this);
            loader.setBackgroundColor(0x66000000);
            bottomBannerView.setLoaderView(loader);
            
            // create the handler for ad response events
            bottomBannerResponseHandler = new SASAdView.AdResponseHandler() {
                                        
                @Override
                public void adLoadingCompleted(final SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");

                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            if(bottomBannerView!=null) {
                            	bottomBannerView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                
                @Override
                public void adLoadingFailed(Exception e) {
                    Log.i(CLASSTAG, "Banner loading failed: " + e.getMessage());
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            if(bottomBannerView!=null) {
                            	bottomBannerView.close();
                            }
                        }
                    });
                }
            };
		}
	}
	
	/**
	 * Resets any existing interstitial before replacing it, registers a state listener and a
	 * response handler, then requests the interstitial at once. Both the HIDDEN state and a load
	 * failure post startLoadAd, so the banners load only after the interstitial has been dismissed
	 * or could not load.
	 */
	private void initInterstitial() {
		if(mInterstitialView != null) {
            mInterstitialView.reset();
        }
		
		mInterstitialView = new SASInterstitialView(this);
        // display a default loader while ad is loading
        mInterstitialView.setLoaderView(null);
        
        // set a listener for MRAID state changes
        mInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
                switch (stateChangeEvent.getType()) {
                case 1: // DEFAULT
                    Log.i(CLASSTAG, "Interstitial MRAID state : DEFAULT");
                    break;
                case 0: // EXPANDED
                    Log.i(CLASSTAG, "Interstitial MRAID state : EXPANDED");
                    break;
                case 2: // HIDDEN
                    Log.i(CLASSTAG, "Interstitial MRAID state : HIDDEN");
                    // Posting instead of calling directly runs the banner load after this callback
                    // returns and lets onPause cancel it.
                    adHandler.post(startLoadAd);
                    break;
                }
            }
        });
      
        // create the handler for ad response events
        SASAdView.AdResponseHandler interstitialResponseHandler = new SASAdView.AdResponseHandler() {
            
            @Override
            public void adLoadingCompleted(SASAdElement adElement) {
                Log.i(CLASSTAG, "Interstitial loading completed");
            }
            
            @Override
            public void adLoadingFailed(Exception e) {
                Log.i(CLASSTAG, "Interstitial loading failed: " + e.getMessage());
                // A failed interstitial still lets the page request its banners.
                adHandler.post(startLoadAd);
            }
        };

        // getPageID returns null, so the page argument passed here is null.
        mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL),true, "", interstitialResponseHandler,20000);
	}
	
	/**
	 * Requests an ad for each banner view that exists: the top one uses the BANNER_SUP format id
	 * and the bottom one BANNER_INF, each with the matching handler from its init method.
	 */
	private Runnable startLoadAd = new Runnable() {

		@Override
		public void run() {
			
            if(topBannerView != null) {
            	Log.d(CLASSTAG, "/54813/"+getPageID()+"/"+String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP)));
            	topBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP), true, "",topBannerResponseHandler);
			}
			
			if(bottomBannerView != null) {
				Log.d(CLASSTAG, "/54813/"+getPageID()+"/"+String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF)));
				bottomBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF), true, "",bottomBannerResponseHandler);
			}
			
			// Removes any copy of this runnable still queued, for example when both the HIDDEN
			// state and a load failure posted it, so one run requests the banners only once.
			adHandler.removeCallbacks(this);
		}
	};
	
	/**
	 * Always returns null, and every loadAd call and debug log in this class receives that null as
	 * the page id.
	 */
	private String getPageID() {
		String pageID = null; 
		return pageID;
	}
	
	/**
	 * The title, the title view text and the activity title are all forced to the same upper-cased
	 * fixed text, and arguments passed to the setters are ignored.
	 */
	@Override
	public String getTitleViewText() {
		return "INFORMACI\u00d3".toUpperCase();
	}
	
	@Override
	public void setTitleViewText(String titleViewText) {
		super.setTitleViewText("INFORMACI\u00d3".toUpperCase());
	}
	
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle("INFORMACI\u00d3".toUpperCase());
	}
}
