package com.dormedor.aam.activity;

import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A feed item whose ${CONTENT} is fetched from the item's content source when the feed carries
 * none. The template is filled off the UI thread, so the fetch blocks there.
 */
public class LIFeedItemContentViewActivity extends LIFeedItemViewActivity {

	public final static String TYPE = ".activity.LIFeedItemContentViewActivity";

	@Override
	protected String getContent() {
		String content = super.getContent();
		if (!LIUtils.hasValue(content) && item instanceof LIFeedItem) {
			String source = getContentSource((LIFeedItem) item);
			if (LIUtils.isURL(source)) {
				try {
					InputStream in = new URL(source).openStream();
					try {
						content = LIUtils.readStream(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					Log.e(TYPE, e.getMessage(), e);
				}
			}
		}
		return content;
	}

	/** Where the item's content is read from: its source. */
	protected String getContentSource(LIFeedItem item) {
		return item != null ? item.getSource() : null;
	}
}
