package com.vallanor.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;

import com.dormedor.aam.adapter.LIListAdapter;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;
import com.vallanor.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tres24PhotosListAdapter extends Tres24ListAdapter {

	
	/**
	 * Date only, with no time. This shadows the parent's static format, which the inherited
	 * drawVideoSubtitle still uses.
	 */
	private static final DateFormat rssPubDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
	
	/*
	 * CONSTRUCTORS & OVERRIDE METHODS
	 */
	public Tres24PhotosListAdapter(Context context) {
		this(context, R.layout.trescat24_photo_list_item);
	}
	
	/** Constructor */
	public Tres24PhotosListAdapter(Context context, int resourceId) {
		super(context, resourceId);
	}
	
	@Override
	protected void drawSubtitle(ListCellView holder, LIListItem item) {
		String subtitleText;
		if (!isCellHideSubtitle()) {
			// Parse pub date and set it as subtitle
			if (LIUtils.hasValue(((LIFeedItem)item).getPubDate())) {
				subtitleText = LIUtils.stringFromDate(((LIFeedItem)item).getPubDate(), rssPubDateFormat);
			} else {
				// With no pub date, the current date is shown instead, so subtitleText is never
				// empty here.
				subtitleText = LIUtils.stringFromDate(new Date(), rssPubDateFormat);
			}
			
			if (LIUtils.hasValue(subtitleText)) {
				// The description goes through Html.fromHtml, so any markup in it is rendered, and
				// a null description is shown as empty. For example, "05.03.2014| Caption" shows
				// Caption in red.
				holder.subtitle.setText(Html.fromHtml(subtitleText + "| " + "<font color='red'>" + (((LIFeedItem)item).getDescription() != null ? ((LIFeedItem)item).getDescription() : "") + "</font>"));
				holder.subtitle.setTextColor(getCellSubtitleColor());
				
				if (getCellSubtitleFontSize()>0) {
					holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getCellSubtitleFontSize());
				}
			} else {
				holder.subtitle.setVisibility(View.GONE); 
			}
		} else {
			holder.subtitle.setVisibility(View.GONE); 
		}
	}
}
