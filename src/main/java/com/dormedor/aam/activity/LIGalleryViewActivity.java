/*
 * Shows the list items of the view definition in a GridView and opens a view activity for the
 * tapped item. onCreate inflates the layout, finds the grid and adds it as a child view;
 * onPostCreate then builds the adapter, attaches it, fills it and wires the click listener. The
 * grid exists only after onCreate and the adapter only after onPostCreate, so fillAdapter and
 * getAdapter depend on that order. Setters that size the grid convert dip to pixels and touch the
 * grid only once it exists; called earlier, they just store the value.
 */
package com.dormedor.aam.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dormedor.aam.R;
import com.dormedor.aam.adapter.LIGridAdapter;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Activity that allows viewing list items inside a {@link GridView} */
public class LIGalleryViewActivity extends LIListViewActivity {
	
	/** Class type identifier. */
	public final static String TYPE = ".activity.LIGalleryViewActivity";

	/** Grid background resource id. */
	private int _gridBackgroundImage = -1;
	/** Defines if the grid should show the title */
	private boolean _gridShowTitle; 
	/** Title color. */
	private int _gridTitleColor;
	/** Title font size. */
	private int _gridTitleFontSize;
	/** Minimum grid width separator size. */
	private float _minimumSeparatorSizeWidth;
	/** Minimum grid height separator size. */
	private float _minimumSeparatorSizeHeight;
	/** Definition for an alternate grid adapter */
	private String gridViewClass; 

	private LayoutInflater _inflater;
	protected RelativeLayout _rootView;
	protected GridView _gridView;
	/**
	 * Null until onPostCreate assigns it, so getAdapter returns null before then.
	 */
	private LIGridAdapter _adapter;
	
	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		_inflater = this.getLayoutInflater();
		_rootView = (RelativeLayout)_inflater.inflate(R.layout.li_gallery_view_activity, null);
		_gridView = (GridView)_rootView.findViewById(R.id.li_grid_view); 
		
		addChildView(_rootView);
	}
		
	/** {@inheritDoc} */
	@Override
	public void onPostCreate(Bundle savedInstanceState)	{
		super.onPostCreate(savedInstanceState);
		
		/* Look for grid adapter definition. */
		_adapter = getGridAdapter(this);
		
		// Set adapter to the grid view.
		_gridView.setAdapter(_adapter);
		
		// Fill adapter 
		fillAdapter();
		
		// Set background image for grid selector. 
		if(getGridBackgroundImage() != -1) {
			// -1 is the default meaning no selector image was configured, so the grid keeps its
			// own selector.
			_gridView.setSelector(_gridBackgroundImage);
		}
		
		// Set the click behavior for the grid view items.
		_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			 	
				String viewName;
				// Stays null when the item has no source of its own and is not a feed item.
				String source = null;
				
				/* Check if item has a separate view to be viewed from. */
				if(LIUtils.hasValue(_adapter.getItem(position).getViewName())) { 
					// An item's own view name takes priority; otherwise the activity's view from
					// getView() is used.
					viewName = _adapter.getItem(position).getViewName();
				} else {
					viewName = getView();
				}
				
				if(LIUtils.hasValue(_adapter.getItem(position).getSource())){
					source = _adapter.getItem(position).getSource();
				} else if (_adapter.getItem(position) instanceof LIFeedItem) {
					// Example: a feed item with an empty source but a link URL opens that link
					// URL.
					LIFeedItem feedItem = (LIFeedItem)_adapter.getItem(position);
					source = feedItem.getLinkURL();
				}

				String title = _adapter.getItem(position).getTitle();
				// Passes the whole item array and the tapped position, not just the single item.
				openViewActivity(viewName, source, title, _adapter.getItemArray(), position);
			}
		});
	}
	
	/** Fills the adapter with the list items of the view definition. */
	protected void fillAdapter() {
		
		// A null item list leaves the adapter empty; items are added in definition order, and this
		// must run after _adapter is assigned.
		if(getViewDefinition().getListItems() !=null){
			for(LIListItem listItem : getViewDefinition().getListItems()){
				_adapter.add(listItem);
			}
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public void setThumbnailSizeWidth(int thumbnailSizeWidth) {
		super.setThumbnailSizeWidth(thumbnailSizeWidth);
		
		// The grid is null before onCreate, so an earlier call only stores the width through
		// super.
		if(_gridView != null){
			
			// Example: 100 dip on a 2.0 density screen gives a 200 px column width; the cast
			// truncates any fraction.
			_gridView.setColumnWidth((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thumbnailSizeWidth, getResources()
					.getDisplayMetrics())));
		}
	}
	
	/**
	 * Instantiates the class named by gridViewClass through a public constructor taking a Context.
	 * Any reflection failure is logged as a warning and falls back to a default LIGridAdapter, so
	 * the result is never null.
	 */
	protected LIGridAdapter getGridAdapter(Context context) {

		LIGridAdapter gridAdapter = null;
		
		/* Look for grid adapter definition. */
		if (getGridViewClass() != null){
			
			// Try to instantiate a custom grid adapter.
			try {
				Class<?> adapterClass = Class.forName(getGridViewClass());
				Class<?>[] partypes = new Class[] { Context.class };
				Constructor<?> ct = adapterClass.getConstructor(partypes);
				Object[] arglist = new Object[] { context };
				// Throws ClassCastException, handled below, when the named class is not an
				// LIGridAdapter.
				gridAdapter = (LIGridAdapter)ct.newInstance(arglist);
			} catch (ClassNotFoundException e) {
				Log.w(TYPE, "ClassNotFoundException on class: " + getGridViewClass());
			} catch (ClassCastException e) {
				Log.w(TYPE, "ClassCastException on class: " + getGridViewClass());
			} catch (SecurityException e) {
				Log.w(TYPE, "SecurityException on class: " + getGridViewClass());
			} catch (NoSuchMethodException e) {
				Log.w(TYPE, "NoSuchMethodException on class: " + getGridViewClass());
			} catch (IllegalArgumentException e) {
				Log.w(TYPE, "IllegalArgumentException on class: " + getGridViewClass());
			} catch (InstantiationException e) {
				Log.w(TYPE, "InstantiationException on class: " + getGridViewClass());
			} catch (IllegalAccessException e) {
				Log.w(TYPE, "IllegalAccessException on class: " + getGridViewClass());
			} catch (InvocationTargetException e) {
				Log.w(TYPE, "InvocationTargetException on class: " + getGridViewClass());
			}
		}
		
		// Use default grid adapter.
		if(gridAdapter == null){
			gridAdapter = new LIGridAdapter(context);
		}		
		return gridAdapter;
	}
	
	public void setGridShowTitle(boolean gridShowTitle) {
		this._gridShowTitle = gridShowTitle;
	}

	public void setGridTitleColor(int gridTitleColor) {
		this._gridTitleColor = gridTitleColor;
	}

	public void setGridTitleFontSize(int gridTitleFontSize) {
		this._gridTitleFontSize = gridTitleFontSize;
	}

	public boolean isGridShowTitle() {
		return _gridShowTitle;
	}

	public int getGridTitleColor() {
		return _gridTitleColor;
	}

	public int getGridTitleFontSize() {
		return _gridTitleFontSize;
	}

	public int getGridBackgroundImage() {
		return _gridBackgroundImage;
	}

	public void setGridBackgroundImage(int gridBackgroundImage) {
		this._gridBackgroundImage = gridBackgroundImage;
	}
	
	public float getMinimumSeparatorSizeWidth() {
		return _minimumSeparatorSizeWidth;
	}

	public void setMinimumSeparatorSizeWidth(float minimumSeparatorSizeWidth) {
		this._minimumSeparatorSizeWidth = minimumSeparatorSizeWidth;
	
		if(_gridView != null){	
			// Example: 4.5 dip on a 1.5 density screen gives 6.75, truncated to 6 px of horizontal
			// spacing.
			int witdh = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minimumSeparatorSizeWidth, getResources()
					.getDisplayMetrics());
			_gridView.setHorizontalSpacing(witdh);
		}
	}

	public float getMinimumSeparatorSizeHeight() {
		return _minimumSeparatorSizeHeight;
	}

	public void setMinimumSeparatorSizeHeight(float minimumSeparatorSizeHeight) {
		this._minimumSeparatorSizeHeight = minimumSeparatorSizeHeight;

		if(_gridView != null){
			// The same pixel value serves as the vertical spacing and as the grid's top and bottom
			// margins.
			int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minimumSeparatorSizeHeight, getResources()
					.getDisplayMetrics());
			_gridView.setVerticalSpacing(height);
			((RelativeLayout.LayoutParams)_gridView.getLayoutParams()).topMargin = height;
			((RelativeLayout.LayoutParams)_gridView.getLayoutParams()).bottomMargin = height;
		}
	}
	
	public LIGridAdapter getAdapter() {
		return _adapter;
	}
	
	public String getGridViewClass() {
		return gridViewClass;
	}

	public void setGridViewClass(String gridViewClass) {
		this.gridViewClass = gridViewClass;
	}
}
