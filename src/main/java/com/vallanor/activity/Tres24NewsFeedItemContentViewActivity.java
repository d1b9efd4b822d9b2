/*
 * Shows one feed item's detail page as HTML built from a template, with auto-refresh kept off by
 * forcing its interval to 0 in onPause, onResume and the setter. Template hooks run before the
 * base class's own handling. The style hook adds CSS that hides the author block when the item has
 * no author. The body hook fills ${AUTHOR} with the escaped author and ${CORE} with the configured
 * value. The video hook hides the image block for items with a video. It also maps the title to an
 * ad page id, checks the item image over HTTP, shares the item on a background thread and adds a
 * red time to the title bar date.
 */
package com.vallanor.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.R;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;

/**
 * @class Tres24NewsFeedItemContentViewActivity
 * 
 * @brief Vista per mostrar el detall d'un element del feed
 * 
 */
public class Tres24NewsFeedItemContentViewActivity extends
		Tres24FeedCameraItemViewActivity {

	/**
	 * The CSS class of the author block. The "not-author" class marks the content shown in its
	 * place.
	 */
	private static final String CUSTOMITEM_AUTHOR_CLASS = "author";
	private static final String CUSTOMITEM_AUTHOR_NOT_CLASS = "not-"+CUSTOMITEM_AUTHOR_CLASS;
	/**
	 * A regex matching the literal ${AUTHOR} placeholder, built from the class name upper-cased.
	 */
	private static final String CUSTOMITEM_AUTHOR_MARK  = "\\$\\{"+CUSTOMITEM_AUTHOR_CLASS.toUpperCase()+"\\}";
	/**
	 * A regex matching the literal ${CORE} placeholder, replaced in every body by the configured
	 * value.
	 */
	private static final String MVP_CORE_MARK = "\\$\\{CORE\\}";

	/**
	 * The " | " in the pattern is what onPostCreate splits on to colour the time.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat(
			"dd.MM.yyyy | HH:mm");

	private static final String CLASSTAG = Tres24NewsFeedItemContentViewActivity.class
			.getName();

	@Override
	protected void onPause() {
		// The interval is zeroed before calling super, so the base class's pause and resume logic
		// always runs with auto-refresh off.
		_autoRefreshInterval = 0;
		super.onPause();
	}

	@Override
	protected void onResume() {
		_autoRefreshInterval = 0;
		super.onResume();
	}
	
	@Override
	public void setAutoRefreshInterval(int autoRefreshInterval) {
		// The argument is discarded, so callers can never turn auto-refresh on for this view.
		super.setAutoRefreshInterval(0);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// A missing publication date is set to now, so the formatter always gets a date.
		if ((LIFeedItem) getItem(itemSelected) != null) {
			if (((LIFeedItem) getItem(itemSelected)).getPubDate() == null) {
				((LIFeedItem) getItem(itemSelected)).setPubDate(new Date());
			}
			final String date = LIUtils.stringFromDate(((LIFeedItem) getItem(itemSelected)).getPubDate(), dateFormat);
			
			final TextView textDate = (TextView) findViewById(R.id.title_bar_textDate);
			// Separa la data de l'hora per mostrar l'hora en vermell
			textDate.setText(Html.fromHtml(date.split("\\|")[0] + " | <font color='red'>" + date.split("\\|")[1] + "</font>"));
		}
	}

	@Override
	protected String replaceStyleHTMLInTemplate(String defaultHTMLTemplate,
			int position) {

		LIFeedItem item = null;
		if (this.item != null && this.item instanceof LIFeedItem) {
			item = (LIFeedItem) this.item;
		} else {
			item = null;
		}

		String styleContenidor = "";

		// The author block is hidden for an item with no custom item or no author value. For example this adds
		// ".author{display:none;}.not-author{display:block;}".
		if (item != null) {
			// amagem el contenidor d'autor
			if (item.getCustomItem() == null) {
				styleContenidor += ".%@{display:none;}"
						.replaceFirst("%@", CUSTOMITEM_AUTHOR_CLASS);
				styleContenidor += ".%@{display:block;}"
						.replaceFirst("%@", CUSTOMITEM_AUTHOR_NOT_CLASS);
			} else {
				// The custom item is queried at "/author". An empty or missing value hides the
				// block just as a missing custom item does. With a value, no CSS is added.
				String xpatch = "/author";

				String xmlCustomItemAuthor = item.getCustomItem()
						.selectValue(xpatch);

				if (!LIUtils.hasValue(xmlCustomItemAuthor)) {
					styleContenidor += ".%@{display:none;}"
							.replaceFirst("%@", CUSTOMITEM_AUTHOR_CLASS);
					styleContenidor += ".%@{display:block;}"
							.replaceFirst("%@", CUSTOMITEM_AUTHOR_NOT_CLASS);
				}
			}
		}

		// The added CSS is put in front of a new ${STYLE} marker, since the escaped replacement
		// writes that placeholder back literally. This lets the base class still fill ${STYLE}.
		if (this.item != null && LIUtils.hasValue(styleContenidor)) {
			defaultHTMLTemplate = defaultHTMLTemplate.replaceAll(
					"\\$\\{STYLE\\}", styleContenidor + "\\$\\{STYLE\\}");
		}

		return super.replaceStyleHTMLInTemplate(defaultHTMLTemplate, position);
	}

	@Override
	protected String replaceBodyHTMLInTemplate(String defaultHTMLTemplate,
			int position) {

		LIFeedItem item = null;
		if (this.item != null && this.item instanceof LIFeedItem) {
			item = (LIFeedItem) this.item;
		} else {
			item = null;
		}

		if (item != null && LIUtils.hasValue(item.getCustomItem())) {
			final String xpatch = "/"+CUSTOMITEM_AUTHOR_CLASS;
			final String xmlCustomItemAuthor = item.getCustomItem().selectValue(xpatch);

			if (LIUtils.hasValue(xmlCustomItemAuthor)) {
				// htmlEncode escapes markup in the author, and quoteReplacement stops any $ or \
				// in it from being read as group references. With no author, ${AUTHOR} is left for
				// the base class.
				defaultHTMLTemplate = defaultHTMLTemplate.replaceAll(CUSTOMITEM_AUTHOR_MARK,
						Matcher.quoteReplacement(TextUtils.htmlEncode(xmlCustomItemAuthor)));
			}
		}
		
		defaultHTMLTemplate = defaultHTMLTemplate.replaceAll(MVP_CORE_MARK, Tres24ConfigManager.getTres24Config(this).getMVP());
		
		return super.replaceBodyHTMLInTemplate(defaultHTMLTemplate, position);
	}
	
	@Override
	protected String videoStyle(String videoStyle) {
		LIFeedItem item = null;
		if ( this.item != null && this.item instanceof LIFeedItem ) {
			item = (LIFeedItem)this.item;
		} else {
			item = null;
		}
		
		// The rules are appended to the incoming style: items with a video hide ".image" and show
		// ".not-image".
		if ( item != null && LIUtils.hasValue(item.getVideo()) ) {
			videoStyle += ".%@{display:none;}".replaceFirst("%@", "image" );
			videoStyle += ".%@{display:block;}".replaceFirst("%@", "not-image" );
		}
		
		return super.videoStyle(videoStyle);
	}

	protected String getPageID() {
		// Matching ignores case. For example, "ESPORTS" becomes "esports" and selects the ESPORTS
		// page id. Any unmatched title falls through to ITEM_NOTICIA.
		String pageName = getTitleViewText().toLowerCase();

		if (pageName.equals("Catalunya".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.CATALUNYA);
		} else if (pageName.equals("Societat".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.SOCIETAT);
		} else if (pageName.equals("Política".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.POLITICA);
		} else if (pageName.equals("Món".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.MON);
		} else if (pageName.equals("Oci i cultura".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.OCI_CULTURA);
		} else if (pageName.equals("Esports".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.ESPORTS);
		} else if (pageName.equals("Economia".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.ECONOMIA);
		} else if (pageName.equals("Tecnologia".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.TECNOLOGIA);
		} else if (pageName.equals("Vídeos".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.VIDEOS);
		} else if (pageName.equals("Anàlisi".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.ANALISI);
		} else if (pageName.equals("destacats".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.DESTACATS);
		} else if (pageName.equals("Preferits".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.PREFERITS);
		} else if (pageName.equals("comarques".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.COMARQUES);
		} else if (pageName.equals("temps".toLowerCase())) {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.EL_TEMPS);
		} else {
			return Tres24Application.pageIDs
					.get(Tres24Application.AD_PAGE.ITEM_NOTICIA);
		}
	}
	
	protected String getContentSource(LIFeedItem item) {
		String contentSource = "";
		// Returns an empty string for a null item or an item without a source, never null.
		if (item != null) {
			if (LIUtils.hasValue(item.getSource())) {
				contentSource = item.getSource();
			} else {
				contentSource = "";
			}
		}

		return contentSource;
	}
	
	protected void share() {
		// The item is read on the calling thread. Shortening, tracking and sharing then run on a
		// new thread, off the UI thread. The link is shortened twice: once for the shared text and
		// once for the analytics label.
		final LIFeedItem feedItem = (LIFeedItem) _itemList.get(itemSelected);

		if (feedItem != null) {
			new Thread(new Runnable() {

				public void run() {
					String titolFeedItem = feedItem.getTitle();
					String linkFeedItem = LIUtils.UrlShortener(feedItem
							.getLinkURL())
							+ " "
							+ getResources().getString(
									R.string.extraShare);
					
					LIAnalyticsManager.getInstance().trackEvent(Tres24NewsFeedItemContentViewActivity.this, "SC_EVENT", "42", "XS desconeguda: " + LIUtils.UrlShortener(feedItem
							.getLinkURL()), "event3");
					
					LIUtils.share(
							Tres24NewsFeedItemContentViewActivity.this,
							titolFeedItem + "  " + linkFeedItem);
				}
			}).start();
		}
	}

	protected void initWebSettings(WebSettings webSettings) {
		if (webSettings != null) {
			webSettings.setJavaScriptEnabled(true);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setSupportZoom(false);
			webSettings.setAllowFileAccess(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			 CookieManager.getInstance().setAcceptCookie(true);
			 webSettings.setUseWideViewPort(true);
			// habilitamos plugins
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}
	}

	@Override
	protected String getImage(LIListItem item) {
		// Opens a blocking HTTP connection to the item's image URL. A 200 response defers to the
		// base class, and any other status returns the bundled placeholder. An IOException,
		// including MalformedURLException, is logged and the raw image URL is returned.
		String image = item.getImage();
		HttpURLConnection urlConn = null;
		
		try {
			//comprovem que la url de cache hi ha la imatge
			URL url = new URL(image);

			urlConn = (HttpURLConnection) url
					.openConnection();
			urlConn.connect();

			if (HttpURLConnection.HTTP_OK == urlConn.getResponseCode()) {
				image  = super.getImage(item);
			} else {// Si no es pot connectar amb ella agafa la
					// imatge genèrica

				image = "file:///android_asset/img/no_disponible.png";
			}

		} catch (IOException e) {
			Log.e(CLASSTAG, e.getMessage(), e);
		} finally {
			if (urlConn != null) {
				// The connection is closed on every path, including after an exception.
				urlConn.disconnect();
			}
		}
		return image;
	}
	
	@Override
	public String getHtmlBaseUrl() {
		// The configured base URL wins, and the inherited htmlBaseUrl is used only when the config
		// value is empty.
		String url = Tres24ConfigManager.getTres24Config(this).getURLBase();

		
		if(!LIUtils.hasValue(url)) {
			url = htmlBaseUrl;
		}

		return url;
	}
}
