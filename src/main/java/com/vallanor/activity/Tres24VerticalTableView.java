/*
 * Vertical list activity that, with ads enabled, shows an interstitial first and only then loads
 * the top and bottom banners; it also turns a few menu entries into external links behind a
 * confirmation dialog. The banner views are prepared up front, but nothing is requested for them
 * until startLoadAd runs, which the interstitial posts when it is hidden or fails to load. The
 * Handler, the banner handlers and that Runnable are shared by the ad callbacks and the lifecycle
 * methods: a pending banner load is cancelled on pause, and every ad view is destroyed on destroy.
 * The page ID and an extra analytics event both depend on whether the view title equals SECCIONS.
 */
package com.vallanor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIVerticalTableViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.list.LIListItem;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;
import com.vallanor.utils.MVPPlayerHelper;

public class Tres24VerticalTableView extends LIVerticalTableViewActivity {

	private static final String CLASSTAG = Tres24FeedViewActivity.class.getName();
		
	/**
	 * Compared with the view definition's title to choose the page ID and whether the extra event
	 * is tracked.
	 */
	private static final String SECCIONS = "SECCIONS";
	
	/**
	 * Created with the activity, so it is bound to the main thread's looper and startLoadAd runs
	 * on the UI thread whichever thread the ad callbacks use.
	 */
	private Handler adHandler = new Handler();
	
	/* Top Banner */
	private SASBannerView topBannerView;
	private SASAdView.AdResponseHandler topBannerResponseHandler;
	
	/*	Bottom Banner */
	private SASBannerView bottomBannerView;
	private SASAdView.AdResponseHandler bottomBannerResponseHandler;
	
	/*	Interstitial */
	private SASInterstitialView mInterstitialView;
	private SASAdView.AdResponseHandler interstitialResponseHandler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The interstitial can start before the banner views are looked up because its callbacks
		// only post startLoadAd, which runs later; with ads off, every ad field stays null and the
		// null checks below skip them.
		if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()){
			
			initInterstitial();
			
			
			topBannerView = (SASBannerView) findViewById(R.id.banner_top);
			initTopBanner();

			bottomBannerView = (SASBannerView) findViewById(R.id.banner_bottom);
			initBottomBanner();
		}
		
		((Tres24Application)getApplication()).handleNavigationBottomBar(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
		comScore.onEnterForeground();
	}		
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Drops a banner load still queued by the interstitial callbacks, so nothing is requested
		// while paused; onResume does not post it again.
		adHandler.removeCallbacks(startLoadAd);
		
		comScore.onExitForeground();
	}

	@Override
	public void onBackPressed() {
		// Lets the player helper react to leaving this view, by view name, before the base class
		// handles Back.
		MVPPlayerHelper.getInstance().handleRadioStatus(getViewDefinition().getName());
		super.onBackPressed();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if ( topBannerView != null ) {
			topBannerView.onDestroy();
		}
		
		if ( bottomBannerView != null ) {
			bottomBannerView.onDestroy();
		}
		
		if ( mInterstitialView != null ) {
			mInterstitialView.onDestroy();
		}
	}
	
	/**
	 * Four view names (CCMAView, CamerasView, My3cat24View, AudienciaView) are turned into
	 * external links read from the config, each with its own analytics event and a confirmation
	 * text built from open_portal_mbl by replacing each '@' with a label. Any other name, or a
	 * NullPointerException thrown before uri is set, leaves uri null and falls through to the base
	 * navigation. Example: CamerasView tracks CAMERES, parses getBeauties(), and if that gives a
	 * URI, asks before opening it.
	 */
	@Override
	public void openViewActivity(String viewName, String source, String title, LIListItem[] itemArray, int position) {
		Uri uri = null;		
		String messageFormat = "";
		
		if (viewName.equals("CCMAView") == true){
			
			LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.ALTRES_APPS.name(), "Altres Apps", null);
			
			// The event above is sent even when this lookup fails and the call falls back to the
			// base class.
			try {
				uri = Uri.parse(Tres24ConfigManager.getTres24Config(this).getAltresAplicacions());
				messageFormat = getString(R.string.open_portal_mbl);
				messageFormat = messageFormat.replaceAll("@", "Altres Apps");
			} catch (NullPointerException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			}
		}
		else if (viewName.equals("CamerasView") == true){
			
			LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.CAMERES.name(), "Llistat càmeres TV3", null);
			
			try {
				uri = Uri.parse(Tres24ConfigManager.getTres24Config(this).getBeauties());
				messageFormat = getString(R.string.open_portal_mbl);
				messageFormat = messageFormat.replaceAll("@", "Càmeres de TV3");
			} catch (NullPointerException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			}
		}
		else if (viewName.equals("My3cat24View") == true){
			
			LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.PARTICIPA.name(), "Participa", null);
			
			try {
				uri = Uri.parse(Tres24ConfigManager.getTres24Config(this).getParticipa());
				messageFormat = getString(R.string.open_portal_mbl);
				messageFormat = messageFormat.replaceAll("@", "Participa");
			} catch (NullPointerException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			}
		}
		else if (viewName.equals("AudienciaView") == true){
			
			LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.AUDIENCIA.name(), "Atenció a l'audiència", null);
			
			try {
				uri = Uri.parse(Tres24ConfigManager.getTres24Config(this).getAtencio());
				messageFormat = getString(R.string.open_portal_mbl);
				messageFormat = messageFormat.replaceAll("@", "Atenció a l'audiència");
			} catch (NullPointerException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			}
		}
		
		// Only a parsed URI leads to the dialog; No just closes it, while Yes tracks the link as
		// SC_TRACKLINK and opens it with ACTION_VIEW.
		if (uri != null){
		
			// Held in a final local so the click listener can still use it after this method
			// returns.
			final String link = uri.toString();
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);		
			
			alertDialog.setMessage(messageFormat);
		 	
			alertDialog.setPositiveButton(R.string.exit_app_from_otherapps_yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					LIAnalyticsManager.getInstance().trackEvent(Tres24VerticalTableView.this, "SC_TRACKLINK", link, null, null);
					
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
					startActivity(i);			
				}
			});
		 	
			alertDialog.setNegativeButton(R.string.exit_app_from_otherapps_no, null);
			alertDialog.show();
		}
		else {
			super.openViewActivity(viewName, source, title, itemArray, position);
		}
	}
	
	private void initTopBanner(){
		if (topBannerView != null){
			
			// Reset and close clear any earlier ad and keep the slot closed until a load completes
			// and makes it visible.
			topBannerView.reset();
			topBannerView.close();
			
			// sets a loader view which is shown while waiting for the ad to be received
			SASRotatingImageLoader loaderView = new SASRotatingImageLoader(this);
			// ARGB colour: black at alpha 0x66 (102 of 255, about 40% opaque).
			loaderView.setBackgroundColor(0x66000000);
			topBannerView.setLoaderView(loaderView);
			
			// The handler is only stored here; the request is made later by startLoadAd. View
			// changes go through runOnUiThread so they run on the UI thread whichever thread the
			// SDK calls back on.
			topBannerResponseHandler = new SASAdView.AdResponseHandler() {
				@Override
				public void adLoadingCompleted(SASAdElement adElement) {
					Log.i(CLASSTAG, "Banner loading completed");	
					
					runOnUiThread(new Runnable() {	
						@Override
						public void run() {
							if (topBannerView != null){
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
							if (topBannerView != null){
								topBannerView.close();
							}
						}
					});
				}
			};
		}
	}
	
	/**
	 * Same setup as initTopBanner, for the bottom slot and its own response handler.
	 */
	private void initBottomBanner(){		
		if (bottomBannerView != null){
			
			bottomBannerView.reset();
			bottomBannerView.close();
			
			// sets a loader view which is shown while waiting for the ad to be received
			SASRotatingImageLoader loaderView = new SASRotatingImageLoader(this);
			loaderView.setBackgroundColor(0x66000000);
			bottomBannerView.setLoaderView(loaderView);
			
			bottomBannerResponseHandler  = new SASAdView.AdResponseHandler() {
				@Override
				public void adLoadingCompleted(SASAdElement adElement) {
					Log.i(CLASSTAG, "Banner loading completed");
					
					runOnUiThread(new Runnable() {								
						@Override
						public void run() {
							if (bottomBannerView != null){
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
							if (bottomBannerView != null){
								bottomBannerView.close();
							}
						}
					});
				}
			};
		}
	}
	
	private void initInterstitial(){
		if(mInterstitialView != null) {
			mInterstitialView.reset();
		}
		mInterstitialView = new SASInterstitialView(this);
		mInterstitialView.setLoaderView(null);
		
		// registers a MRAID state change listener; the banners are loaded once the interstitial is hidden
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
					
					// Posting rather than calling directly hands the banner requests to adHandler,
					// where onPause can still cancel them.
					adHandler.post(startLoadAd);
				} break;
				}
			}
		});
		
		// creates the ad response handler; the banners are loaded if the interstitial fails
		interstitialResponseHandler = new SASAdView.AdResponseHandler() {
			
			@Override
			public void adLoadingCompleted(SASAdElement adElement) {
				Log.i(CLASSTAG, "Interstitial loading completed");	
			}
			
			@Override
			public void adLoadingFailed(Exception e) {
				Log.i(CLASSTAG, "Interstitial loading failed: " + e.getMessage());
				
				// On failure the banners are loaded anyway, as they are after the interstitial is
				// hidden.
				adHandler.post(startLoadAd);
			}
		};
		mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL), true, "", interstitialResponseHandler, 20000); 
	}
	
	/**
	 * Requests both banners with the same page ID as the interstitial and a format ID per slot; a
	 * null view is skipped, so a layout with only one slot still works.
	 */
	private Runnable startLoadAd = new Runnable() {
		
		@Override
		public void run() {
			if (topBannerView != null){
				Log.d(CLASSTAG, "/54813/" + getPageID() + "/" + Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP));
				topBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP), true, "", topBannerResponseHandler);
			}
			
			if (bottomBannerView != null){
				Log.d(CLASSTAG, "/54813/" + getPageID() + "/" + Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF));
				bottomBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF), true, "", bottomBannerResponseHandler);
			}
			
			// Removes any further copies of this Runnable already queued, so a second post does
			// not load the banners again.
			adHandler.removeCallbacks(this);
		}
	};
	
	protected String getPageID(){
		// Example: a view titled SECCIONS uses the SECCIONS page ID; any other title uses
		// MES_NOTICIES.
		return getViewDefinition().getTitle().equals(SECCIONS) ?
			   Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.SECCIONS) :
			   Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.MES_NOTICIES);
	}
	
	@Override
	protected void trackEvent(){
		super.trackEvent();
		
		// Views not titled SECCIONS also log an event under MES, after the base tracking.
		if (!getViewDefinition().getTitle().equals(SECCIONS)){
			LIAnalyticsManager.getInstance().trackEvent(this, "SC", Tres24Application.AD_PAGE.MES.name(), "Alertes i preferències", null);
		}
	}
}
