/*
 * Extends a feed list screen with ad banners, an interstitial ad, a special-content header and a
 * section-specific feed URL. In onCreate, when the config enables ads, the top and bottom banners
 * are reset and given response handlers. On the home and camera views the banners load at once;
 * elsewhere an interstitial loads first and the banners follow when it is hidden or fails, both
 * paths going through adHandler and startLoadAd. onPostCreate picks the feed source before the
 * parent class runs. On each refresh the special item is fetched from a config URL, and
 * drawSpecialBannerView chooses between the title bar, a title row or an image banner, which
 * addHeaderListView has placed as list headers.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIFeedViewActivity;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.view.LIImageView;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.model.Tres24SpecialItem;
import com.vallanor.provider.Tres24SpecialProvider;
import com.vallanor.services.manager.Tres24ConfigManager;
import com.vallanor.utils.MVPPlayerHelper;

import java.net.MalformedURLException;
import java.net.URL;

public class Tres24FeedViewActivity extends LIFeedViewActivity {
	private static final String CLASSTAG = Tres24FeedViewActivity.class.getName();
	
	/**
	 * Compared with the view definition's title; on a match, the section placeholder in the news
	 * URL is set to the front page.
	 */
	private static final String PORTADA = "Destacats";
	
	protected View titleSpecialContainerView;
	protected TextView titleSpecialView;
	protected ImageView titleSpecialArrowView;
	protected View bannerSpecialViewContainer;
	protected LIImageView bannerSpecialImageView;
	protected ImageView bannerSpecialArrowView;
	
	private SASBannerView topBannerView;
	private SASBannerView bottomBannerView;
	private SASAdView.AdResponseHandler topBannerResponseHandler;
	private SASAdView.AdResponseHandler bottomBannerResponseHandler;
	private SASInterstitialView mInterstitialView;
    private SASAdView.AdResponseHandler interstitialResponseHandler;
    
	/**
	 * Starts empty. An empty value makes onPostCreate build the source from the config, while a
	 * value given through setUrlSource is used as is.
	 */
	private String urlSource = "";
	private Handler adHandler = new Handler();
	/**
	 * Loads whichever banners exist, using getPageID and the top and bottom format IDs. Removing
	 * itself from adHandler drops any other pending post of this runnable, so two posts queued
	 * together (for example an interstitial hidden event and a failure) load the banners only
	 * once.
	 */
	private Runnable startLoadAd = new Runnable() {
		@Override
		public void run() {
			if (topBannerView != null) {
				Log.d(CLASSTAG, "[ADS] Banner top 54813 " + getPageID() + " " + String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP)));
				// intValue needs the application's format map to hold an entry for this format.
				topBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_SUP).intValue(), true, "", topBannerResponseHandler);
			}
			if (bottomBannerView != null) {
				Log.d(CLASSTAG, "[ADS] Banner bottom 54813 " + getPageID() + " " + String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF)));
				bottomBannerView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.BANNER_INF).intValue(), true, "", bottomBannerResponseHandler);
			}
			adHandler.removeCallbacks(this);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Init PubliActiva
		if (Tres24ConfigManager.getTres24Config(this).isPubliActiva()) {
			// The banner views are looked up only when ads are enabled; otherwise they stay null
			// and every ad path below is skipped by its null check.
			topBannerView = (SASBannerView) findViewById(R.id.banner_top);
			initTopBanner();
			bottomBannerView = (SASBannerView) findViewById(R.id.banner_bottom);
			initBottomBanner();
			
			if (getViewDefinition() != null) {
				// These three views load the banners directly with no interstitial; any other
				// view, including one with no definition, shows the interstitial first.
				if (getViewDefinition().getName().equals("HomeView") || getViewDefinition().getName().equals("Tres24FeedCamerasView") || getViewDefinition().getName().equals("Tres24FeedCamerasFavView")) {
					adHandler.post(startLoadAd);
				} else {
					initInterstitial();
				}
			} else {
				initInterstitial();
			}
		}
		
		// Kept so setTitleViewTextColor can tint the date label along with the title; it stays
		// null if the layout has no view with this id.
		textDate = (TextView)findViewById(R.id.title_bar_textDate);
		
		//Bottom Bar
		((Tres24Application) getApplication()).handleNavigationBottomBar(this);
	}
	
	@Override
	public void onBackPressed() {
		// The radio status is handled with the current view name before the parent closes the
		// screen.
		if (getViewDefinition() != null) {
			//Radio
			MVPPlayerHelper.getInstance().handleRadioStatus(getViewDefinition().getName());
		}
		super.onBackPressed();
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// The source is chosen before super.onPostCreate so the parent sees it. With no view
		// definition, a config URL like ".../$SECCIO$/..." becomes ".../portada/..."; a view
		// titled with any other text keeps the placeholder unchanged.
		if (!LIUtils.hasValue(urlSource)) {
			urlSource = Tres24ConfigManager.getTres24Config(this).getNoticies(); 
			if (getViewDefinition() == null) {
				urlSource = urlSource.replaceAll("\\$SECCIO\\$", "portada");
			} else if (getViewDefinition().getTitle().equals(PORTADA) && LIUtils.hasValue(urlSource)) {
				urlSource = urlSource.replaceAll("\\$SECCIO\\$", "portada");
			}
		}
		if (LIUtils.hasValue(urlSource)) {
			setSource(urlSource);
		}
		
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		comScore.onEnterForeground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Cancels a pending banner load so it does not run while the screen is paused.
		adHandler.removeCallbacks(startLoadAd);
		
		comScore.onExitForeground();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Each ad view is destroyed only if it was created, since all three are null when ads are
		// disabled.
		if (topBannerView != null) {
			topBannerView.onDestroy();
		}
		if (bottomBannerView != null) {
			bottomBannerView.onDestroy();
		}
		if (mInterstitialView != null) {
			mInterstitialView.onDestroy();
		}
	}
	
	@Override
	public void refresh() {
		// The parent refresh runs first, then the special header is fetched again from the config
		// URL.
		super.refresh();
		
		//Refresh Special
		loadSpecialBannerView();
	}
	
	@Override
	protected void autoRefreshRunnable() {
		//Refresh Config
		Tres24ConfigManager.refreshTres24Config(this);
		
		// The config is refreshed, then autoRefresh is rescheduled; the interval is in seconds, so
		// 300 gives a 300000 ms delay.
		ARHandler.postDelayed(autoRefresh, _autoRefreshInterval * 1000);
	}
		
	@Override
	protected void addHeaderListView(ListView _listView) {
		super.addHeaderListView(_listView);
				
		// Headers appear in the order they are added: featured content first, then the special
		// title row, then the special banner.
		addHeaderFeatured(_listView);
		
		//Special Title
		titleSpecialContainerView = getLayoutInflater().inflate(R.layout.li_title_special_bar_view, null);
		// Inflated with no parent, so the row is attached only through addHeaderView.
		if (titleSpecialContainerView != null) {
			titleSpecialView = (TextView) titleSpecialContainerView.findViewById(R.id.title_special_bar_text);
			titleSpecialArrowView = (ImageView) titleSpecialContainerView.findViewById(R.id.title_special_accessory_image);
			_listView.addHeaderView(titleSpecialContainerView);
		}
		
		//Special Banner
		bannerSpecialViewContainer = getSpecialBanner();
		if (bannerSpecialViewContainer != null) {
			bannerSpecialImageView = (LIImageView) bannerSpecialViewContainer.findViewById(R.id.trescat24_special_thumbnail);
			// The banner container starts hidden, and only when the layout holds the thumbnail;
			// drawSpecialBannerView shows it once an item with a URL arrives.
			if (bannerSpecialImageView != null) {
				LIUtils.hideView(bannerSpecialViewContainer);
			}
			bannerSpecialArrowView = (ImageView) bannerSpecialViewContainer.findViewById(R.id.trescat24_special_accessory_image);
			_listView.addHeaderView(bannerSpecialViewContainer);
		}
	}
	
	/**
	 * Subclasses may return another layout; it needs the thumbnail id for the image banner to be
	 * shown or drawn.
	 */
	protected View getSpecialBanner() {
		return getLayoutInflater().inflate(R.layout.trescat24_home_banner_item, null);
	}
	
	/**
	 * Empty by default; subclasses add their featured header here.
	 */
	protected void addHeaderFeatured(ListView _listView) {
		
	}
	
	/**
	 * Clears any previous ad and closes the view before a load. The loader is a rotating image
	 * over ARGB 0x66000000, black at about 40% opacity.
	 */
	private void initTopBanner() {
		if (topBannerView != null) {
			topBannerView.reset();
			topBannerView.close();
			
			View v = new SASRotatingImageLoader(this);
			v.setBackgroundColor(0x66000000);
			topBannerView.setLoaderView(v);
			
			topBannerResponseHandler = new SASAdView.AdResponseHandler() {
                @Override
                public void adLoadingCompleted(SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");
    				// Views are only changed on the UI thread, so the callback posts the work
    				// there.
    				runOnUiThread(new Runnable() {
						@Override
						public void run() {
		                	if (topBannerView != null) {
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
		                	if (topBannerView != null) {
		                		// On failure the banner is closed again instead of left visible
		                		// and empty.
		                		topBannerView.close();
		            		}
						}
    				});
                }
            };
		}
	}
	
	/**
	 * Same steps as initTopBanner, applied to the bottom banner and its handler.
	 */
	private void initBottomBanner() {
		if (bottomBannerView != null) {
			bottomBannerView.reset();
			bottomBannerView.close();
			
			View v = new SASRotatingImageLoader(this);
			v.setBackgroundColor(0x66000000);
			bottomBannerView.setLoaderView(v);
			
			bottomBannerResponseHandler = new SASAdView.AdResponseHandler() {
                @Override
                public void adLoadingCompleted(SASAdElement adElement) {
                    Log.i(CLASSTAG, "Banner loading completed");
    				runOnUiThread(new Runnable() {
						@Override
						public void run() {
		                	if (bottomBannerView != null) {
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
		                	if (bottomBannerView != null) {
		                		bottomBannerView.close();
		            		}
						}
    				});
                }
            };
		}
	}
	
	
	/**
	 * Any earlier interstitial is reset before a new one replaces it. The final loadAd argument
	 * gives the interstitial a 20000 ms timeout.
	 */
	private void initInterstitial() {
		if (mInterstitialView != null) {
			mInterstitialView.reset();
		}
		mInterstitialView = new SASInterstitialView(this);
		mInterstitialView.setLoaderView(null);
		mInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
            	// MRAID state types: 0 expanded, 1 default, 2 hidden
            	switch (stateChangeEvent.getType()) {
            		case 0:
            			Log.i(CLASSTAG, "Interstitial MRAID state : EXPANDED");
            			break;
            		case 1:
            			Log.i(CLASSTAG, "Interstitial MRAID state : DEFAULT");
            			break;
            		case 2:
            			Log.i(CLASSTAG, "Interstitial MRAID state : HIDDEN");
            			// Banners load once the interstitial leaves the screen.
            			adHandler.post(startLoadAd);
            			break;
            		default:
            			break;
            	}
            }
		});
		interstitialResponseHandler = new SASAdView.AdResponseHandler() {
            @Override
            public void adLoadingCompleted(SASAdElement adElement) {
                Log.i(CLASSTAG, "Interstitial loading completed");
            }
            @Override
            public void adLoadingFailed(Exception e) {
                Log.i(CLASSTAG, "Interstitial loading failed: " + e.getMessage());
                // A failed interstitial also triggers the banners, so they load whether or not the
                // interstitial appears.
                adHandler.post(startLoadAd);
            }
        };
        Log.d(CLASSTAG, "[ADS] Interstitial 54813 " + getPageID() + " " + String.valueOf(Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL)));
		mInterstitialView.loadAd(54813, getPageID(), Tres24Application.formatIDs.get(Tres24Application.AD_FORMAT.INTERSTITIAL).intValue(), true, "", interstitialResponseHandler, 20000);
	}
	
	/**
	 * A URL ending in "xml" opens a feed view; for example ".../special.xml" opens FeedSpecialView
	 * and ".../special.html" opens HTMLSpecialView. The check is case-sensitive, and an item with
	 * an empty URL opens nothing.
	 */
	protected void clickSpecialBannerView(Tres24SpecialItem specialItem) {
		Log.d(CLASSTAG, "clickSpecialBannerView");
		
		if (specialItem != null) {
			String source = specialItem.getUrl();
			if (LIUtils.hasValue(source)) {
				String viewName = "HTMLSpecialView";
				if (source.endsWith("xml")) {
					viewName = "FeedSpecialView";
				}
				openViewActivity(viewName, source);
			}
		}
	}

	/**
	 * Does nothing without a banner container or with an empty or malformed config URL. The
	 * provider skips the cache, shows no dialog, waits 3 s to connect and 25 s on the socket,
	 * retries 3 times and decodes ISO-8859-1. The error handler is empty, so after a failed fetch
	 * the headers keep their previous state.
	 */
	protected void loadSpecialBannerView() {
		Log.d(CLASSTAG, "loadSpecialBannerView");
		
		if (bannerSpecialViewContainer != null) {
			String source = Tres24ConfigManager.getTres24Config(this).getEspecial();
			if (LIUtils.hasValue(source)) {
				URL url = null;
				try {
					url = new URL(source);
				} catch (MalformedURLException e) {
					Log.e(CLASSTAG, e.getMessage(), e);
				}
				if (url != null) {
					Tres24SpecialProvider provider = new Tres24SpecialProvider(this);
					provider.setIgnoreCache(true);
					provider.setShowLoadingDialog(false);
					provider.setTimeoutConnection(3000);
					provider.setTimeoutSocket(25000);
					provider.setUrl(url);
					provider.setEncoding("ISO-8859-1");
					provider.setTimeoutRetries(3);
					provider.setHandler(new Tres24SpecialProvider.ITres24SpecialProvider() {
						@Override
						public void success(Tres24SpecialItem item) {
							drawSpecialBannerView(item);
						}
						@Override
						public void error() {
						}
					});
					provider.execute();
				}
			}
		}
	}
	
	/**
	 * Picks one of three layouts. On a special view with no top banner but with a title, the title
	 * shows uppercased in the title bar and both headers are hidden. On the home view with no
	 * banner but with a title, the title row is shown and is clickable. Otherwise the image banner
	 * is used when the item has a URL, and hidden when it does not.
	 */
	protected void drawSpecialBannerView(final Tres24SpecialItem specialItem) {
		Log.d(CLASSTAG, "drawSpecialBannerView");
		
		if (specialItem != null) {
			if (this instanceof Tres24SpecialViewActivity && !LIUtils.hasValue(specialItem.getBannerTop()) && LIUtils.hasValue(specialItem.getTitol())) {
				//Title
				if (_titleViewBar != null)
					_titleViewBar.setVisibility(View.VISIBLE);
				if (_titleViewLabel != null)
					_titleViewLabel.setText(specialItem.getTitol().toUpperCase());
				clearTitleSpecialViewContainer();
				clearBannerSpecialViewContainer();
			} else {
				//No Title
				if (_titleViewBar != null)
					_titleViewBar.setVisibility(View.GONE);

				if ((this instanceof Tres24HomeViewActivity) && !LIUtils.hasValue(specialItem.getBanner()) && LIUtils.hasValue(specialItem.getTitol())) {
					//Title Special
					if (titleSpecialContainerView != null) {
						LIUtils.showView(titleSpecialContainerView);
						titleSpecialContainerView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								clickSpecialBannerView(specialItem);
							}
						});
					}
					if (titleSpecialView != null) {
						titleSpecialView.setText(specialItem.getTitol().toUpperCase());
						titleSpecialView.setVisibility(View.VISIBLE);
					}
					if (titleSpecialArrowView != null) {
						titleSpecialArrowView.setBackgroundResource(R.drawable.fletxa);
					}
					clearBannerSpecialViewContainer();
				} else {
					clearTitleSpecialViewContainer();
					
					if (bannerSpecialImageView != null) {
						if (LIUtils.hasValue(specialItem.getUrl())) {
							URL url = null;
							try {
								// The special view shows the item's top banner image; every other
								// view shows its regular banner image.
								if (this instanceof Tres24SpecialViewActivity) {
									url = new URL(specialItem.getBannerTop());
								} else {
									url = new URL(specialItem.getBanner());
								}
							} catch (MalformedURLException e) {
								Log.e(CLASSTAG, e.getMessage(), e);
							}
							if (url != null) {
								bannerSpecialImageView.loadImageFromURL(url);
							}
							//Banner Special
							LIUtils.showView(bannerSpecialViewContainer);
							// The special view never sets this arrow, which matches
							// clearBannerSpecialViewContainer leaving it alone there.
							if (bannerSpecialArrowView != null) {
								if (!(this instanceof Tres24SpecialViewActivity)) {
									bannerSpecialArrowView.setBackgroundResource(R.drawable.fletxa);
								}
							}
							
							bannerSpecialImageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									clickSpecialBannerView(specialItem);
								}
							});
						} else {
							clearBannerSpecialViewContainer();
						}
					}
				}
			}
		}
	}

	/**
	 * Hides the banner header and removes its arrow background, except on the special view.
	 */
	private void clearBannerSpecialViewContainer() {
		if (bannerSpecialViewContainer != null) {
			if (bannerSpecialArrowView != null) {
				if (!(this instanceof Tres24SpecialViewActivity)) {
					bannerSpecialArrowView.setBackgroundResource(0);
				}
			}
			LIUtils.hideView(bannerSpecialViewContainer);
		}
	}
	
	/**
	 * Hides the title row and clears its arrow, so a later banner draw does not leave a stale
	 * title arrow behind.
	 */
	private void clearTitleSpecialViewContainer() {
		if (titleSpecialContainerView != null) {
			LIUtils.hideView(titleSpecialContainerView);
		}
		if (titleSpecialArrowView != null) {
			titleSpecialArrowView.setBackgroundResource(0);
		}
	}

	public String getUrlSource() {
		return urlSource;
	}

	public void setUrlSource(String urlSource) {
		this.urlSource = urlSource;
	}

	/**
	 * Default ad page; subclasses override it to load their ads under another page ID.
	 */
	protected String getPageID() {
		return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.MES_NOTICIES);
	}

	protected TextView textDate;

	@Override
	public void setTitleViewTextColor(int titleViewTextColor) {
		// The date label follows the title color; the check is needed because the label may not
		// exist in the layout.
		if(textDate != null) {
			textDate.setTextColor(titleViewTextColor);
		}
		super.setTitleViewTextColor(titleViewTextColor);
	}
	
	@Override
	public void setTitleViewText(String titleViewText) {
		// A null title is ignored, keeping the current text; any other title is shown uppercased.
		if (titleViewText != null) {
			super.setTitleViewText(titleViewText.toUpperCase());
		}
	}
}
