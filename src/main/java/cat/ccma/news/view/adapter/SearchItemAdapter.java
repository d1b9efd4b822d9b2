/*
 * Shows search results in a RecyclerView, where each element is a SearchItemModel. Entries whose
 * typology is "ROBAPLANES" become ad rows and all others become related-news rows. Every holder
 * reports row events to this adapter, and related rows also report image taps, which are passed on
 * with their item to an optional SearchItemListener.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cat.ccma.news.R;
import cat.ccma.news.model.SearchItemModel;
import cat.ccma.news.view.adapter.viewholder.HomeViewHolder;
import cat.ccma.news.view.adapter.viewholder.RelatedViewHolder;
import cat.ccma.news.view.adapter.viewholder.RobaplanesViewHolder;

import java.util.ArrayList;

/**
 * SearchItemAdapter class.
 */
public class SearchItemAdapter extends BaseRecyclerViewAdapter<HomeViewHolder> implements RelatedViewHolder.RelatedHolderListener {

    /**
     * getItemViewType returns 1 only for typology "ROBAPLANES"; 0 covers the rest and is also
     * onCreateViewHolder's default case.
     */
    private static final int VIEW_TYPE_SEARCH_ITEM = 0;
    private static final int VIEW_TYPE_ROBAPLANES = 1;

    private SearchItemListener searchItemListener;

    public SearchItemAdapter() {
        this.data = new ArrayList<>();
    }

    public void setSearchItemListener(SearchItemListener searchItemListener) {
        this.searchItemListener = searchItemListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        SearchItemModel item = (SearchItemModel) data.get(position);
        holder.onBind(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes every element is a SearchItemModel; the constant is compared first, so a null
        // typology yields type 0.
        SearchItemModel item = (SearchItemModel) getItemAtPosition(position);
        int itemType = VIEW_TYPE_SEARCH_ITEM;
        if ("ROBAPLANES".equals(item.getTypology())) {
            itemType = VIEW_TYPE_ROBAPLANES;
        }

        return itemType;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeViewHolder viewHolder;

        switch (viewType) {
            case VIEW_TYPE_ROBAPLANES:
                View robaplanes = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_robaplanes, parent, false);
                // Ad rows get no image-tap listener, only the shared row listener set below.
                viewHolder = new RobaplanesViewHolder(robaplanes, "YOUR_SAS_PAGE_ID");
                break;
            case VIEW_TYPE_SEARCH_ITEM:
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_news, parent, false);
                viewHolder = new RelatedViewHolder(view);
                ((RelatedViewHolder) viewHolder).setRelatedHolderListener(this);
                break;
        }

        viewHolder.setListener(this);

        return viewHolder;
    }

    @Override
    public void onImageClick(int position) {
        // The item is fetched before the null check, and the tap is dropped when no listener is
        // set.
        SearchItemModel item = (SearchItemModel) getItemAtPosition(position);

        if (searchItemListener != null) {
            searchItemListener.onPlayClick(item);
        }
    }

    /**
     * Callback for play taps on related search rows, receiving the tapped model.
     */
    public interface SearchItemListener {
        void onPlayClick(SearchItemModel searchItemModel);
    }
}
