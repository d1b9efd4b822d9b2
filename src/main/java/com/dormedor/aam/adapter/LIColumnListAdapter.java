package com.dormedor.aam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.model.config.LIXMLNode;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.util.LIUtils;

import java.util.ArrayList;
import java.util.List;

public class LIColumnListAdapter extends LIListAdapter
{

    private static final String TAG = "LIColumnListAdapter";
    
    static class ListCellView {
    	List<TextView> columns = new ArrayList<TextView>();
        ColorStateList defaultTextColors;

        int backgroundColor;
        Drawable backgroundImage;
        ImageView accessoryImage;
    }

    private List<Boolean> _columnsOrder;
    private List<Integer> _columnsWidth;
    
    public LIColumnListAdapter(Context context, List<Boolean> columnsOrder, List<Integer> columnsWidth)
    {
        this(context, R.layout.li_column_list_item, columnsOrder, columnsWidth);
    }

    /**
     * Constructor
     * @param context Context of the application
     * @param resource Identifier of the layout resource for a given item
     */
    public LIColumnListAdapter(Context context, int resource, List<Boolean> columnsOrder, List<Integer> columnsWidth)
    {
    	super(context, resource);
    	this._columnsOrder = columnsOrder;
    	this._columnsWidth = columnsWidth;
    }


    /**
     * Loads the data in the views of a given position and sets the style for the different elements.
     * @param position Position of the item in the list
     * @param convertView If not null it will supply the view for the adapter to update
     * @param parent Parent view of the items
     * @return View The view containing the data and style
     */
    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {

        ListCellView viewHolder;
        // If our holder is not null then we have a previous view or we where called
        // with an inflated view of the same type.
        if ( convertView == null || convertView.getTag() == null )
        {
            // Otherwise we inflate a view type of the given position and set our holder to null.
            convertView = getInflater().inflate( getResource(), null );

            viewHolder = new ListCellView();
            
            LinearLayout listItem = (LinearLayout)convertView.findViewById(R.id.list_item_columns);
            for (int colPosition = 0; colPosition < _columnsWidth.size(); colPosition++) 
            {
            	TextView column = (TextView)getInflater().inflate(R.layout.li_column_item, null);
            	column.setWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        _columnsWidth.get(colPosition),
                        getContext().getResources().getDisplayMetrics()));
            	listItem.addView(column);
            	viewHolder.columns.add(column);
            	viewHolder.defaultTextColors = column.getTextColors();
            }
            viewHolder.accessoryImage = (ImageView)convertView.findViewById(R.id.list_item_accessory_image);
            // The tag of an inflated view is set to the holder so it can be reused
            // and we don't need to re-inflate.
            convertView.setTag( viewHolder );
        }
        else
        {
            // In case we recicled a view the holder is set.
            viewHolder = (ListCellView)convertView.getTag();
        }
        // We set the height of cell here because the view could be recycled.

        convertView.setLayoutParams( new AbsListView.LayoutParams( AbsListView.LayoutParams.FILL_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getCellHeight(),
                        getContext().getResources().getDisplayMetrics()) ) );
        // We get the item from our data array using the position

        LIFeedItem item = (LIFeedItem)getItem(position);

        for (TextView column : viewHolder.columns)
        {
            column.setText("");
            column.setTextColor(viewHolder.defaultTextColors);
        }

        if(item != null && item.getCustomItem() != null)
        {
            List<LIXMLNode> columns = item.getCustomItem().getChildWithName("columns").getChildrenWithName("column");
            for (int colPosition = 0; colPosition < _columnsWidth.size(); colPosition++) 
            {
                if (colPosition < columns.size()) 
                {
                	if (columns.get(colPosition).getValue() != null && !columns.get(colPosition).getValue().equals("")) {
	                	viewHolder.columns.get(colPosition).setText(columns.get(colPosition).getValue());
                	}
                	if (LIUtils.hasValue(columns.get(colPosition).getAttribute("color"))) {
                		viewHolder.columns.get(colPosition).setTextColor(Color.parseColor(columns.get(colPosition).getAttribute("color")));
                	}
                }
            }
        }

        // If we have a Background Image to set then set it as background.
        if ( getCellBackgroundImage() != 0)
        {
            convertView.setBackgroundDrawable(getContext().getResources().getDrawable(getCellBackgroundImage()));
        }
        else
        {
            if ( position % 2 == 0 )
            {
                // If the position is even we set the color to the even color.
                convertView.setBackgroundColor(getEvenColor());
            }
            else
            {
                // The position is odd so we use the other color.
                convertView.setBackgroundColor(getOddColor());
            }
        }
        if (getCellAccessoryImage() != null)
        {
            viewHolder.accessoryImage.setImageDrawable(getCellAccessoryImage());
        }
        else
        {
            viewHolder.accessoryImage.setVisibility(View.GONE);
        }
        return convertView;
    }
}
