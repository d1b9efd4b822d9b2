/*
 * Draws feed items in list cells built by the base adapter and adjusts what each cell shows. A
 * play icon appears only for items that carry a video. Video items show just the date part of
 * their pub date as the subtitle. Other items show a cached pub-date string and, when the duration
 * is positive, the duration after a " | " separator. Thumbnails are hidden when the item has none,
 * and every cell gets a fixed height from the cell_height dimension; items are cast to LIFeedItem
 * when drawn.
 */
package com.vallanor.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dormedor.aam.adapter.LIListAdapter;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Tres24ListAdapter extends LIListAdapter {

	private static final String TAG = Tres24ListAdapter.class.getName();
	

	/**
	 * Pattern for video-item dates; only the text before its "|" is shown, which keeps day, month
	 * and year and drops the time.
	 */
	private static final DateFormat rssPubDateFormat = new SimpleDateFormat("dd.MM.yyyy | HH:mm", Locale.US);
	
	/*
	 * CONSTRUCTORS & OVERRIDE METHODS
	 */
	public Tres24ListAdapter(Context context) {
		this(context, R.layout.trescat24_list_item);
	}
	
	/** Constructor */
	public Tres24ListAdapter(Context context, int resourceId) {
		super(context, resourceId);
	}
	
	/** Return the view in order to be used as Item en every position inside the cell */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Set PlayButton image visible/invisible
		ImageView playView = (ImageView) view.findViewById(R.id.list_item_play);
		// Layouts without a list_item_play view skip the play-icon logic, so other cell layouts
		// can still use this adapter.
		if (playView != null ) {
			LIListItem item = getItem(position);
	        if (((LIFeedItem)item).getVideo() != null) {
	        	playView.setVisibility(View.VISIBLE);
	        } else {
	        	playView.setVisibility(View.GONE);
	        }
	    }
	    return view;
	}
	
	/** Draw title en the position */
	@Override
	protected void drawTitle(ListCellView holder, LIListItem item) {
		if (holder.title != null) {
			if (LIUtils.hasValue(item.getTitle())) {
				Log.d(TAG, "title: " + item.getTitle());
			}
		}
		// Let the parent method draw the title
		super.drawTitle(holder, item);
	}
	
	@Override
	protected void drawSubtitle(ListCellView holder, LIListItem item) {
		if (!isCellHideSubtitle()) {
			holder.subtitle.setVisibility(View.VISIBLE);
			if (((LIFeedItem)item).getVideo() != null) {
				drawVideoSubtitle(holder, item);
			} else {
				// Parse pub date and set it as subtitle
				if (!LIUtils.hasValue(((LIFeedItem)item).getPubDateString()) && LIUtils.hasValue(((LIFeedItem)item).getPubDate())) {
					((LIFeedItem)item).setPubDateString(LIUtils.stringFromDate(((LIFeedItem)item).getPubDate()));
				}
				// Like the pub-date string above, the duration string is computed once and written
				// back on the item, so later redraws of the same item reuse it.
				if (!LIUtils.hasValue(((LIFeedItem)item).getDurationString())) {
					((LIFeedItem)item).setDurationString(LIUtils.getTimeString(((LIFeedItem)item).getDuration()));
				}
				String subtitleText = "";
				if (LIUtils.hasValue(((LIFeedItem)item).getPubDateString())) {
					subtitleText = ((LIFeedItem)item).getPubDateString();
				}
				// Example: pub-date string D and duration string T give "D | T"; with no pub-date
				// string the subtitle is just T; with zero duration it is D alone, or empty.
				if (((LIFeedItem)item).getDuration()>0) {
					if ("".equals(subtitleText)) {
						subtitleText += ((LIFeedItem)item).getDurationString();
					} else {
						subtitleText += " | " + ((LIFeedItem)item).getDurationString();
					}
				}
				
				holder.subtitle.setText(subtitleText);
				holder.subtitle.setTextColor(getCellSubtitleColor());
				
				// A size of zero or less keeps the layout's own text size.
				if (getCellSubtitleFontSize()>0) {
					holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getCellSubtitleFontSize());
				}
			}
		} else {
			holder.subtitle.setVisibility(View.GONE); 
		}
	}

	protected void drawVideoSubtitle(ListCellView holder, LIListItem item) {
		// Set pubdate
		String subtitleText = "";
		if (LIUtils.hasValue(((LIFeedItem)item).getPubDate())) {
			subtitleText = LIUtils.stringFromDate(((LIFeedItem)item).getPubDate(), rssPubDateFormat);
		}
		
		if (LIUtils.hasValue(subtitleText)) {
			// Splitting on "|" and taking the first piece keeps the date part of the "dd.MM.yyyy |
			// HH:mm" pattern, trailing space included.
			holder.subtitle.setText(Html.fromHtml(subtitleText.split("\\|")[0]));
			holder.subtitle.setTextColor(getCellSubtitleColor());
			
			if (getCellSubtitleFontSize()>0) {
				holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getCellSubtitleFontSize());
			}
		} else {
			// drawSubtitle sets the view visible again before each draw, so a recycled cell hidden
			// here is shown again for the next item.
			holder.subtitle.setVisibility(View.GONE); 
		}
	}

	/** Draw thumbnail in the position cell */
	@Override
	protected void drawThumbnail(ListCellView holder, LIListItem item) {
		// First call the default method to draw the thumbnail
		super.drawThumbnail(holder, item);
		// Runs after the base drawing, so this visibility overrides whatever the base method set.
		if (!LIUtils.hasValue(item.getThumbnail())) {
			holder.thumbnail.setVisibility(View.GONE); 
		} else {
			holder.thumbnail.setVisibility(View.VISIBLE); 
		}
	}
	
	/** Draw cell height */
	@Override
	protected void drawCellHeight(View view) {
		// Then set the cell height 
		AbsListView.LayoutParams layout = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.cell_height));
		// Replacing the layout params on every draw pins each cell to the cell_height dimension,
		// whatever the layout file says.
		view.setLayoutParams(layout);
	}

}
