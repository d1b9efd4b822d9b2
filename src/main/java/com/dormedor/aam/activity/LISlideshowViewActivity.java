/*
 * Shows a swipeable carousel of items stored in the application. In onPostCreate, loadItems reads
 * the item array and start position, LIDotsView shows the position, and refresh puts the current
 * item into the ViewSwitcher. The switcher holds the two slide views built by makeView, and
 * setIndex always fills the hidden one before it is animated in, so the two views take turns.
 * MyGestureDetector turns horizontal flings into next or previous and taps into toggleText. It
 * only acts on touch events passed to the instance returned by getGestureDetector.
 */
package com.dormedor.aam.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dormedor.aam.LIApplication;
import com.dormedor.aam.R;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.dormedor.aam.view.LIDotsView;
import com.dormedor.aam.view.LIImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class LISlideshowViewActivity
 * 
 * View to display a carousel of images
 */
public class LISlideshowViewActivity extends LIViewActivity implements ViewSwitcher.ViewFactory {

	/**
	 * TYPE constant To recognize activity in log messages
	 */
	public static final String TYPE = ".activity.LISlideshowViewActivity";

	/**
	 * _gestureDetector Gesture detector
	 */
	private GestureDetector _gestureDetector;

	/**
	 * _viewSwitcher View switcher
	 */
	private ViewSwitcher _viewSwitcher;

	/**
	 * _viewDots View dots
	 */
	private LIDotsView _viewDots;

	/**
	 * _inflater Layout inflater
	 */
	private LayoutInflater _inflater;

	/**
	 * _rootView Root view
	 */
	private RelativeLayout _rootView;

	/**
	 * _itemIndex Index of the selected item
	 */
	protected int _itemIndex;

	/**
	 * _itemList Item list
	 */
	protected List<LIListItem> _itemList;

	/**
	 * image View image
	 */
	private LIImageView image;

	/**
	 * onCreate
	 * 
	 * @param savedInstanceState
	 *            savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflater must be set before setFactory, because the switcher calls makeView at that
		// point to build its views.
		_inflater = getLayoutInflater();
		_rootView = (RelativeLayout) _inflater.inflate(R.layout.li_slideshow_view_activity, null);
		_viewSwitcher = (ViewSwitcher) _rootView.findViewById(R.id.view_switcher);
		_viewDots = (LIDotsView) _rootView.findViewById(R.id.view_dots_container);
		_viewSwitcher.setFactory(this);
		addChildView(_rootView);
		// The gesture listener calls the activity's navigation methods and uses the image field
		// set by setIndex.
		_gestureDetector = new GestureDetector(new MyGestureDetector());
	}

	/**
	 * loadItems Load the list of items to show
	 */
	protected void loadItems() {
		_itemIndex = ((LIApplication) getApplication()).getItemPosition();
		// A null array gives an empty list, so refresh and next see no items. Otherwise the list
		// is a fixed-size list over the application's array.
		_itemList = (((LIApplication) getApplication()).getItemArray() != null) ? Arrays.asList(((LIApplication) getApplication()).getItemArray()) : new ArrayList<LIListItem>();
	}

	/**
	 * onPostCreate
	 * 
	 * @param savedInstanceState
	 *            savedInstanceState
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		loadItems();
		// The dots are set up with the item count and start index before refresh shows the first
		// slide.
		_viewDots.initDots(_itemList.size(), _itemIndex);
		refresh();
	}

	/**
	 * toggleText Show/hide text
	 */
	protected void toggleText() {
		// Both views are toggled, so the hidden slide matches the visible one when it is shown
		// next.
		View v = _viewSwitcher.getCurrentView();
		RelativeLayout l = (RelativeLayout) v.findViewById(R.id.slide_item_text_container);
		if (l.getVisibility() != View.VISIBLE) {
			l.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
			l.setVisibility(View.VISIBLE);
		} else {
			l.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
			l.setVisibility(View.GONE);
		}
		v = _viewSwitcher.getNextView();
		l = (RelativeLayout) v.findViewById(R.id.slide_item_text_container);
		if (l.getVisibility() != View.VISIBLE) {
			l.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
			l.setVisibility(View.VISIBLE);
		} else {
			l.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
			l.setVisibility(View.GONE);
		}
		// The dots are toggled together with the text.
		_viewDots.toggleDotsVisibility();
	}

	/**
	 * previous Previous item action
	 */
	protected void previous() {
		if (_itemIndex > 0) {
			// The dots are told the old index before it changes. At index 0 nothing happens.
			_viewDots.previous(_itemIndex);
			_viewSwitcher.setInAnimation(AnimationUtils.makeInAnimation(this, true));
			_viewSwitcher.setOutAnimation(AnimationUtils.makeOutAnimation(this, true));
			setIndex(_itemIndex - 1);
			// setIndex has already filled the hidden view, so the view that slides in shows the
			// new item.
			_viewSwitcher.showPrevious();
		}
	}

	/**
	 * next Next item action
	 */
	protected void next() {
		// With 5 items, index 4 is the last one, so a further next does nothing.
		if (_itemIndex < _itemList.size() - 1) {
			_viewDots.next(_itemIndex);
			_viewSwitcher.setInAnimation(AnimationUtils.makeInAnimation(this, false));
			_viewSwitcher.setOutAnimation(AnimationUtils.makeOutAnimation(this, false));
			setIndex(_itemIndex + 1);
			_viewSwitcher.showNext();
		}
	}

	/**
	 * setIndex index of the item to show
	 * 
	 * @param index
	 *            index
	 */
	protected void setIndex(int index) {
		_itemIndex = index;
		View v = _viewSwitcher.getNextView();
		// The image field now points to the view about to be shown, which is the view the fling
		// handler marks as swiped.
		image = (LIImageView) v.findViewById(R.id.slide_item_image);
		TextView lead = (TextView) v.findViewById(R.id.slide_item_text);
		try {
			// Cleared first so the previous picture is not shown while the new one loads; with a
			// malformed URL the image stays empty and the error is logged.
			image.setImageDrawable(null);
			if (LIUtils.hasValue(_itemList.get(_itemIndex).getImage())) {
				URL url = new URL(_itemList.get(_itemIndex).getImage());
				image.loadImageFromURL(url, getResources().getDrawable(R.drawable.loading_white));
			}
		} catch (MalformedURLException e) {
			Log.e(LISlideshowViewActivity.TYPE, e.getMessage(), e);
		}
		// With no subtitle, the text view is cleared.
		if (LIUtils.hasValue(_itemList.get(_itemIndex).getSubtitle())) {
			lead.setText(_itemList.get(_itemIndex).getSubtitle());
		} else {
			lead.setText("");
		}
	}

	/**
	 * makeView Returns the slide item view
	 * 
	 * @return view
	 */
	@Override
	public View makeView() {
		// Inflated without a parent; the switcher adds the returned view as one of its children.
		View v = _inflater.inflate(R.layout.li_slide_item, null);
		return v;
	}

	/**
	 * getGestureDetector Returns the gesture detector
	 * 
	 * @return gestureDetector
	 */
	public GestureDetector getGestureDetector() {
		return _gestureDetector;
	}

	/**
	 * refresh
	 */
	@Override
	protected void refresh() {
		super.refresh();
		// refresh needs loadItems to have run. With no items, nothing is shown.
		if (!_itemList.isEmpty()) {
			setIndex(_itemIndex);
			// setIndex filled the hidden view, and showNext makes it visible.
			_viewSwitcher.showNext();
		}
	}

	/**
	 * The dots view is set in onCreate; calls made before then are ignored.
	 */
	public void setShowDots(boolean showDots) {
		if (_viewDots != null) {
			if (showDots) {
				_viewDots.setVisibility(View.VISIBLE);
			} else {
				_viewDots.setVisibility(View.GONE);
			}
		}
	}

	public void setDotsBackground(int dotsBackground) {
		if (_viewDots != null) {
			_viewDots.setDotsBackground(dotsBackground);
		}
	}

	public void setDotsGradientBackground(boolean gradient) {
		if (_viewDots != null) {
			_viewDots.setDotsGradientBackground(gradient);
		}
	}

	/**
	 * Class MyGestureDetector
	 * 
	 * Custom gesture detector
	 */
	private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		/**
		 * SWIPE_MIN_DISTANCE
		 */
		private static final int SWIPE_MIN_DISTANCE = 120;

		/**
		 * SWIPE_MAX_OFF_PATH
		 */
		private static final int SWIPE_MAX_OFF_PATH = 250;

		/**
		 * SWIPE_THRESHOLD_VELOCITY
		 */
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		/**
		 * onDown
		 * 
		 * @param e
		 *            e
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			// Claims the down event, so the rest of the gesture is delivered to this listener.
			return true;
		}

		/**
		 * onSingleTapUp
		 * 
		 * @param e
		 *            e
		 */
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			toggleText();
			return true;
		}

		/**
		 * onFling
		 * 
		 * @param e1
		 *            e1
		 * @param e2
		 *            e2
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {

				// Example: from x 500 to x 300 with 40 px of vertical drift and velocityX -900
				// moves 200 px left, faster than the threshold, so next runs.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					return true;
				}

				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					image.setIsSwipe(true);
					next();
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					image.setIsSwipe(true);
					previous();
				}

			} catch (Exception e) {
				// nothing
			}
			// Any exception is swallowed, so a failed fling does nothing more.
			return false;
		}

	}

}
