/*
 * Builds each row of a video list as a cell with a remotely loaded thumbnail, a title, a
 * view-count label and an optional accessory image. Recycled rows reuse child views through a
 * ListCellView holder kept in the row tag. Sizes, colors and fonts come from the LIListAdapter
 * settings and are reapplied on every getView call. The view-count line always appears, falling
 * back to a zero count.
 */
package com.dormedor.aam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.model.list.youtube.LIYoutubeItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.dormedor.aam.view.LIImageView;

import java.net.MalformedURLException;
import java.net.URL;

public class LIYoutubeAdapter extends LIListAdapter {

	private static final String TAG = "LIYoutubeAdapter";

	public LIYoutubeAdapter(Context context) {
		this(context, R.layout.li_youtube_item);
	}

	public LIYoutubeAdapter(Context context, int resource) {
		super(context, resource);
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	static class ListCellView {
		Drawable backgroundImage;
		int backgroundColor;
		LIImageView thumbnail;
		TextView title;
		TextView views;
		RatingBar rating;
		ImageView accessoryImage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListCellView holder;

		if (convertView == null) {
			convertView = getInflater().inflate(getResource(), null);

			holder = new ListCellView();
			// The thumbnail view must be an LIImageView, because the code relies on its
			// default-image and URL-loading methods.
			holder.thumbnail = (LIImageView) convertView
					.findViewById(R.id.list_item_thumbnail);
			holder.title = (TextView) convertView
					.findViewById(R.id.list_item_title);
			holder.rating = (RatingBar) convertView
					.findViewById(R.id.youtube_item_rating);
			holder.views = (TextView) convertView
					.findViewById(R.id.youtube_item_viewCount);
			holder.accessoryImage = (ImageView) convertView
					.findViewById(R.id.list_item_accessory_image);

			convertView.setTag(holder);
		} else {
			holder = (ListCellView) convertView.getTag();
		}

		// Cell height is in dip and scaled by display density before truncation to whole pixels.
		convertView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								getCellHeight(), getContext().getResources()
										.getDisplayMetrics())));
		if (isShowThumbnail()) {
			// Thumbnail
			try {
				// Thumbnail width and height are converted separately from dip: 80 by 60 at
				// density 1.5 gives 120 by 90 px.
				LinearLayout.LayoutParams layoutThumbnail = new LinearLayout.LayoutParams(
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP,
								getThumbnailSizeWidth(), getContext()
										.getResources().getDisplayMetrics()),
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP,
								getThumbnailSizeHeight(), getContext()
										.getResources().getDisplayMetrics()));
				holder.thumbnail.setLayoutParams(layoutThumbnail);

				// The default image is set first, so a row without a thumbnail URL, or one whose
				// load has not finished, shows it instead of a recycled row's picture.
				holder.thumbnail.setDefaultImage(getDefaultThumbnail());
				// A null content mode leaves whatever scale type the view already has.
				if (getThumbnailContentMode() != null) 
					holder.thumbnail.setScaleType(getThumbnailContentMode());
				
				if (LIUtils.hasValue(getItem(position).getThumbnail())) {
					URL picturl = new URL(getItem(position).getThumbnail());
					holder.thumbnail.loadImageFromURL(picturl);
				}
			} catch (MalformedURLException e) {
				Log.e(TAG, e.getMessage(), e);
			}
		} else 
			holder.thumbnail.setVisibility(View.GONE);

		// Title
		if (LIUtils.hasValue(getItem(position).getTitle())) {
			// Restores visibility because a recycled row may have hidden the title.
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(getItem(position).getTitle());
			holder.title.setTextColor(getCellTitleColor());
			if (getCellTitleFontSize() > 0)
				holder.title.setTextSize(
						TypedValue.COMPLEX_UNIT_DIP, this.getCellTitleFontSize());
		} else
			holder.title.setVisibility(View.GONE);

		// Views subtitle
		String labelViews = "0 ";
		// The item's view count replaces the "0" default. The localized word is then appended,
		// giving for example "1200 " followed by the youtube_view string.
		if (LIUtils.hasValue(((LIYoutubeItem) getItem(position)).getViews())) {
			labelViews = ((LIYoutubeItem) getItem(position)).getViews() + " ";
		}
		labelViews += getContext().getString(R.string.youtube_view);
		holder.views.setText(labelViews);
		holder.views.setTextColor(getCellSubtitleColor());
		if (getCellSubtitleFontSize() > 0)
			holder.views.setTextSize(
					TypedValue.COMPLEX_UNIT_DIP, this.getCellSubtitleFontSize());

		// A nonzero background drawable resource takes precedence over the alternating even/odd
		// colors chosen by position parity.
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
