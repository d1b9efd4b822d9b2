package com.dormedor.aam.activity;

/**
 * A SingleItemView: one feed item shown with its HTML template.
 */
public class LISingleItemFeedViewActivity extends LIFeedItemViewActivity {

	public final static String TYPE = ".activity.LISingleItemFeedViewActivity";
}
