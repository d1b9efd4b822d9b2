/*
 * Lists Playing entries in a RecyclerView, one row per element, each drawn by an OnLiveViewHolder
 * inflated from a single row layout.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cat.ccma.news.R;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.view.adapter.viewholder.OnLiveViewHolder;

import java.util.ArrayList;

/**
 * OnLiveAdapter class.
 */
public class OnLiveAdapter extends BaseRecyclerViewAdapter<OnLiveViewHolder> {

    OnLiveAdapter() {
        data = new ArrayList<>();
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(OnLiveViewHolder holder, int position) {
        // Every data element must be a Playing, since each is cast before rendering.
        holder.render(((Playing) data.get(position)));
    }

    @Override
    public OnLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_live, parent, false);
        OnLiveViewHolder viewHolder = new OnLiveViewHolder(view);
        // The adapter registers itself as the holder's listener, so row events are handled here.
        viewHolder.setListener(this);

        return viewHolder;
    }
}
