/*
 * Single-layout RecyclerView adapter that binds each HomeItemModel to an item_show_radiotv row,
 * with the adapter itself taking row clicks.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.viewholder.ShowRadioTvViewHolder;

import java.util.ArrayList;

public class ShowsRadioTvAdapter extends BaseRecyclerViewAdapter<ShowRadioTvViewHolder> {

    /**
     * Starts empty and declares stable ids, so RecyclerView matches rows across data changes by
     * getItemId instead of by position.
     */
    ShowsRadioTvAdapter() {
        super();
        data = new ArrayList<>();
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(ShowRadioTvViewHolder holder, int position) {
        HomeItemModel item = (HomeItemModel) getItemAtPosition(position);
        holder.onBind(item);
    }

    @Override
    public ShowRadioTvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_show_radiotv, parent, false);

        ShowRadioTvViewHolder holder = new ShowRadioTvViewHolder(view);
        // Row taps reach the adapter through BaseClickViewHolder's click forwarding.
        holder.setListener(this);

        return holder;
    }
}
