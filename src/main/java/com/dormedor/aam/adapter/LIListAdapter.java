package com.dormedor.aam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.dormedor.aam.view.LIImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * List Adapter used to set the properties of the ListView and the ListCell.
 * </p>
 * Extends LIAdpater and includes more funcitonality
 */
public class LIListAdapter extends LIAdapter< LIListItem >
{

    /** Identifies Log output */
    private static final String TAG = LIListAdapter.class.getName();


    // Our holder class so we can reuse the views as we scroll the list.
    public static class ListCellView {
        public int backgroundColor;
        public LIImageView thumbnail;
        public TextView title;
        public TextView subtitle;
        public Drawable backgroundImage;
        public ImageView accessoryImage;

        protected ListCellView() {}
    }

    private HashMap<String, Integer> indexer;
    private String[] indexSections;


    /**
     * Constructor that uses the default layout for the list items (li_list_item.xml)
     * @param context Context of the application
     */
    public LIListAdapter( Context context )
    {
        this( context, R.layout.li_list_item );
    }

    /**
     * Constructor that requires a resource to set as the layout of each list item
     * @param context Context of the application
     * @param resource Resource ID of the layout to use.
     */
    public LIListAdapter( Context context, int resource )
    {
        super( context, resource );
    }

    public void setColumns(List<Boolean> columnsOrder, List<Integer> columnsWidth) {
    	
    }

    /**
     * Modify the view that represents a list cell with the information of a certain position
     * and style data
     * @param position Position of the list item
     * @param convertView If not null it will supply the view for the adapter to update
     * @param parent Parent view of the list ( ListView )
     * @return View of the modified list cell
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
            viewHolder.thumbnail = (LIImageView)convertView.findViewById( R.id.list_item_thumbnail );
            viewHolder.title = (TextView)convertView.findViewById( R.id.list_item_title );
            viewHolder.subtitle = (TextView)convertView.findViewById( R.id.list_item_subtitle );
            viewHolder.accessoryImage = (ImageView)convertView.findViewById( R.id.list_item_accessory_image );
            // The tag of an inflated view is set to the holder so it can be reused
            // and we don't need to re-inflate.
            convertView.setTag( viewHolder );
        }
        else
        {
            // In case we recicled a view the holder is set.
            viewHolder = (ListCellView)convertView.getTag();
        }
        // We get the item from our data array using the position
        LIListItem item = getItem( position );
        // We set the height of cell here because the view could be recycled.
        drawCellHeight( convertView );
        drawThumbnail( viewHolder, item );
        drawTitle( viewHolder, item );
        drawSubtitle( viewHolder, item );
        // If we have a Background Image to set then set it as background.
        drawBackgroundImage( convertView, position );
        drawAccessoryImage( viewHolder );
        return convertView;
    }

    /**
     * Sets the layout params for the given converted view for the list cell
     * @param convertView The view we are going to modify
     */
    protected void drawCellHeight( View convertView )
    {
        convertView.setLayoutParams( new AbsListView.LayoutParams( AbsListView.LayoutParams.FILL_PARENT,
                (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, getCellHeight(), getContext().getResources().getDisplayMetrics() ) ) );
    }

    /**
     * Sets an image at the right-end of the list cell.
     * The right end it the end of the list where an accessory view can be added
     *
     * @param viewHolder View we are going to apply the accessory image
     */
    protected void drawAccessoryImage( ListCellView viewHolder )
    {
        if ( viewHolder.accessoryImage != null ) // If we have a view to set the image into.
        {
            if ( getCellAccessoryImage() != null ) // If it is set to show a view
            {
                viewHolder.accessoryImage.setVisibility( View.VISIBLE );
                viewHolder.accessoryImage.setImageDrawable( getCellAccessoryImage() );
            }
            else
            {
                // If we don't want to show a view we set it to GONE to disable it.
                viewHolder.accessoryImage.setVisibility( View.GONE );
            }
        }
    }

    /**
     * This function assigns the background color/image to each item in the list.
     * @param convertView View to apply the background color/image
     * @param position Position of the item
     */
    protected void drawBackgroundImage( View convertView, int position )
    {
        if ( getCellBackgroundImage() != 0 )
        {
            // If it has a Custom background for the list cell then show it.
            convertView.setBackgroundDrawable( getContext().getResources().getDrawable( getCellBackgroundImage() ) );
        }
        else
        {

            if ( position % 2 == 0 )
            {
                // If the position is even we set the color to the even color.
                convertView.setBackgroundColor( getEvenColor() );
            }
            else
            {
                // The position is odd so we use the other color.
                convertView.setBackgroundColor( getOddColor() );
            }
        }
    }

    /**
     * Function that sets the subtitle of each item into a cell if necessary
     * @param viewHolder Cell view of the given position
     * @param item List Item that has the data
     */
    protected void drawSubtitle( ListCellView viewHolder, LIListItem item )
    {
        if ( viewHolder.subtitle != null ) // Will assign the subtitle to each item
        {
            if ( !isCellHideSubtitle() && LIUtils.hasValue( item.getSubtitle() ) )
            {
                // If we want to see the subtitle and its value is not empty.
                viewHolder.subtitle.setVisibility( View.VISIBLE );
                viewHolder.subtitle.setText( item.getSubtitle() );
                viewHolder.subtitle.setTextColor( getCellSubtitleColor() );
                if ( getCellSubtitleFontSize() > 0 ) // If a custom font size is set
                {
                    viewHolder.subtitle.setTextSize( TypedValue.COMPLEX_UNIT_SP, getCellSubtitleFontSize() );
                }
            }
            else
            {
                // If we don't want to show the subtitle or it is empty, it will be hidden.
                viewHolder.subtitle.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Sets the title into the cell with the styles and values.
     * @param viewHolder Cell view of the given position
     * @param item List Item that has the data
     */
    protected void drawTitle( ListCellView viewHolder, LIListItem item )
    {
        if ( viewHolder.title != null ) // We test for null because might not be any view here.
        {
            if ( LIUtils.hasValue( item.getTitle() ) )
            {
                // If we have a title we set it into the cell.
                viewHolder.title.setVisibility( View.VISIBLE );
                viewHolder.title.setText( item.getTitle() );
                viewHolder.title.setTextColor( getCellTitleColor() );
                if ( getCellTitleFontSize() > 0 )
                {
                    // If we don't want the default value we do this.
                    viewHolder.title.setTextSize( TypedValue.COMPLEX_UNIT_SP, getCellTitleFontSize() );
                }
            }
            else
            {
                // Otherwise we hide it.
                viewHolder.title.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Adds a thumbnail to a cell if configured to show thumbnails.
     * The thumbnails are images located at the beggining of the list cell.
     * @param viewHolder View of the cell
     * @param item List Item that has the data
     */
    protected void drawThumbnail( ListCellView viewHolder, LIListItem item )
    {
        if ( viewHolder.thumbnail != null )
        {
            if ( isShowThumbnail() )
            {
                // If it is necessary to draw a thumbnail.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewHolder.thumbnail.getLayoutParams();
                if(getThumbnailSizeWidth() > 0)
                {
                    lp.width = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, getThumbnailSizeWidth(),
                            getContext().getResources().getDisplayMetrics() );
                }
                if(getThumbnailSizeHeight() > 0)
                {
                    lp.height = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, getThumbnailSizeHeight(),
                            getContext().getResources().getDisplayMetrics() );
                }
                viewHolder.thumbnail.setLayoutParams( lp );

                viewHolder.thumbnail.setDefaultImage( getDefaultThumbnail() );

                if ( getThumbnailContentMode() != null )
                {
                    viewHolder.thumbnail.setScaleType( getThumbnailContentMode() );
                }
                if ( LIUtils.hasValue(item.getThumbnail()) ) // If there is a thumbnail to load.
                {
                    URL thumbnailLocation = null;
                    try
                    {
                        thumbnailLocation = new URL(item.getThumbnail());
                        viewHolder.thumbnail.loadImageFromURL( thumbnailLocation );
                    }
                    catch ( MalformedURLException e ) { Log.d(TAG, e.getMessage(), e ); }
                    if ( thumbnailLocation == null )
                    {
                        // The thumbnail is a local resource
                        Drawable image = LIResourceManager.getImage( getContext(), item.getThumbnail() );
                        if ( image != null )
                        {
                            viewHolder.thumbnail.setImageDrawable( image );
                        }
                    }
                }
                viewHolder.thumbnail.setVisibility( View.VISIBLE );
            }
            else
            {
                // If we don't want to display the thumbnail we will just hide it.
                viewHolder.thumbnail.setVisibility( View.GONE );
            }
        }
    }

    @Override
    public LIListItem[] getItemArray()
    {

        LIListItem[] o = new LIListItem[ getCount() ];
        for ( int i = 0, l = getCount(); i < l; i++ )
        {
            o[ i ] = getItem( i );
        }
        return o;
    }

    public void setIndexer( HashMap< String, Integer > indexer)
    {
        this.indexer = indexer;
    }
    public void setSections( String[] sections )
    {
        this.indexSections = sections;
    }

    public int getPositionForSection(int section)
    {
        String letter = indexSections[section];
        return indexer.get(letter);
    }

    public int getSectionForPosition(int position)
    {
        return 0;
    }

    public Object[] getSections()
    {
        return indexSections;
    }
}
