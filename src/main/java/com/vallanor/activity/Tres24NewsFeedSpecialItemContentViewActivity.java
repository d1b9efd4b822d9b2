/*
 * Adds a special-section banner to the feed item detail page. On create, and after each refresh, a
 * provider fetches a special item asynchronously from the configured URL. On success
 * drawSpecialBannerView runs, and errors are ignored. An item with a title but no top banner puts
 * the title in the title bar and hides the banner. Otherwise the title bar is hidden and the
 * banner image is loaded when the item has a link.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.view.LIImageView;
import com.vallanor.R;
import com.vallanor.model.Tres24SpecialItem;
import com.vallanor.provider.Tres24SpecialProvider;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.net.MalformedURLException;
import java.net.URL;

public class Tres24NewsFeedSpecialItemContentViewActivity extends Tres24NewsFeedItemContentViewActivity {
	private static final String CLASSTAG = Tres24NewsFeedSpecialItemContentViewActivity.class.getName();

	protected LIImageView bannerSpecialImageView;
	protected View bannerSpecialViewContainer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		bannerSpecialViewContainer  = _rootView.findViewById(R.id.trescat24_special_container);
		
		if ( bannerSpecialViewContainer != null ) {
			bannerSpecialImageView = (LIImageView)bannerSpecialViewContainer.findViewById(R.id.trescat24_special_thumbnail);
			if ( bannerSpecialImageView != null ) {
				// The thumbnail starts hidden and is shown only through the container once a
				// banner is drawn.
				bannerSpecialImageView.setVisibility(View.GONE);
			}
		}
		
		loadSpecialBannerView();
	}

	@Override
	public void refresh() {
		super.refresh();
		
		loadSpecialBannerView();
	}
	
	protected void loadSpecialBannerView() {
		if ( bannerSpecialViewContainer != null ) {
			URL url =  null;
			try {
				// If the configured address is malformed, the error is logged, url stays null and
				// no request is made.
				url = new URL(Tres24ConfigManager.getTres24Config(this).getEspecial());
			} catch (MalformedURLException e) {
				Log.e(CLASSTAG, e.getMessage(), e);
			}

			if ( url != null ) {
				Tres24SpecialProvider provider = new Tres24SpecialProvider(this);
				// The cache is bypassed so each refresh fetches anew, and no loading dialog is
				// shown. Connection timeout is 3 s, socket timeout 25 s, with 3 retries and
				// ISO-8859-1 decoding.
				provider.setIgnoreCache(true);
				provider.setShowLoadingDialog(false);
				provider.setTimeoutConnection(3000);
				provider.setTimeoutSocket(25000);
				provider.setUrl(url);
				provider.setEncoding("ISO-8859-1");
				provider.setTimeoutRetries(3);
				provider.setHandler(new Tres24SpecialProvider.ITres24SpecialProvider() {
					
					public void success(Tres24SpecialItem item) {
						drawSpecialBannerView(item);
					}
					
					public void error() {
					}
				});
				
				provider.execute();
			}
		}
	}

	protected void drawSpecialBannerView(final Tres24SpecialItem item) {
		if ( item != null ) {
			// Title mode needs an empty top banner and a non-empty title. Every other item hides
			// the title bar.
			if ( !LIUtils.hasValue(item.getBannerTop()) && LIUtils.hasValue(item.getTitol()) ) {
				if ( _titleViewBar != null ) {
					_titleViewBar.setVisibility(View.VISIBLE);
				}
				
				if ( _titleViewLabel != null ) {
					_titleViewLabel.setText(item.getTitol().toUpperCase());
				}
				clearBannerSpecialViewContainer();
			} else {
				if ( _titleViewBar != null ) {
					_titleViewBar.setVisibility(View.GONE);
				}
				
				if ( bannerSpecialImageView != null ) {
					// The banner is shown only for items with a link, but the image is loaded from
					// getBannerTop. The container is shown even when that address is malformed and
					// no image loads.
					if ( LIUtils.hasValue(item.getUrl()) ) {
						URL url =  null;
						try {
							url = new URL(item.getBannerTop());
						} catch (MalformedURLException e) {
							Log.e(CLASSTAG, e.getMessage(), e);
						}

						if ( url != null ) {
							bannerSpecialImageView.loadImageFromURL(url);
						}
						LIUtils.showView(bannerSpecialViewContainer);
					} else {
						clearBannerSpecialViewContainer();
					}
				}
			}
		}
	}
	
	private void clearBannerSpecialViewContainer() {
		if ( bannerSpecialViewContainer != null ) {
			LIUtils.hideView(bannerSpecialViewContainer);
		}
	}
}
