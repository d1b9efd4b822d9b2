/*
 * A list screen that inflates a layout with a header area, a column-header strip and a ListView,
 * and fills the list from the view definition once creation has finished. Rows sit inside a
 * sectioned adapter whose class, and the class of each section's row adapter, can be given by name
 * and built by reflection, falling back to the default adapters on any failure. Many setters only
 * store a value, but several apply it at once to the list view, the column strip or the refresh
 * control, so they need onCreate to have run first. When columns are shown, tapping a sortable
 * column header puts that column's key into the source in place of an {ORDERBY} placeholder, flips
 * the sort direction and refreshes.
 */
package com.dormedor.aam.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.activity.overriden.LIListActivity;
import com.dormedor.aam.adapter.LIColumnListAdapter;
import com.dormedor.aam.adapter.LIListAdapter;
import com.dormedor.aam.adapter.LISectionedAdapter;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class LIVerticalTableViewActivity extends LIListActivity {

    /**
     * Tag written with each warning this class logs.
     */
    public static final String TYPE = ".activity.LIVerticalTableViewActivity";

    private boolean _showThumbnail;
    private int _oddColor;
    private int _evenColor;
    /**
     * Fully qualified class name that getListAdapter tries to instantiate for each section's rows;
     * null means use a built-in adapter.
     */
    private String _cellViewClass;
    /**
     * Fully qualified class name that getSectionedAdapter tries to instantiate as the
     * LISectionedAdapter.
     */
    private String _headerViewClass;
    private int _cellHeight;
    private int _cellTitleColor;
    private boolean _cellHideSubtitle;
    private int _cellSubtitleColor;
    private float _cellTitleFontSize;
    private float _cellSubtitleFontSize;
    private int _cellBackgroundImage;
    private Drawable _cellAccessoryImage;
    private int _cellSeparatorColor;
    private int _cellSeparatorHeight;
    private RelativeLayout _headerView;
    private LISectionedAdapter _adapter;
    /**
     * These four lists are read together by index in setShowColumns, so key, order and width need
     * at least as many entries as _columnsLabel.
     */
    private List<String> _columnsKey;
    private List<String> _columnsLabel;
    private List<Boolean> _columnsOrder;
    private List<Integer> _columnsWidth;
    private int _columnHeaderTextColor;
    private int _columnHeaderBackground;
    private int _columnHeaderHeight;
    private boolean _showColumns;
    /**
     * Source captured on the first sort, still holding the {ORDERBY} placeholder; null until
     * getOrderSource first runs.
     */
    private String _orderSource;

    private LinearLayout _listHeader_columns;
    private LayoutInflater _inflater;
    protected ListView _listView;
    private RelativeLayout _rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _inflater = getLayoutInflater();

        _rootView = (RelativeLayout) _inflater.inflate(R.layout.li_vertical_table_view_activity, null);
        _headerView = (RelativeLayout) _rootView.findViewById(R.id.header_layout);
        _listHeader_columns = (LinearLayout) _rootView.findViewById(R.id.listHeader_columns);

        _listView = (ListView) _rootView.findViewById(android.R.id.list);

        addChildView(_rootView);

        // Both hooks run before setListAdapter, since ListView header and footer views are meant
        // to be added before the adapter is set on older Android versions.
        addHeaderListView(_listView);
        addFooterListView(_listView);

        // Built from _headerViewClass as it stands at this point; a later setHeaderViewClass call
        // builds and installs a fresh adapter.
        _adapter = getSectionedAdapter(this);

        setListAdapter(_adapter);
    }

    /**
     * Hook for subclasses to add footer views; does nothing here.
     */
    protected void addFooterListView(final ListView _listView2) {
    }

    /**
     * Hook for subclasses to add header views; does nothing here.
     */
    protected void addHeaderListView(final ListView _listView2) {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so values set during creation (cell class, column lists,
        // show-columns flag) are in place when getListAdapter builds the row adapter.
        fillAdapter();

        getListView().setOnItemClickListener(getListViewItemClickListener());
    }

    protected AdapterView.OnItemClickListener getListViewItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                String viewName = null;
                String source = null;

                // ListView positions count header views, but adapter indexes do not; with one
                // header view, a tap at position 3 reads adapter item 2.
                int headerViews = getListView().getHeaderViewsCount();
                int i = position - headerViews;

                // An item without its own view name opens the same view as this activity.
                if (LIUtils.hasValue(((LIListItem) _adapter.getItem(i)).getViewName())) {
                    viewName = ((LIListItem) _adapter.getItem(i)).getViewName();
                } else {
                    viewName = getView();
                }

                // Source comes from the item, else a feed item's link URL, else it stays null.
                if (LIUtils.hasValue(((LIListItem) _adapter.getItem(i)).getSource())) {
                    source = ((LIListItem) _adapter.getItem(i)).getSource();
                } else if (_adapter.getItem(i) instanceof LIFeedItem) {
                    source = ((LIFeedItem) _adapter.getItem(i)).getLinkURL();
                }

                String title = ((LIListItem) _adapter.getItem(i)).getTitle();

                // getFixPosition turns the sectioned index into an index in the flat item array. A
                // feed item passes the whole array with its index; any other item passes a
                // one-item array at index 0. If the index is past the end, the full array and
                // index pass unchanged.
                LIListItem[] itemArray = _adapter.getListItemArray();
                int fixPosition = _adapter.getFixPosition((LIListItem) _adapter.getItem(i), i);

                if (itemArray.length > fixPosition) {
                    if (!(itemArray[fixPosition] instanceof LIFeedItem)) {
                        LIListItem item = itemArray[fixPosition];
                        itemArray = new LIListItem[]{item};
                        fixPosition = 0;
                    }
                }

                openViewActivity(viewName, source, title, itemArray, fixPosition);
            }
        };
    }

    @Override
    public void refresh(boolean dialog) {
        super.refresh(dialog);

        // Turns the refresh indicator on after the base refresh has run.
        getRefresh().setRefreshing(true);
    }

    /**
     * Acts only when the view definition has at least one item; otherwise the adapter keeps its
     * current content. Items without a view name are skipped, and all the rest go into a single
     * section labelled with the unknown-category string.
     */
    protected void fillAdapter() {
        if (getViewDefinition() != null) {
            if (getViewDefinition().getListItems() != null && !getViewDefinition().getListItems().isEmpty()) {
                _adapter.clear();

                LIListAdapter listAdapter = getListAdapter(this);

                for (LIListItem item : getViewDefinition().getListItems()) {
                    if (LIUtils.hasValue(item.getViewName())) {
                        listAdapter.add(item);
                    }
                }

                _adapter.addSection(getString(R.string.unknown_category), listAdapter);
                _adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The named class needs a public constructor taking one Context. Each of the listed reflection
     * or cast failures is only logged and leaves the result null, so the plain LISectionedAdapter
     * is used instead; no name also gives the plain one.
     */
    private LISectionedAdapter getSectionedAdapter(Context context) {
        LISectionedAdapter sectionedAdapter = null;
        if (getHeaderViewClass() != null) {
            try {
                Class<?> adapterClass = Class.forName(getHeaderViewClass());
                @SuppressWarnings("rawtypes")
                Class[] partypes = new Class[]{Context.class};
                Constructor<?> ct = adapterClass.getConstructor(partypes);
                Object[] arglist = new Object[]{context};
                sectionedAdapter = (LISectionedAdapter) ct.newInstance(arglist);
            } catch (ClassNotFoundException e) {
                Log.w(TYPE, "ClassNotFoundException on class: " + getHeaderViewClass());
            } catch (ClassCastException e) {
                Log.w(TYPE, "ClassCastException on class: " + getHeaderViewClass());
            } catch (SecurityException e) {
                Log.w(TYPE, "SecurityException on class: " + getHeaderViewClass());
            } catch (NoSuchMethodException e) {
                Log.w(TYPE, "NoSuchMethodException on class: " + getHeaderViewClass());
            } catch (IllegalArgumentException e) {
                Log.w(TYPE, "IllegalArgumentException on class: " + getHeaderViewClass());
            } catch (InstantiationException e) {
                Log.w(TYPE, "InstantiationException on class: " + getHeaderViewClass());
            } catch (IllegalAccessException e) {
                Log.w(TYPE, "IllegalAccessException on class: " + getHeaderViewClass());
            } catch (InvocationTargetException e) {
                Log.w(TYPE, "InvocationTargetException on class: " + getHeaderViewClass());
            }
        }

        if (sectionedAdapter == null) {
            sectionedAdapter = new LISectionedAdapter(this);
        }

        return sectionedAdapter;
    }

    /**
     * Builds the row adapter by reflection in the same way as getSectionedAdapter, then settles it
     * against the show-columns flag.
     */
    protected LIListAdapter getListAdapter(Context context) {
        LIListAdapter listAdapter = null;
        if (getCellViewClass() != null) {
            try {
                Class<?> adapterClass = Class.forName(getCellViewClass());
                @SuppressWarnings("rawtypes")
                Class[] partypes = new Class[]{Context.class};
                Constructor<?> ct = adapterClass.getConstructor(partypes);
                Object[] arglist = new Object[]{context};
                listAdapter = (LIListAdapter) ct.newInstance(arglist);
            } catch (ClassNotFoundException e) {
                Log.w(TYPE, "ClassNotFoundException on class: " + getCellViewClass());
            } catch (ClassCastException e) {
                Log.w(TYPE, "ClassCastException on class: " + getCellViewClass());
            } catch (SecurityException e) {
                Log.w(TYPE, "SecurityException on class: " + getCellViewClass());
            } catch (NoSuchMethodException e) {
                Log.w(TYPE, "NoSuchMethodException on class: " + getCellViewClass());
            } catch (IllegalArgumentException e) {
                Log.w(TYPE, "IllegalArgumentException on class: " + getCellViewClass());
            } catch (InstantiationException e) {
                Log.w(TYPE, "InstantiationException on class: " + getCellViewClass());
            } catch (IllegalAccessException e) {
                Log.w(TYPE, "IllegalAccessException on class: " + getCellViewClass());
            } catch (InvocationTargetException e) {
                Log.w(TYPE, "InvocationTargetException on class: " + getCellViewClass());
            }
        }

        // Four outcomes: no custom adapter and no columns gives LIListAdapter; columns and no
        // custom adapter gives LIColumnListAdapter; columns and a custom adapter gets setColumns
        // on that adapter; a custom adapter without columns is returned as built.
        if (listAdapter == null && !_showColumns) {
            listAdapter = new LIListAdapter(context);
        } else if (_showColumns) {
            if (listAdapter == null) {
                listAdapter = new LIColumnListAdapter(context, _columnsOrder, _columnsWidth);
            } else {
                listAdapter.setColumns(_columnsOrder, _columnsWidth);
            }
        }

        return listAdapter;
    }

    public boolean isShowThumbnail() {
        return _showThumbnail;
    }

    public void setShowThumbnail(boolean showThumbnail) {
        this._showThumbnail = showThumbnail;
    }

    public int getOddColor() {
        return _oddColor;
    }

    public void setOddColor(int oddColor) {
        this._oddColor = oddColor;
    }

    public int getEvenColor() {
        return _evenColor;
    }

    public void setEvenColor(int evenColor) {
        this._evenColor = evenColor;
    }

    public String getCellViewClass() {
        return _cellViewClass;
    }

    public void setCellViewClass(String cellViewClass) {
        this._cellViewClass = cellViewClass;
    }

    public String getHeaderViewClass() {
        return _headerViewClass;
    }

    /**
     * A non-null name builds and installs a new sectioned adapter at once, so rows already in the
     * old adapter are not carried over. Null only clears the name and keeps the current adapter.
     */
    public void setHeaderViewClass(String headerViewClass) {
        this._headerViewClass = headerViewClass;

        if (headerViewClass != null) {
            _adapter = getSectionedAdapter(this);
            this.setListAdapter(_adapter);
        }
    }

    public int getCellHeight() {
        return _cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this._cellHeight = cellHeight;

        // Also sets the refresh control's height to the cell height.
        getRefresh().setRefreshHeight(cellHeight);
    }

    public int getCellTitleColor() {
        return _cellTitleColor;
    }

    public void setCellTitleColor(int cellTitleColor) {
        this._cellTitleColor = cellTitleColor;
    }

    public boolean isCellHideSubtitle() {
        return _cellHideSubtitle;
    }

    public void setCellHideSubtitle(boolean cellHideSubtitle) {
        this._cellHideSubtitle = cellHideSubtitle;
    }

    public int getCellSubtitleColor() {
        return _cellSubtitleColor;
    }

    public void setCellSubtitleColor(int cellSubtitleColor) {
        this._cellSubtitleColor = cellSubtitleColor;
    }

    public float getCellTitleFontSize() {
        return _cellTitleFontSize;
    }

    public void setCellTitleFontSize(float cellTitleFontSize) {
        this._cellTitleFontSize = cellTitleFontSize;
    }

    public float getCellSubtitleFontSize() {
        return _cellSubtitleFontSize;
    }

    public void setCellSubtitleFontSize(float cellSubtitleFontSize) {
        this._cellSubtitleFontSize = cellSubtitleFontSize;
    }

    public int getCellBackgroundImage() {
        return _cellBackgroundImage;
    }

    public void setCellBackgroundImage(int cellBackgroundImage) {
        this._cellBackgroundImage = cellBackgroundImage;
    }

    public Drawable getCellAccessoryImage() {
        return _cellAccessoryImage;
    }

    public void setCellAccessoryImage(Drawable cellAccessoryImage) {
        this._cellAccessoryImage = cellAccessoryImage;
    }

    public int getCellSeparatorColor() {
        return _cellSeparatorColor;
    }

    public void setCellSeparatorColor(int cellSeparatorColor) {
        this._cellSeparatorColor = cellSeparatorColor;
        // Uses _listView, so it must be called after onCreate.
        _listView.setDivider(new ColorDrawable(cellSeparatorColor));
    }

    public void setCellSeparatorHeight(int cellSeparatorHeight) {
        this._cellSeparatorHeight = cellSeparatorHeight;
        // Height is given in dp and converted to pixels; 2 dp at a density of 2.0 gives 4 px.
        _listView.setDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cellSeparatorHeight, getResources().getDisplayMetrics()));
    }

    public RelativeLayout getHeaderView() {
        return _headerView;
    }

    public LISectionedAdapter getAdapter() {
        return _adapter;
    }

    public void setColumnsKey(List<String> columnsKey) {
        this._columnsKey = columnsKey;
    }

    public void setColumnsLabel(List<String> columnsLabel) {
        this._columnsLabel = columnsLabel;
    }

    public void setColumnsOrder(List<Boolean> columnsOrder) {
        this._columnsOrder = columnsOrder;
    }

    public void setColumnsWidth(List<Integer> columnsWidth) {
        this._columnsWidth = columnsWidth;
    }

    public void setColumnHeaderTextColor(int columnHeaderTextColor) {
        this._columnHeaderTextColor = columnHeaderTextColor;
    }

    public void setColumnHeaderBackground(int columnHeaderBackground) {
        this._columnHeaderBackground = columnHeaderBackground;
        // Needs the column strip from onCreate.
        _listHeader_columns.setBackgroundColor(columnHeaderBackground);
    }

    /**
     * Converts the dp height to pixels and writes it into the strip's layout params, which must be
     * RelativeLayout params.
     */
    public void setColumnHeaderHeight(int columnHeaderHeight) {
        this._columnHeaderHeight = columnHeaderHeight;
        ((android.widget.RelativeLayout.LayoutParams) _listHeader_columns.getLayoutParams()).height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnHeaderHeight, getResources().getDisplayMetrics());
    }

    /**
     * Stores the flag only, without building any header views, unlike setShowColumns.
     */
    public void setVarShowColumns(boolean showColumns) {
        this._showColumns = showColumns;
    }

    public List<String> getColumnsLabel() {
        return _columnsLabel;
    }

    public List<Boolean> getColumnsOrder() {
        return _columnsOrder;
    }

    /**
     * True adds one header TextView per label, plus an arrow for each sortable column, and makes
     * the strip visible. False only stores the flag.
     */
    public void setShowColumns(boolean showColumns) {
        this._showColumns = showColumns;

        if (showColumns) {
            for (int colPosition = 0; colPosition < _columnsLabel.size(); colPosition++) {
                final boolean orderColumn = _columnsOrder.get(colPosition);

                final TextView columnView = (TextView) _inflater.inflate(R.layout.li_column_item, null);

                int width;
                // Sortable columns lose 15 dp for the arrow, and the last column gains the
                // accessory image's minimum width. Width 100 sortable with a 24-wide accessory on
                // the last column gives 109 dp; 100 sortable elsewhere gives 85 dp, 127 px at
                // density 1.5 after int truncation.
                if (colPosition == _columnsLabel.size() - 1
                        && getCellAccessoryImage() != null) {
                    width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (orderColumn ? _columnsWidth.get(colPosition) + getCellAccessoryImage().getMinimumWidth() - 15 : _columnsWidth.get(colPosition) + getCellAccessoryImage().getMinimumWidth()), getResources().getDisplayMetrics());
                } else {
                    width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (orderColumn ? _columnsWidth.get(colPosition) - 15 : _columnsWidth.get(colPosition)), getResources().getDisplayMetrics());
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                columnView.setTextColor(_columnHeaderTextColor);
                columnView.setText(_columnsLabel.get(colPosition));
                // The tag holds the column key, which the click handler passes to getOrderSource
                // as the sort clause.
                columnView.setTag(_columnsKey.get(colPosition));

                _listHeader_columns.addView(columnView, params);

                if (orderColumn) {
                    final ImageView orderView = new ImageView(this);
                    orderView.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.arrow_down_float));
                    // Once the view is added, its layout params are the LinearLayout's own kind,
                    // so the cast and the centred gravity apply.
                    _listHeader_columns.addView(orderView);
                    ((LinearLayout.LayoutParams) orderView.getLayoutParams()).gravity = Gravity.CENTER;

                    View.OnClickListener listener = new View.OnClickListener() {
                        // Each sortable column keeps its own direction, starting false; the first
                        // click makes it true, shows the up arrow and sorts ascending.
                        boolean order;

                        public void onClick(View v) {
                            order = !order;

                            if (order) {
                                orderView.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.arrow_up_float));
                            } else {
                                orderView.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.arrow_down_float));
                            }

                            // v is the tapped column view, so its tag is the column key.
                            setSource(getOrderSource(order, (String) v.getTag()));

                            refresh();
                        }
                    };
                    columnView.setOnClickListener(listener);
                }
            }

            _listHeader_columns.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the tag in for {ORDERBY}, after the tag's own {ORDERTYPE} is set to ASC when order is
     * true or DESC when false. For source "list?sort={ORDERBY}" and tag "name {ORDERTYPE}", true
     * gives "list?sort=name ASC". getSource must be non-null on the first call. The tag is a
     * replaceAll replacement, so a $ or backslash in it is read as a regex replacement sign.
     */
    protected String getOrderSource(boolean order, String tag) {
        // The source still holding {ORDERBY} is kept, so each sort starts from it.
        if (_orderSource == null) {
            _orderSource = getSource();
        }
        String source = _orderSource.replaceAll("\\{ORDERBY\\}",
                tag.replaceAll("\\{ORDERTYPE\\}",
                        ((order) ? "ASC" : "DESC")));

        return source;
    }

    public boolean isShowColumns() {
        return _showColumns;
    }

    public LinearLayout getListHeaderColumns() {
        return _listHeader_columns;
    }

    public List<String> getColumnsKey() {
        return _columnsKey;
    }

    public int getColumnHeaderTextColor() {
        return _columnHeaderTextColor;
    }

    public List<Integer> getColumnsWidth() {
        return _columnsWidth;
    }

    @Override
    public int[] getYTitleBar() {
        // With columns shown, returns the strip's top y on screen and its layout-param height, not
        // its measured height.
        if (_showColumns) {
            int[] location = new int[2];

            _listHeader_columns.getLocationOnScreen(location);
            int h = _listHeader_columns.getLayoutParams().height;
            int[] titleBarBounds = new int[]{location[1], h};

            return titleBarBounds;
        } else {
            return super.getYTitleBar();
        }
    }

    @Override
    public boolean isAutoRefreshOnMoveUp() {
        return super.isAutoRefreshOnMoveUp();
    }

    @Override
    public void setAutoRefreshOnMoveUp(boolean autoRefreshOnMoveUp) {
        // Only true attaches the refresh control's touch and scroll listeners; false leaves any
        // listeners already on the list view in place.
        if (autoRefreshOnMoveUp) {
            _listView.setOnTouchListener(getRefresh().getOnTouchListener());
            _listView.setOnScrollListener(getRefresh().getOnScrollListener());
        }

        super.setAutoRefreshOnMoveUp(autoRefreshOnMoveUp);
    }
}
