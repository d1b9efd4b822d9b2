/*
 * Lists portals fetched from the URL in the app configuration through Tres24PortalsProvider, with
 * this activity as the feed handler. The page id and analytics page are both fixed to PORTALS.
 * Tapping a row asks the user to confirm and then opens the item's source URL with an ACTION_VIEW
 * intent.
 */
package com.vallanor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.provider.Tres24PortalsProvider;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 
 * @class Tres24PortalsFeedViewActivity
 * 
 * @brief Vista del llistat de portals
 * 
 */
public class Tres24PortalsFeedViewActivity extends Tres24FeedViewActivity {
	private static final String CLASSTAG = Tres24PortalsFeedViewActivity.class
			.getSimpleName();

	// ///////////////////////////////////
	// Inicialitzacions
	// ///////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the config has no portal list URL, the source set by the base class is kept.
		final String source = Tres24ConfigManager.getTres24Config(this)
				.getLlistaPortals();

		if (LIUtils.hasValue(source)) {
			setUrlSource(source);
		}
	}

	@Override
	protected void loadFromSource(boolean showLoadingDialog) {
		if (LIUtils.hasValue(getSource())) {
			Tres24PortalsProvider provider;
			// Inside a segmented view, the parent activity is passed to the provider as its
			// context instead of this one.
			if (isInSegmentedViewActivity()) {
				provider = new Tres24PortalsProvider(getParent());
			} else {
				provider = new Tres24PortalsProvider(this);
			}

			try {
				provider.setIgnoreCache(ignoreCache);
				provider.setShowLoadingDialog(showLoadingDialog);
				provider.setTimeoutConnection(getHttpTimeoutConnection());
				provider.setTimeoutSocket(getHttpTimeoutSocket());
				provider.setUrl(new URL(getSource()));
				provider.setTimeoutRetries(getTimeoutRetries());
				provider.setFeedHandler(this);

				provider.execute();
			} catch (MalformedURLException e) {
				// A malformed source URL is only logged and no request is made.
				Log.e(".activity.LIFeedViewActivity",
						e.getMessage(), e);
			}

		}
	}

	@Override
	protected String getPageID() {
		return Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.PORTALS);
	}

	protected String getAdPage() {
		return Tres24Application.AD_PAGE.PORTALS.name();
	}

	@Override
	protected void updateViewDefinition(final LIViewDefinition viewDefinition,
			final String viewName, final String viewLabel) {
		super.updateViewDefinition(viewDefinition, viewName, viewLabel);

		if (viewDefinition != null) {
			// After the base update, the definition's title is overwritten with this screen's
			// title.
			viewDefinition.setTitle(getTitleViewText());
		}
	}

	@Override
	protected void trackEvent() {
		super.trackEvent();

		LIAnalyticsManager.getInstance().trackEvent(this, "SC",
				getAdPage(), "Llistat seccions de nou portal", null);
	}

	@Override
	protected AdapterView.OnItemClickListener getListViewItemClickListener() {
		return new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// List positions count header rows, so these are subtracted before indexing the
				// adapter. With one header, tapped position 3 reads item 2.
				int headerViews = getListView().getHeaderViewsCount();
				final LIListItem feedItem = (LIListItem) getAdapter().getItem(position - headerViews);

				// Each "@" in the message is replaced by the item title, or by nothing when the
				// title is null.
				final String message = getString(R.string.open_portal_mbl).replace("@", feedItem.getTitle() != null ? feedItem.getTitle() : "");

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(Tres24PortalsFeedViewActivity.this);
				alertDialog.setMessage(message);
				alertDialog.setPositiveButton(R.string.exit_app_from_otherapps_yes, new DialogInterface.OnClickListener() {
						
					public void onClick(DialogInterface dialog, int which) {
						// A row without a source makes the confirm button do nothing. The negative
						// button has no listener and only closes the dialog.
						if(LIUtils.hasValue(feedItem.getSource())) {
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(feedItem.getSource()));
		
							startActivity(intent);
						}
					}
				});
				
				alertDialog.setNegativeButton(R.string.exit_app_from_otherapps_no, null);
				
				alertDialog.show();
			}
		};
	}
}
