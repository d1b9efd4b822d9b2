/*
 * Hides the activity's top and bottom ad banners, then fetches a "special" item from the address
 * in the app config and uses it to dress the screen. `onCreate` and `refresh` both call
 * `loadSpecialBannerView`, which starts a `Tres24SpecialProvider`. The provider's success callback
 * passes the item to `drawSpecialBannerView`. That method either shows the item's title in the
 * title bar or shows the special banner container. Resume and pause are also reported to comScore.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIHTMLViewActivity;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.view.LIImageView;
import com.vallanor.R;
import com.vallanor.model.Tres24SpecialItem;
import com.vallanor.provider.Tres24SpecialProvider;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.net.MalformedURLException;
import java.net.URL;

public class Tres24HTMLSpecialViewActivity extends LIHTMLViewActivity {

	private final static String CLASSTAG = Tres24HTMLSpecialViewActivity.class
			.getSimpleName();

	protected View bannerSpecialViewContainer;
	protected LIImageView bannerSpecialImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_rootView.findViewById(R.id.banner_top).setVisibility(View.GONE);
		_rootView.findViewById(R.id.banner_bottom).setVisibility(View.GONE);

		// The special container and its thumbnail are optional in the layout; every later use
		// checks them for null, and the thumbnail starts hidden.
		bannerSpecialViewContainer = _rootView
				.findViewById(R.id.trescat24_special_container);
		if (bannerSpecialViewContainer != null) {
			bannerSpecialImageView = (LIImageView) bannerSpecialViewContainer
					.findViewById(R.id.trescat24_special_thumbnail);
			if (bannerSpecialImageView != null) {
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

	/**
	 * Does nothing when the layout has no special container. If the configured address cannot be
	 * parsed, the error is logged and no request is made.
	 */
	protected void loadSpecialBannerView() {
		if (bannerSpecialViewContainer != null) {
			URL specialURL = null;
			try {
				specialURL = new URL(Tres24ConfigManager
						.getTres24Config(this).getEspecial());
			} catch (MalformedURLException ex) {
				Log.e(CLASSTAG, ex.getMessage(), ex);
			}

			if (specialURL != null) {
				Tres24SpecialProvider specialProvider = new Tres24SpecialProvider(
						this);
				// Skips the cache so every `onCreate` or `refresh` fetches the item again, without
				// a loading dialog. It allows 3000 ms to connect and 25000 ms per socket read,
				// with up to 3 retries, and decodes the body as ISO-8859-1.
				specialProvider.setIgnoreCache(true);
				specialProvider.setShowLoadingDialog(false);
				
				specialProvider.setTimeoutConnection(3000);
				specialProvider.setTimeoutSocket(25000);
				
				specialProvider.setUrl(specialURL);
				specialProvider.setEncoding("ISO-8859-1");
				specialProvider.setTimeoutRetries(3);

				specialProvider
						.setHandler(new Tres24SpecialProvider.ITres24SpecialProvider() {
							@Override
							public void success(final Tres24SpecialItem specialItem) {
								drawSpecialBannerView(specialItem);
							}

							// A failed fetch leaves the banner and title bar as they were.
							@Override
							public void error() {

							}
						});

				specialProvider.execute();
			}
		}
	}

	/**
	 * A null item changes nothing. With no banner-top value but a title, the title bar shows the
	 * title upper-cased and the container is hidden; for example, title "Eleccions" shows
	 * "ELECCIONS". Otherwise the title bar is hidden and the item's url value decides whether the
	 * container is shown with an image load started, or hidden.
	 */
	protected void drawSpecialBannerView(final Tres24SpecialItem specialItem) {
		if (specialItem != null) {
			if (!LIUtils.hasValue(specialItem.getBannerTop())
					&& LIUtils.hasValue(specialItem.getTitol())) {
				if (_titleViewBar != null) {
					_titleViewBar.setVisibility(View.VISIBLE);
				}

				if (_titleViewLabel != null) {
					_titleViewLabel
							.setText(specialItem.getTitol().toUpperCase());
				}

				clearBannerSpecialViewContainer();
			} else {
				if (_titleViewBar != null) {
					_titleViewBar.setVisibility(View.GONE);
				}

				if (bannerSpecialImageView != null) {

					if (LIUtils.hasValue(specialItem.getUrl())) {
						URL bannerSpecialURL = null;
						try {
							bannerSpecialURL = new URL(
									specialItem.getBannerTop());
						} catch (MalformedURLException ex) {
							Log.e(CLASSTAG, ex.getMessage(), ex);
						}

						if (bannerSpecialURL != null) {
							bannerSpecialImageView
									.loadImageFromURL(bannerSpecialURL);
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
		if (bannerSpecialViewContainer != null) {
			LIUtils.hideView(bannerSpecialViewContainer);
		}
	}

	/**
	 * `onResume` and `onPause` are paired so comScore sees each foreground entry matched by an
	 * exit.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Notifying the resume to comScore;
		comScore.onEnterForeground();
	}

	/**
	 * When your application is no longer a foreground activity, call the static
	 * method to notify the comScore class.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Notifying the pause to comScore;
		comScore.onExitForeground();
	}

}
