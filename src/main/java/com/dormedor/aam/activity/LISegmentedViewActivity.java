/*
 * Builds a tab host whose tabs each embed another activity, drawn as a row of tinted segments.
 * Callers set the view-controller names, labels, color, height and text style before onPostCreate,
 * which calls fillSegmentedView to build the tabs. onCreate attaches a first tab host, which
 * fillSegmentedView swaps for a scrollable one when the average label is too wide for an equal
 * share of the screen. Each view name becomes an Intent through LIViewManager, and each tab is
 * styled by its position and by drawCustomTab. onTabChanged and refresh pass focus and refresh on
 * to the embedded activity.
 */
package com.dormedor.aam.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.activity.overriden.LITabActivity;
import com.dormedor.aam.services.manager.LIViewManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Class LISegmentedViewActivity
 * 
 * Activity to display a segmented view
 */
public class LISegmentedViewActivity extends LITabActivity implements TabHost.OnTabChangeListener {

	/**
	 * TYPE constant To recognize activity in log messages
	 */
	public static final String TYPE = ".activity.LISegmentedViewActivity";

	/**
	 * _viewControllers Views
	 */
	private List<String> _viewControllers;

	/**
	 * _segmentedLabels Segmented labels
	 */
	private List<String> _segmentedLabels;

	/**
	 * _segmentedControlColor Segmented control color
	 */
	private int _segmentedControlColor;

	/**
	 * _segmentedControlHeight Segmented control height
	 */
	private int _segmentedControlHeight = 30;

	/**
	 * _segmentedControlTextSize Segmented control text size
	 */
	private int _segmentedControlTextSize = 14;

	/**
	 * segmentedControlTextColor Segmented control text color
	 */
	private int segmentedControlTextColor = Color.WHITE;

	/**
	 * _segmentedControlTextStyle Segmented control text style
	 */
	private int _segmentedControlTextStyle;

	/**
	 * _inflater Layout inflater
	 */
	private LayoutInflater _inflater;

	/**
	 * _rootView Root view tab host
	 */
	private TabHost _rootView;

	/**
	 * _currentTab Current tab
	 */
	private int _currentTab;

	/**
	 * onCreate
	 * 
	 * @param savedInstanceState
	 *            savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_inflater = getLayoutInflater();
		// Inflated without a parent and handed to addChildView; fillSegmentedView may later
		// replace this host and reassign _rootView.
		_rootView = (TabHost) _inflater.inflate(R.layout.li_segmented_view_activity, null);
		addChildView(_rootView);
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
		// Tabs are built here, after onCreate has attached the tab host, from the lists and style
		// fields as they stand at this point.
		fillSegmentedView();
	}

	/**
	 * fillSegmentedView fill the segmented view
	 */
	public void fillSegmentedView() {
		getTabHost().setOnTabChangedListener(this);
		if (getViewControllers() != null) {
			int suma = 0;
			int i;
			if (getSegmentedLabels() != null && getSegmentedLabels().size() > 0) {
				for (i = 0; i < getSegmentedLabels().size(); i++) {
					String nom = getSegmentedLabels().get(i);
					suma += nom.length();
				}
				// Integer division: labels of 3 and 4 characters give (3 + 4) / 2 = 3, not 3.5.
				suma = suma / getSegmentedLabels().size();
				// The average length is scaled by 8 dp in pixels, an estimate of one character's
				// width. For example, labels "News" and "Photos" average 5, and at density 2.0
				// that is 5 * 16 = 80 px.
				suma = suma * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
				// The screen width is split evenly among the labels; 720 px with two labels gives
				// 360 px each, which is not below 80, so the fixed layout stays.
				int casella = getResources().getDisplayMetrics().widthPixels / getSegmentedLabels().size();
				// Labels too wide for the screen: switch to the scrollable layout
				if (casella < suma) {
					View v = getRootView();
					RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.parent_view);
					// The container is emptied so that only the scrollable tab host remains in it.
					rl.removeAllViews();
					_rootView = (TabHost) _inflater.inflate(R.layout.li_scrollable_view, null);
					addChildView(_rootView);
				}
			}
			// One tab per view controller; labels are matched by index, and a controller with no
			// label at its index gets a null label.
			for (i = 0; i < getViewControllers().size(); i++) {
				String viewName = getViewControllers().get(i);
				String viewLabel = null;
				if (getSegmentedLabels() != null && i < getSegmentedLabels().size()) {
					viewLabel = getSegmentedLabels().get(i);
				}
				Intent intent = LIViewManager.getView(this, viewName);
				try {
					// The resolved activity class is instantiated only to test its type; targets
					// that are LISearchFeedViewActivity get no tab.
					if (!(Class.forName(intent.resolveActivity(getPackageManager()).getClassName()).newInstance() instanceof LISearchFeedViewActivity)) {
						if (intent != null) {
							// These extras tell the embedded activity that it runs inside a
							// segmented view and which label it has.
							intent.putExtra(LISegmentedViewActivity.TYPE, true);
							intent.putExtra("intent.segmented.view.label", viewLabel);
							// The id uses the controller index i, so if a controller is skipped
							// the ids have gaps and still match label indexes, as getLabelTab
							// expects.
							createTab(getTabId(i), viewLabel, intent);
						}
					}
				} catch (ClassNotFoundException e) {
					// Any failure is logged and only this controller is skipped; the loop
					// continues with the next one.
					Log.e(LISegmentedViewActivity.TYPE, e.getMessage(), e);
				} catch (IllegalAccessException e) {
					Log.e(LISegmentedViewActivity.TYPE, e.getMessage(), e);
				} catch (InstantiationException e) {
					Log.e(LISegmentedViewActivity.TYPE, e.getMessage(), e);
				} catch (Exception e) {
					Log.e(LISegmentedViewActivity.TYPE, e.getMessage(), e);
				}
			}

			for (i = 0; i < getTabWidget().getChildCount(); i++) {
				RelativeLayout tab = (RelativeLayout) getTabWidget().getChildAt(i);
				tab.setGravity(Gravity.CENTER);
				// With a single tab, only segment_left is used, because the first-position check
				// comes first.
				if (i == 0) {
					tab.setBackgroundResource(R.drawable.segment_left);
				} else if (i == getTabWidget().getChildCount() - 1) {
					tab.setBackgroundResource(R.drawable.segment_right);
				} else {
					tab.setBackgroundResource(R.drawable.segment_center);
				}
				// Child 0 of the indicator is hidden; drawCustomTab treats child 1 as the label
				// text.
				tab.getChildAt(0).setVisibility(View.GONE);
				// MULTIPLY tints the segment drawable with the configured color.
				tab.getBackground().setColorFilter(_segmentedControlColor, PorterDuff.Mode.MULTIPLY);
				// The height is given in dp and converted to pixels: the default 30 dp is 60 px at
				// density 2.0.
				tab.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _segmentedControlHeight,
						getResources().getDisplayMetrics());
				drawCustomTab(tab);
			}

			// Hide the tab strip; fall back to setStripEnabled when the strip fields don't exist
			try {
				// The private strip fields are looked up by name; if they don't exist, the catch
				// below disables the strip through setStripEnabled instead.
				Field mBottomLeftStrip = getTabWidget().getClass().getDeclaredField("mBottomLeftStrip");
				Field mBottomRightStrip = getTabWidget().getClass().getDeclaredField("mBottomRightStrip");

				if (!mBottomLeftStrip.isAccessible()) {
					mBottomLeftStrip.setAccessible(true);
				}
				if (!mBottomRightStrip.isAccessible()) {
					mBottomRightStrip.setAccessible(true);
				}
				mBottomLeftStrip.set(getTabWidget(), getResources().getDrawable(R.drawable.transparent_bar));
				mBottomRightStrip.set(getTabWidget(), getResources().getDrawable(R.drawable.transparent_bar));
			} catch (NoSuchFieldException e) {
				try {
					Method setStripEnabled = getTabWidget().getClass().getDeclaredMethod("setStripEnabled", boolean.class);
					setStripEnabled.invoke(getTabWidget(), false);
				} catch (Exception e2) {
				}
			} catch (Exception e) {
			}

			// setCurrentTab on the tab host runs only if there are controllers, with the index
			// stored by this class's setCurrentTab.
			if (getViewControllers().size() > 0) {
				getTabHost().setCurrentTab(_currentTab);
			}

			getTabWidget().setBackgroundColor(_segmentedControlColor);
		}
	}

	/**
	 * createTab Create a tab with the given parameters
	 * 
	 * @param tabId
	 *            tab id
	 * @param viewLabel
	 *            tab label
	 * @param intent
	 *            associated intent
	 */
	public void createTab(String tabId, String viewLabel, Intent intent) {
		// The tab content is an Intent, so the tab host starts that activity inside the tab under
		// tabId.
		getTabHost().addTab(getTabHost().newTabSpec(tabId).setIndicator(viewLabel).setContent(intent));
	}

	/**
	 * drawCustomTab Apply padding, size, color and style to the tab text
	 * 
	 * @param tab
	 *            tab on which draw
	 * @return tab text view
	 */
	public TextView drawCustomTab(RelativeLayout tab) {
		// Returns the label text view of the tab, styled in place.
		TextView sText = (TextView) tab.getChildAt(1);
		// 10 dp of padding on both sides, converted to pixels for the current screen.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		sText.setPadding(padding, 0, padding, 0);
		// A size of zero or less keeps the default size; otherwise the value is applied in the
		// TextView's default unit (scaled pixels).
		if (_segmentedControlTextSize > 0)
			sText.setTextSize(_segmentedControlTextSize);

		// Zero keeps the theme's text color; the field starts as white.
		if (segmentedControlTextColor != 0)
			sText.setTextColor(segmentedControlTextColor);

		// The style is applied on top of the text view's current typeface, so the font family is
		// kept.
		if (LIUtils.hasValue(sText.getTypeface())) {
			Typeface tf = sText.getTypeface();
			sText.setTypeface(tf, _segmentedControlTextStyle);
		}

		return sText;
	}

	/**
	 * onTabChanged
	 * 
	 * @param tabId
	 *            tabId
	 */
	@Override
	public void onTabChanged(String tabId) {
		// The tab id is also the id under which the embedded activity runs, so the newly shown
		// activity can be found and told it has focus.
		Activity activity = getLocalActivityManager().getActivity(tabId);
		if (activity != null) {
			activity.onWindowFocusChanged(true);
		}
	}

	/**
	 * refresh
	 */
	@Override
	protected void refresh() {
		// Refresh is passed on only when the current tab holds a LIViewActivity.
		if (getCurrentActivity() != null && getCurrentActivity() instanceof LIViewActivity) {
			((LIViewActivity) getCurrentActivity()).refresh();
		}
	}

	protected String getLabelTab(String tabId) {
		// Removes the prefix from getTabId and parses the rest: "li_segment_3" gives label index
		// 3. An id in any other form throws NumberFormatException.
		int tabIndex = Integer.parseInt(tabId.replaceAll("li_segment_", ""));
		return getSegmentedLabels().get(tabIndex);
	}

	protected String getTabId(int tabIndex) {
		return "li_segment_" + tabIndex;
	}

	public List<String> getSegmentedLabels() {
		return _segmentedLabels;
	}

	public void setSegmentedLabels(List<String> segmentedLabels) {
		_segmentedLabels = segmentedLabels;
	}

	public List<String> getViewControllers() {
		return _viewControllers;
	}

	public void setViewControllers(List<String> viewControllers) {
		_viewControllers = viewControllers;
	}

	public int getSegmentedControlColor() {
		return _segmentedControlColor;
	}

	public void setSegmentedControlColor(int segmentedControlColor) {
		_segmentedControlColor = segmentedControlColor;
	}

	public void setSegmentedControlHeight(int segmentedControlHeight) {
		_segmentedControlHeight = segmentedControlHeight;
	}

	public void setSegmentedControlTextSize(int segmentedControlTextSize) {
		_segmentedControlTextSize = segmentedControlTextSize;
	}

	public void setSegmentedControlTextStyle(int segmentedControlTextStyle) {
		_segmentedControlTextStyle = segmentedControlTextStyle;
	}

	public int getCurrentTab() {
		return _currentTab;
	}

	/**
	 * Only stores the index; it takes effect the next time fillSegmentedView runs.
	 */
	public void setCurrentTab(int currentTab) {
		_currentTab = currentTab;
	}

	public void setSegmentedControlTextColor(int segmentedControlTextColor) {
		this.segmentedControlTextColor = segmentedControlTextColor;
	}

}
