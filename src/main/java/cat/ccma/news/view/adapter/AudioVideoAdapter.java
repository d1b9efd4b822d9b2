/*
 * Recycler adapter for a list of audio and video items that may contain ad slots. getItemViewType
 * reads each item's typology to choose one of three view types. onCreateViewHolder inflates the
 * matching layout and registers the adapter on the holder as its click and ad-load listener, and
 * onBindViewHolder passes the item to the holder. Clicks come back as positions, which are turned
 * into items and passed on to the AudioVideoListener. The adLoaded flag records whether any ad
 * holder has reported a loaded ad.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.listener.AdLoadListener;
import cat.ccma.news.view.adapter.viewholder.AudioVideoViewHolder;
import cat.ccma.news.view.adapter.viewholder.DoubleRobaplanesViewHolder;
import cat.ccma.news.view.adapter.viewholder.HomeViewHolder;
import cat.ccma.news.view.adapter.viewholder.RobaplanesViewHolder;
import cat.ccma.news.view.listener.AudioVideoHolderListener;

import java.util.ArrayList;

public class AudioVideoAdapter extends BaseRecyclerViewAdapter<HomeViewHolder> implements AudioVideoHolderListener, AdLoadListener {
    //region Variables
    private AudioVideoListener audioVideoListener;

    /**
     * The values match the same-named constants in HomeAdapter; the view types used there but not
     * here are simply absent.
     */
    private static final int ITEM_TYPE_AUDIOVIDEO = 1;
    private static final int ITEM_TYPE_ROBAPLANES = 3;
    private static final int ITEM_TYPE_DOUBLE_ROBAPLANES = 4;

    /**
     * Set to true by ad holders and never reset, so it stays true once any ad has loaded.
     */
    private boolean adLoaded = false;
    /**
     * Fixed at construction and passed to every ad holder this adapter creates.
     */
    private final String sasPageId;
    //endregion

    public AudioVideoAdapter(final String sasPageId) {
        super();
        this.data = new ArrayList<>();
        this.sasPageId = sasPageId;
        // Stable ids let RecyclerView keep holders across data changes; this relies on the ids
        // that the base class's getItemId returns.
        this.setHasStableIds(true);
    }

    //region BaseRecyclerViewAdapter implementation
    @Override
    @NonNull
    public HomeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Both ad types use the robaplanes layout; they differ only in the holder class built
        // below.
        final int resourceId = (viewType == ITEM_TYPE_ROBAPLANES || viewType == ITEM_TYPE_DOUBLE_ROBAPLANES) ?
                R.layout.item_robaplanes : R.layout.item_audiovideo;

        final View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);

        HomeViewHolder viewHolder;
        if (viewType == ITEM_TYPE_ROBAPLANES) {
            RobaplanesViewHolder robaplanesViewHolder = new RobaplanesViewHolder(view, sasPageId);
            viewHolder = robaplanesViewHolder;
            robaplanesViewHolder.setAdLoadListener(this);
        } else if(viewType == ITEM_TYPE_DOUBLE_ROBAPLANES){
            DoubleRobaplanesViewHolder doubleRobaplanesViewHolder = new DoubleRobaplanesViewHolder(view, sasPageId);
            viewHolder = doubleRobaplanesViewHolder;
            doubleRobaplanesViewHolder.setAdLoadListener(this);
        } else {
            AudioVideoViewHolder audioVideoViewHolder = new AudioVideoViewHolder(view);
            viewHolder = audioVideoViewHolder;
            audioVideoViewHolder.setAudioVideoHolderListener(this);
        }

        // Every holder, ad holders included, gets the adapter as its general listener, which leads
        // row taps to onViewHolderClick.
        viewHolder.setListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeViewHolder holder, final int position) {
        final HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);

        // The title becomes the row's accessibility description before the holder fills in its
        // content.
        holder.itemView.setContentDescription(homeItemModel.getTitle());
        holder.onBind(homeItemModel);
    }

    @Override
    public int getItemViewType(int position) {
        final HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);
        final String typology = homeItemModel.getTypology();

        // equals on the constant copes with a null typology, so an item with no typology is shown
        // as audio/video (type 1).
        if ("ROBAPLANES".equals(typology)){
            return ITEM_TYPE_ROBAPLANES;
        }
        else if ("DOUBLE_ROBAPLANES".equals(typology)){
            return ITEM_TYPE_DOUBLE_ROBAPLANES;
        }
        else{
            return ITEM_TYPE_AUDIOVIDEO;
        }
    }
    //endregion

    //region AudioVideoHolderListener implementation
    @Override
    public void onPlayClick(final int position) {
        HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);
        // setAudioVideoListener must have been called before the first click, because the listener
        // is used without a null check.
        audioVideoListener.onPlayClick(homeItemModel, position);
    }

    @Override
    public void onViewHolderClick(final View view, final int position) {
        HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);
        audioVideoListener.onItemClick(homeItemModel, position);
    }

    public void setAudioVideoListener(AudioVideoListener audioVideoListener) {
        this.audioVideoListener = audioVideoListener;
    }
    //endregion

    //region AdLoadListener implementation
    @Override
    public void adLoaded() {
        // Called by the robaplanes holders through AdLoadListener.
        this.adLoaded = true;
    }
    //endregion

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * Implemented by the screen that owns the list; each callback gets the model together with its
     * position.
     */
    public interface AudioVideoListener {
        void onPlayClick(final HomeItemModel homeItemModel, final int position);

        void onItemClick(final HomeItemModel homeItemModel, final int position);
    }
}
