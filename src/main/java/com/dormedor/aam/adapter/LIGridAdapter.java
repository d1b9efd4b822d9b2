package com.dormedor.aam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.dormedor.aam.view.LIImageView;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Adapter for a "Grid" shape of listitems.
 * Extends LIAdapter so can reuse some code but the structure and the styles are not the same.
 */
public class LIGridAdapter extends LIAdapter< LIListItem >
{

    private static final String TAG = "LIGridAdapter";
    private LayoutInflater _inflater;

    static class GridCellView {
        LIImageView thumbnail;
        TextView title;
    }

    /**
     * Constructor that sets the resource to the Grid View (li_grid_item.xml)
     * @param context Context of the application
     */
    public LIGridAdapter( Context context )
    {
        this( context, R.layout.li_grid_item );
    }

    /**
     * Constructor that sets the resource to the given resource
     * @param context Context of the application
     * @param resource resource ID of the layout to use.
     */
    public LIGridAdapter( Context context, int resource )
    {
        super( context, resource );
        this._inflater = LayoutInflater.from( context );
    }

    /**
     * Returns the View representation of each cell of the gridview.
     * Applies the style with the data provided.
     * @param position Position of each cell in the GridView
     * @param convertView If not null it will supply the view for the adapter to update
     * @param parent Parent view
     * @return View with the necessary style
     */
    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        // If our holder is not null then we have a previous view or we where called
        // with an inflated view of the same type.
        if ( convertView == null )
        {
            // Otherwise we inflate a view type of the given position and set our holder to null.
            convertView = _inflater.inflate( getResource(), null );
        }

        GridCellView viewHolder;
        // Create the holder the first time the view is used.
        if ( convertView.getTag() == null )
        {
            viewHolder = new GridCellView();
            viewHolder.thumbnail = (LIImageView)convertView.findViewById( R.id.grid_item_thumbnail );
            viewHolder.title = (TextView)convertView.findViewById( R.id.grid_item_title );
            convertView.setTag( viewHolder );
        }
        else
        {
            viewHolder = (GridCellView)convertView.getTag();
        }
        String thumbnailURL = getItem( position ).getThumbnail();

        if ( LIUtils.hasValue(thumbnailURL) )
        {
            viewHolder.thumbnail.setVisibility( View.VISIBLE );
            try
            {
                // Thumbnail size
                ViewGroup.LayoutParams lp = viewHolder.thumbnail.getLayoutParams();
                lp.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getThumbnailSizeWidth(),
                        getContext().getResources().getDisplayMetrics());
                lp.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getThumbnailSizeHeight(),
                        getContext().getResources().getDisplayMetrics());

                if(getThumbnailContentMode() != null)
                {
                    viewHolder.thumbnail.setScaleType(getThumbnailContentMode());
                }

                Drawable drawable = LIResourceManager.getImage(getContext(), thumbnailURL);
                if (drawable != null)
                {
                    viewHolder.thumbnail.setDefaultImage(drawable);
                }
                else
                {
                    viewHolder.thumbnail.setDefaultImage(getDefaultThumbnail());

                    // Load image async with the image view
                    URL thumbnailLocation = new URL( thumbnailURL );
                    viewHolder.thumbnail.loadImageFromURL( thumbnailLocation );
                }
            }
            catch ( MalformedURLException e )
            {
                Log.e( TAG, e.getMessage(), e );
            }
        }
        else
        {
            // If we don't have a thumbnail URL we don't show the view.
            viewHolder.thumbnail.setVisibility( View.GONE );
        }

        if ( isGridShowTitle() ) // If it is necessary to show the title
        {
            if ( LIUtils.hasValue(getItem( position ).getTitle()) )
            {
                viewHolder.title.setVisibility( View.VISIBLE );
                viewHolder.title.setText(getItem(position).getTitle());
                viewHolder.title.setTextColor(getGridTitleColor());
                if (getGridTitleFontSize() > 0)
                {
                    viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getGridTitleFontSize());
                }
            }
            else
            {
                // If we don't have the title we set the view property to GONE.
                viewHolder.title.setVisibility( View.GONE );
            }
        }
        else
        {
            //In this case we will set it to GONE too.
            viewHolder.title.setVisibility( View.GONE );
        }
        // If we are near the end of the array we call the function that will load the nex page.
        if ( endOfPage(getCount(),position) )
        {
            loadNextPage();
        }
        return convertView;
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

    public static int getResource(Context context)
    {
        return LIUtils.getResourceID(context, "li_grid_item", LIUtils.LIResourceType.LAYOUT);
    }
}
