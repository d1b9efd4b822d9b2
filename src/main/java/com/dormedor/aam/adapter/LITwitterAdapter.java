/*
 * Builds each row of a feed list as a cell with a title, a relative publication time and an
 * optional accessory image. Recycled rows keep their child views in a ListCellView holder stored
 * in the row tag. Styling inherited from LIListAdapter (height, colors, font sizes, background) is
 * reapplied on every call, so a reused row does not keep another item's look.
 */
package com.dormedor.aam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;

public class LITwitterAdapter extends LIListAdapter {

	public LITwitterAdapter(Context context) {
		this(context, R.layout.li_twitter_item);
	}

	public LITwitterAdapter(Context context, int resource) {
		super(context, resource);
	}

	static class ListCellView {
		Drawable backgroundImage;
		int backgroundColor;
		TextView title;
		TextView subtitle;
		ImageView accessoryImage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListCellView holder;

		if (convertView == null) {
			convertView = getInflater().inflate(getResource(), null);

			holder = new ListCellView();
			holder.title = (TextView) convertView
					.findViewById(R.id.list_item_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.list_item_subtitle);
			holder.accessoryImage = (ImageView) convertView
					.findViewById(R.id.list_item_accessory_image);

			convertView.setTag(holder);
		} else {
			holder = (ListCellView) convertView.getTag();
		}

		// Height is given in dip and converted for screen density: a cell height of 60 at density
		// 2.0 gives 120 px, and the int cast drops any fraction.
		convertView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								getCellHeight(), getContext().getResources()
										.getDisplayMetrics())));

		// Title
		if (LIUtils.hasValue(getItem(position).getTitle())) {
			// Visibility is set back to VISIBLE because a recycled row may have hidden the title
			// for an earlier item.
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(getItem(position).getTitle());
			holder.title.setTextColor(getCellTitleColor());
			if (getCellTitleFontSize() > 0)
				holder.title.setTextSize(
						TypedValue.COMPLEX_UNIT_DIP, this.getCellTitleFontSize());
		} else
			holder.title.setVisibility(View.GONE);

		//set Subtitle
		if (!isCellHideSubtitle()) {
			// The subtitle text only decides whether the line appears. What is shown is the item's
			// publication date string, so items reaching here must be LIFeedItem instances.
			if (LIUtils.hasValue(getItem(position).getSubtitle())) {
				// The twitter-style date is built once from getPubDate and cached on the item, so
				// later scrolls reuse it.
				if (!LIUtils.hasValue(((LIFeedItem) getItem(position)).getPubDateString())) {
					if (LIUtils.hasValue(((LIFeedItem) getItem(position)).getPubDate())) {
						((LIFeedItem) getItem(position)).setPubDateString(LIUtils.twitterStyleStringFromDate(this.getContext(), ((LIFeedItem) getItem(position)).getPubDate()));
					}
				}
				// If no date string could be found or built, the line stays visible but empty.
				String labelSubtitle = "";
				if (LIUtils.hasValue(((LIFeedItem) getItem(position)).getPubDateString())) {
					labelSubtitle = ((LIFeedItem) getItem(position)).getPubDateString();
				}
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(labelSubtitle);
				holder.subtitle.setTextColor(getCellSubtitleColor());
				if (getCellSubtitleFontSize() > 0)
					holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.getCellSubtitleFontSize());
			} else
				holder.subtitle.setVisibility(View.GONE);
		} else
			holder.subtitle.setVisibility(View.GONE);

		// A nonzero background drawable resource wins. Otherwise rows alternate, with positions 0
		// and 2 getting the even color and 1 and 3 the odd one.
		if ( getCellBackgroundImage() != 0 ) 
			convertView.setBackgroundDrawable( getContext().getResources().getDrawable( getCellBackgroundImage() ) );		
		else if (position % 2 == 0)
			convertView.setBackgroundColor(getEvenColor());
		else
			convertView.setBackgroundColor(getOddColor());
		
		if (getCellAccessoryImage() != null)
			holder.accessoryImage.setImageDrawable(getCellAccessoryImage());
		else
			holder.accessoryImage.setVisibility(View.GONE);

		return convertView;
	}
	
}
