/*
 * Recycler adapter that shows audio or video entries in the related-news item layout on a dark
 * card background. Before each bind it overwrites the item's typology with a video or audio code,
 * chosen by the listener's isVideo, so the related-news holder renders the entry as that media
 * type. The listener therefore has to be set before the first bind. Image taps and row taps come
 * back as positions and reach the listener as play requests and open requests.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.viewholder.RelatedNewsViewHolder;

import java.util.ArrayList;

public class AudioVideoItemAdapter extends BaseRecyclerViewAdapter<RelatedNewsViewHolder> implements RelatedNewsViewHolder.ViewHolderListener {
    //region Variables
    private AudioVideoItemListener audioVideoItemListener;
    //endregion

    //region BaseRecyclerViewAdapter implementation
    public AudioVideoItemAdapter() {
        this.data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @NonNull
    public RelatedNewsViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_news, parent, false);
        // The background is set once when the holder is created, so recycled holders keep it.
        view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.darkTheme_cards_dialogs));

        final RelatedNewsViewHolder newsViewHolder = new RelatedNewsViewHolder(view);
        newsViewHolder.setListener(this);
        newsViewHolder.setViewHolderListener(this);
        return newsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RelatedNewsViewHolder holder, final int position) {
        // Reads data directly by position, unlike the click handlers, which go through
        // getItemAtPosition.
        HomeItemModel homeItemModel = (HomeItemModel) data.get(position);

        // This changes the shared model object itself. For example, if isVideo returns true, the
        // item's typology becomes "DTY_VIDEO_MM" for any later reader too.
        String typology = audioVideoItemListener.isVideo() ? "DTY_VIDEO_MM" : "WCR_AUDIO_MM";
        homeItemModel.setTypology(typology);
        holder.onBind(homeItemModel);
    }
    //endregion

    //region RelatedNewsViewHolder.ViewHolderListener implementation
    @Override
    public void onImageClick(final int position) {
        final HomeItemModel item = (HomeItemModel) getItemAtPosition(position);

        // A position with no item, or a click that arrives before the listener is set, is ignored.
        if (item != null && audioVideoItemListener != null) {
            audioVideoItemListener.onItemPlayClick(item);
        }
    }

    @Override
    public void onViewHolderClick(final View view, final int position) {
        final HomeItemModel item = (HomeItemModel) getItemAtPosition(position);

        if (item != null && audioVideoItemListener != null) {
            audioVideoItemListener.onItemClick(item);
        }
    }

    public void setAudioVideoItemListener(AudioVideoItemListener audioVideoItemListener) {
        this.audioVideoItemListener = audioVideoItemListener;
    }
    //endregion

    public interface AudioVideoItemListener {
        boolean isVideo();

        void onItemPlayClick(final HomeItemModel item);

        void onItemClick(final HomeItemModel item);
    }
}
